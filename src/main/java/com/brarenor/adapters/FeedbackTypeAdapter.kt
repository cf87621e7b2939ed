/*
 * Shows feedback types in a RecyclerView: the item count is the list size, each holder is inflated
 * from one row layout with the shared click listener, and each bind hands the type and its
 * position to the holder.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.FeedbackType
import com.brarenor.viewholder.FeedbackTypeVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Feedback subjects as item_feedback_type rows.
 */
class FeedbackTypeAdapter(
    private val mList: ArrayList<FeedbackType>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_type, parent, false)
        // There is one view type, so RecyclerView may reuse any holder for any position.
        return FeedbackTypeVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
