/*
 * Feeds the cart's shop groups to a RecyclerView; every holder gets the same click listener when
 * it is created, then receives its shop group and position on each bind.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.CartShopData
import com.brarenor.viewholder.CartShopVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Cart grouped by shop: each item_cart_shop row lists that shop's menu items.
 */
class CardListAdapter(
    private val mList: ArrayList<CartShopData>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The list is held by reference, so the count follows the caller's changes once they notify
     * the adapter.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cart_shop, parent, false)
        return CartShopVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
