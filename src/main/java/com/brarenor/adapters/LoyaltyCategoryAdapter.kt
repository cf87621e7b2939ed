/*
 * Shows LoyaltyPointsCategory entries as RecyclerView rows. Each row is inflated from
 * item_loyalty_cat and wrapped in a LoyaltyCategoryVH that shares one click listener. The holder's
 * onBindView fills the row from the category and its position.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.LoyaltyPointsCategory
import com.brarenor.viewholder.LoyaltyCategoryVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class LoyaltyCategoryAdapter(list: ArrayList<LoyaltyPointsCategory>,
                             listener: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * The caller's list is held by reference, so changes to it appear only once the adapter is
     * notified.
     */
    private var mList: ArrayList<LoyaltyPointsCategory> = list
    private var mListener: View.OnClickListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty_cat, parent, false)
        return LoyaltyCategoryVH(holder, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList.get(position), position)
    }

    override fun getItemCount() = mList.size

}
