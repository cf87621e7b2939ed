/*
 * Builds one AddonVH per addon over item_addon. The group's selection limit is passed into every
 * holder at creation, which is how one value sets the control style for all rows. Clicks go to the
 * shared listener, and the list is held by reference.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.AddonData
import com.brarenor.viewholder.AddonVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Addons of one group as item_addon rows; a group allowing one selection draws radio buttons, any
 * other draws check boxes.
 */
class AddonAdapter(
    private val mList: ArrayList<AddonData>,
    private val mMaximumNoOfSelection: Int,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_addon, parent, false)
        // Every holder here gets the same limit, so all rows of one adapter share one control
        // style.
        return AddonVH(view, mMaximumNoOfSelection, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
