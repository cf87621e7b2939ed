/*
 * Shows HomeCategory entries as preference rows in a RecyclerView. Each row is inflated from
 * item_meet_preference and wrapped in a MeetPreferenceVH, which holds the shared click listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.HomeCategory
import com.brarenor.viewholder.MeetPreferenceVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Uses the same HomeCategory model as MasterCategoryVarientOneAdapter, but gives the entries a
 * different row layout and holder.
 */
class MeetPreferenceAdapter(
        private val mList: ArrayList<HomeCategory>,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItem = inflater.inflate(R.layout.item_meet_preference, parent, false)
        return MeetPreferenceVH(listItem, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
