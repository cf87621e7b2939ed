package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.viewholder.ViewHolder

/**
 * One row layout bound by one existing view holder; keeps the caller's list, so changes need a notify call.
 */
class ViewHolderListAdapter(
    private val mList: List<Any?>,
    private val layoutRes: Int,
    private val holder: (View) -> ViewHolder
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The factory runs for each new row and must return a new holder for the view it gets.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        holder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    /**
     * Null entries reach onBindView as null.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBindView(mList[position], position)

    override fun getItemCount() = mList.size
}
