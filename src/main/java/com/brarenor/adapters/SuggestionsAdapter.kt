/*
 * Shows food suggestions in a RecyclerView: one row layout per holder, the shared click listener
 * given at creation, and each bind passing the food and its position to the holder's onBindView.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.Food
import com.brarenor.viewholder.SuggestionsVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Food suggestions as item_suggestion_details rows, each paging through the food's images.
 */
class SuggestionsAdapter(
    private val mList: ArrayList<Food>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion_details, parent, false)
        return SuggestionsVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding is left wholly to the holder; the adapter keeps no per-row state of its own.
        holder.onBindView(mList[position], position)
    }
}
