/*
 * Feeds suggested shops to a RecyclerView, choosing one row layout for the whole adapter from
 * mIsHorizontal and binding all rows through the same holder type with the shop and its position.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.Shop
import com.brarenor.viewholder.ShopSuggestVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Suggested shops: card cells (item_suggestion_shop) for a horizontal strip, plain rows
 * (item_suggestion_dialog_shop) otherwise.
 */
class SuggestionShopListAdapter(
    private val mList: ArrayList<Shop>,
    private val mIsHorizontal: Boolean,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The choice is made per adapter, not per position: with mIsHorizontal false, every row
        // from first to last is item_suggestion_dialog_shop. The flag comes before the listener in
        // the constructor.
        val layout = if (mIsHorizontal) R.layout.item_suggestion_shop else R.layout.item_suggestion_dialog_shop
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ShopSuggestVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
