/*
 * Shows menu items as cards in a RecyclerView, with one layout and holder type for all, each bound
 * with its item and position; the list is used as given, with no limit to ten applied here.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.CategoryMenu
import com.brarenor.viewholder.TopTenVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Top ten menu items as item_top_ten cards.
 */
class TopTenAdapter(
    private val mList: ArrayList<CategoryMenu>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * No cap is applied: eleven items give eleven cards.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_top_ten, parent, false)
        return TopTenVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
