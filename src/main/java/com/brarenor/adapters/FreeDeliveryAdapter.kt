/*
 * Shows a list of Shop entries as free-delivery rows in a RecyclerView with a single row kind.
 * Each holder is built from item_free_delivery with the shared click listener, and binding passes
 * the shop at a position, together with that position, to FreeDeliveryVH.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.Shop
import com.brarenor.viewholder.FreeDeliveryVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class FreeDeliveryAdapter(
    private var mList: ArrayList<Shop>,
    private var mListener: View.OnClickListener
) :
    RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_free_delivery, parent, false)
        return FreeDeliveryVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
