/*
 * Shows wallet entries in a RecyclerView, one inflated row per entry, each bound by passing the
 * entry and its position to the holder's onBindView.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.Wallet
import com.brarenor.viewholder.CreditPointsVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Wallet and credit point transactions as item_credit_point rows.
 */
class CreditPointsAdapter(
    private val mList: ArrayList<Wallet>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_credit_point, parent, false)
        // Holders are created once and reused, so the listener is set here and only the bound
        // entry changes per row.
        return CreditPointsVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
