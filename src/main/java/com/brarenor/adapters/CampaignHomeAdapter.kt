/*
 * Adapts a list of campaigns for a RecyclerView: it counts the list, inflates one of two layouts,
 * and hands each campaign with its position to the holder's onBindView.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.Campaign
import com.brarenor.viewholder.CampaignHomeVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Campaign cards: item_campaign_home on the home screen, item_campaign in the full campaign list.
 */
class CampaignHomeAdapter(
    private val mList: ArrayList<Campaign>,
    private val mListener: View.OnClickListener,
    private val mIsHome: Boolean
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Reads the list size on each call, so items added to the same list show only after a notify
     * call.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // mIsHome fixes the layout for the whole adapter, so every holder it creates uses the same
        // one and no view type is needed.
        val layout = if (mIsHome) R.layout.item_campaign_home else R.layout.item_campaign
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return CampaignHomeVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
