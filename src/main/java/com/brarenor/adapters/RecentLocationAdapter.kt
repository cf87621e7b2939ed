/*
 * Shows recent locations in a RecyclerView with one row layout for every item; the list holds Any,
 * so each element goes to RecentLocationVH untyped.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.viewholder.RecentLocationVH
import com.brarenor.viewholder.ViewHolder

class RecentLocationAdapter(private val list: ArrayList<Any>, private val listener: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * viewType is ignored; every row is built from item_recent_location with the shared listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return RecentLocationVH(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_location, parent, false), listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
