/*
 * Shows RecurringOrder entries in a RecyclerView. Each row is a RecurringOrderVH built from
 * item_recurring_order with the shared click listener, and binding hands it the order and its
 * position.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.RecurringOrder
import com.brarenor.viewholder.RecurringOrderVH
import com.brarenor.viewholder.ViewHolder

class RecurringOrderListAdapter(private val list: ArrayList<RecurringOrder>, private val listener: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return RecurringOrderVH(LayoutInflater.from(parent.context).inflate(R.layout.item_recurring_order, parent, false), listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(list[position], position)
    }

    /**
     * Row count tracks the list directly, so changes to the list need a notify call before the
     * view shows them.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
