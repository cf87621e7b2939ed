/*
 * Shows WithdrawData items in a RecyclerView. It inflates item_withdraw_history rows into
 * WithdrawHistoryVH holders that all share one click listener, and each holder's onBindView fills
 * in its item and position.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.WithdrawData
import com.brarenor.viewholder.ViewHolder
import com.brarenor.viewholder.WithdrawHistoryVH

import java.util.ArrayList

class WithdrawHistoryAdapter(
    private var mList: ArrayList<WithdrawData>,
    private var mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return WithdrawHistoryVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_withdraw_history, parent, false),
            mListener
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // mList is stored by reference, so callers who change the list must notify the adapter
        // before the rows update.
        holder.onBindView(mList[position], position)
    }

}
