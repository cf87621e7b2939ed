/*
 * Shows Order entries in a RecyclerView, one row per order. Each row is inflated from
 * item_my_order, wrapped in a MyOrderVH that holds the shared listener, and bound with the order
 * and its position.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.Order
import com.brarenor.viewholder.MyOrderVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class MyOrderAdapter(
        private val mList: ArrayList<Order>,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItem = inflater.inflate(R.layout.item_my_order, parent, false)
        // All order rows share the one listener passed to the adapter.
        return MyOrderVH(listItem, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
