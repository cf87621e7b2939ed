/*
 * Shows LoyaltyRewardsData entries as hottest-deal rows. Each row is inflated from
 * item_hottest_deals and wrapped in a HottestDealsVH with the shared click listener. The holder's
 * onBindView receives the item and its position.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.LoyaltyRewardsData
import com.brarenor.viewholder.HottestDealsVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class HottestDealsAdapter(list: ArrayList<LoyaltyRewardsData>,
                          listener: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * The caller's list is held by reference, so later changes to it show only after the adapter
     * is notified.
     */
    private var mList: ArrayList<LoyaltyRewardsData> = list
    private var mListener: View.OnClickListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(R.layout.item_hottest_deals, parent, false)
        return HottestDealsVH(holder, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList.get(position), position)
    }

    override fun getItemCount() = mList.size

}
