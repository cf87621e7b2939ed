package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.viewholder.ShopDetailsVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Shops as cards; the variant "true" (a Boolean passed on as a string) picks the banner card
 * item_shop_details_banner, any other value item_shop_details.
 */
class RestaurantLoadVarientAdapter(
    private var mList: ArrayList<Any>,
    private var mListener: View.OnClickListener,
    private var mTypeVariant: String
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Exact, case-sensitive match: "True" or " true" picks item_shop_details. One layout for
        // all rows, both bound by ShopDetailsVH.
        val layout = if (mTypeVariant == "true") R.layout.item_shop_details_banner else R.layout.item_shop_details
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ShopDetailsVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
