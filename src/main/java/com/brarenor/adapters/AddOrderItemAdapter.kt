/*
 * Builds one AddOrderItemVH over item_add_order_item for each entry of mList and gives every row
 * the same listener, so one screen handles the icon clicks of all rows. The adapter keeps the
 * caller's list by reference, so the caller changes that list and then notifies the adapter.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.CartShopMenuData
import com.brarenor.viewholder.AddOrderItemVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Items the user typed for an order, as item_add_order_item rows with plus, minus and delete icons.
 */
class AddOrderItemAdapter(
    private val mList: ArrayList<CartShopMenuData>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_order_item, parent, false)
        return AddOrderItemVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind reads mList at that moment and passes the holder both the entry and its index.
        holder.onBindView(mList[position], position)
    }
}
