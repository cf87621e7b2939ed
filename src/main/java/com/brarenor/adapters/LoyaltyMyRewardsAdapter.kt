/*
 * Shows MyRewardsData entries in a RecyclerView, one row per list entry, each inflated from
 * item_my_rewards and wrapped in a MyRewardsLoyaltyVH that receives the adapter's single click
 * listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.MyRewardsData
import com.brarenor.viewholder.MyRewardsLoyaltyVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * The caller's list is stored by reference, so later edits to it only appear once the caller
 * notifies the adapter of the change.
 */
class LoyaltyMyRewardsAdapter(
        private val mList: ArrayList<MyRewardsData>,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItem = inflater.inflate(R.layout.item_my_rewards, parent, false)
        return MyRewardsLoyaltyVH(listItem, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
