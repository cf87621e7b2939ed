/*
 * Lists RecentSearchData entries in a RecyclerView, inflating one item_resent_user row per entry
 * through RecentSearchVH and sharing a single click listener across rows.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.RecentSearchData
import com.brarenor.viewholder.RecentSearchVH
import com.brarenor.viewholder.ViewHolder

class RecentSearchAdapter(private val list: ArrayList<RecentSearchData>, private val listener: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return RecentSearchVH(LayoutInflater.from(parent.context).inflate(R.layout.item_resent_user, parent, false), listener)
    }

    /**
     * The holder receives the raw item and its position; the adapter keeps no other per-row state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
