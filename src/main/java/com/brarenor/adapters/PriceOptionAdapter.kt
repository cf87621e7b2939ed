/*
 * Lists PriceOptionData entries in the price-option layout with a single view type. The given
 * listener is passed to every PriceOptionVH.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.PriceOptionData
import com.brarenor.viewholder.PriceOptionVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class PriceOptionAdapter(
        private val list: ArrayList<PriceOptionData>,
        private val listener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_price_option, parent, false)
        return PriceOptionVH(v, listener)
    }

    /**
     * The list is read by position on every bind, so changes to it show only after the adapter is
     * notified.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
