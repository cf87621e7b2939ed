/*
 * Lists vehicle types to ride with in a RecyclerView, one inflated cell per type, each bound
 * through its holder with the type and its position; all holders share one click listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.VehicleType
import com.brarenor.viewholder.RideTypeVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Vehicle types to ride with, as item_ride_type cells.
 */
class RideTypeAdapter(
    private val mList: ArrayList<VehicleType>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Counts the caller's list on each call, so the count always matches the current list.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ride_type, parent, false)
        return RideTypeVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
