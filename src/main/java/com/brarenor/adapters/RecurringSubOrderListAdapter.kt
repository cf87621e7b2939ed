/*
 * Shows the sub-orders of one recurring order in a RecyclerView, passing the parent RecurringOrder
 * into each RecurringSubOrderVH before it binds its RecurringSubOrder.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.RecurringOrder
import com.brarenor.model.RecurringSubOrder
import com.brarenor.viewholder.RecurringSubOrderVH
import com.brarenor.viewholder.ViewHolder

class RecurringSubOrderListAdapter(private val list: ArrayList<RecurringSubOrder>, private val listener: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Parent order shared by all rows; set it before rows bind, since a holder only picks it up in
     * onBindViewHolder.
     */
    var recurringOrder: RecurringOrder? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return RecurringSubOrderVH(LayoutInflater.from(parent.context).inflate(R.layout.item_recurring_sub_order, parent, false), listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type check smart-casts the holder; other ViewHolder types would bind without the
        // parent order.
        if (holder is RecurringSubOrderVH)
            holder.recurringOrder = recurringOrder
        holder.onBindView(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
