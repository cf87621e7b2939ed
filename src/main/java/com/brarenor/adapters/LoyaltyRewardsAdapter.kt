/*
 * Shows LoyaltyRewardsData entries in a RecyclerView, one row per entry. Each row is inflated from
 * item_loyalty_rewards and wrapped in a LoyaltyRewardsVH, which receives the adapter's single
 * click listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.LoyaltyRewardsData
import com.brarenor.viewholder.LoyaltyRewardsVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class LoyaltyRewardsAdapter(
        private val mList: ArrayList<LoyaltyRewardsData>,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItem = inflater.inflate(R.layout.item_loyalty_rewards, parent, false)
        // Every holder created here shares the one mListener that was passed to the adapter,
        // rather than getting a listener of its own.
        return LoyaltyRewardsVH(listItem, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
