/*
 * Shows LoyaltyPointsHistory entries in a RecyclerView, one row per entry. Each row is inflated
 * from item_points_history, wrapped in a LoyaltyPointsHistoryVH that holds the shared listener,
 * and filled by passing the entry and its position to the holder.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.LoyaltyPointsHistory
import com.brarenor.viewholder.LoyaltyPointsHistoryVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class LoyaltyPointsHistoryAdapter(
        private val mList: ArrayList<LoyaltyPointsHistory>,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItem = inflater.inflate(R.layout.item_points_history, parent, false)
        return LoyaltyPointsHistoryVH(listItem, mListener)
    }

    /**
     * Indexes mList directly, so the list must not shrink without notifying the adapter, or a
     * stale position would fall outside the list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
