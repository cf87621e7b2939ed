/*
 * Shows a list of cancel reasons in a RecyclerView, one inflated row per entry, each bound through
 * its holder's onBindView with the reason and its position; every holder gets the same tap
 * listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.rider.model.CancelReasons
import com.brarenor.viewholder.CancelReasonsVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Cancel reasons as item_cancel_resion rows. getItem gives the reason at a tapped row's position.
 */
class CancelReasonsAdapter(
    private val mList: ArrayList<CancelReasons>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cancel_resion, parent, false)
        return CancelReasonsVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }

    /**
     * Indexes the same list the rows were bound from, so a position taken from a click maps back
     * to its reason; an out-of-range position throws.
     */
    fun getItem(position: Int): CancelReasons {
        return mList[position]
    }
}
