/*
 * Lists Wallet entries as point-history rows. Every row uses the same layout and holder, and the
 * listener is passed to each holder.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.Wallet
import com.brarenor.viewholder.PointHistoryVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class PointsHistoryAdapter(
        private var mList: ArrayList<Wallet>,
        private var mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_point_history, parent, false)
        return PointHistoryVH(v, mListener)
    }

    /**
     * The Wallet item and its position are handed straight to PointHistoryVH, which does the row
     * binding.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
