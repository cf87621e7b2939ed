/*
 * Lists one shop's cart menu items in a RecyclerView, inflating one row layout per holder and
 * binding each menu item with its position through onBindView; all holders share the listener
 * passed in.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.CartShopMenuData
import com.brarenor.viewholder.CartShopMenuVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Menu items of one cart shop as item_cart_shop_menu rows.
 */
class CardShopMenuAdapter(
    private val mList: ArrayList<CartShopMenuData>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cart_shop_menu, parent, false)
        // Inflates with attachToRoot false so that the RecyclerView, not the inflater, adds the
        // row to parent.
        return CartShopMenuVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
