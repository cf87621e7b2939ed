/*
 * Shows a list of HomeCategory in a RecyclerView. Each row is inflated from item_home_category and
 * wrapped in a HomeCategoryVH that shares one click listener. Binding is handed to the holder's
 * onBindView with the item and its position.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.HomeCategory
import com.brarenor.viewholder.HomeCategoryVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class HomeCategoryAdapter(list: ArrayList<HomeCategory>,
                          listener: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * The caller's list is held by reference, so later changes to it show only after the adapter
     * is notified.
     */
    private var mList: ArrayList<HomeCategory> = list
    private var mListener: View.OnClickListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(R.layout.item_home_category, parent, false)
        return HomeCategoryVH(holder, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList.get(position), position)
    }

    override fun getItemCount() = mList.size

}
