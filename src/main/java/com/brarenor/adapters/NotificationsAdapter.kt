/*
 * Shows NotificationData entries in a RecyclerView, one row per notification. Each row is inflated
 * from item_notification_details and wrapped in a NotificationVH, which receives the adapter's
 * single click listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.NotificationData
import com.brarenor.viewholder.NotificationVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class NotificationsAdapter(
        private val mList: ArrayList<NotificationData>,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItem = inflater.inflate(R.layout.item_notification_details, parent, false)
        return NotificationVH(listItem, mListener)
    }

    /**
     * The row is filled from mList at the given position, so the list must not change without the
     * adapter being notified.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
