/*
 * Backs a RecyclerView with saved bank cards: one row layout, one holder type built with the
 * shared click listener, and each bind passing the card and its position to the holder.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.BankCardData
import com.brarenor.viewholder.SelectBankCardVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Saved bank cards to pay with, as item_select_bank_card rows.
 */
class SelectBankCardAdapter(
    private val mList: ArrayList<BankCardData>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_bank_card, parent, false)
        return SelectBankCardVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexing by position throws if the list changed size without a notify call.
        holder.onBindView(mList[position], position)
    }
}
