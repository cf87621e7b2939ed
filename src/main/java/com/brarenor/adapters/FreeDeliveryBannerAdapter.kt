/*
 * Shows a list of Shop entries as free-delivery banner rows in a RecyclerView with a single row
 * kind. Each holder is inflated from item_free_delivery_banner and gets the shared click listener.
 * Binding hands the shop at a position and the position itself to FreeDeliveryBannerVH.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.Shop
import com.brarenor.viewholder.FreeDeliveryBannerVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class FreeDeliveryBannerAdapter(
    private var mList: ArrayList<Shop>,
    private var mListener: View.OnClickListener
) :
    RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_free_delivery_banner, parent, false)
        return FreeDeliveryBannerVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
