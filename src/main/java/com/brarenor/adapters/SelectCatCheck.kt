/*
 * Shows categories with check boxes in a RecyclerView, inflating one row layout per holder and
 * handing each category with its position to the holder's onBindView; the same click listener goes
 * to every holder.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.HomeCategory
import com.brarenor.viewholder.SelectCatCheckVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Categories with a check box; a category that can't be selected lists its sub-categories through a nested SelectCatCheck.
 */
class SelectCatCheck(
    private val mList: ArrayList<HomeCategory>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cat_check, parent, false)
        // There is only one view type, so every category row uses this layout and this holder,
        // whatever the category holds.
        return SelectCatCheckVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
