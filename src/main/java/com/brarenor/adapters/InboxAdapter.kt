/*
 * Lists Inbox messages in a RecyclerView. Each row is inflated from item_inbox_details and handed
 * to InboxVH along with the shared click listener. Filling the row is left to onBindView, which
 * receives the message and its position.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.Inbox
import com.brarenor.viewholder.InboxVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class InboxAdapter(list: ArrayList<Inbox>,
                   listener: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * The list is held by reference; edits by the caller need an adapter notification to appear.
     */
    private var mList: ArrayList<Inbox> = list
    private var mListener: View.OnClickListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(R.layout.item_inbox_details, parent, false)
        return InboxVH(holder, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList.get(position), position)
    }

    override fun getItemCount() = mList.size

}
