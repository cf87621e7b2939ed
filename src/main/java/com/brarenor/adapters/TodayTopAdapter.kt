/*
 * Lists meal-time categories in a RecyclerView using one cell layout; each holder is built with
 * the shared listener and bound with its category and position.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.TodayTopCatData
import com.brarenor.viewholder.TodayTopCatVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Meal-time categories (breakfast, lunch, ...) as item_today_top cells.
 */
class TodayTopAdapter(
    private val mList: ArrayList<TodayTopCatData>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Returns zero for an empty list, so the RecyclerView then shows no cells at all.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_today_top, parent, false)
        return TodayTopCatVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
