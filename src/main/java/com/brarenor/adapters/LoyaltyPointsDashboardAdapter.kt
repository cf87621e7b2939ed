/*
 * Shows LoyaltyPointsCategory entries in a RecyclerView, one row per entry. Each row is inflated
 * from item_loyalty_points_dash and given to a LoyaltyPointsDashboardVH along with the shared
 * click listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.LoyaltyPointsCategory
import com.brarenor.viewholder.LoyaltyPointsDashboardVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class LoyaltyPointsDashboardAdapter(
        private val mList: ArrayList<LoyaltyPointsCategory>,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent is passed so the layout root's size attributes are resolved against it.
        // attachToRoot stays false because RecyclerView adds the row view itself.
        val listItem = inflater.inflate(R.layout.item_loyalty_points_dash, parent, false)
        return LoyaltyPointsDashboardVH(listItem, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
