/*
 * Lists ReminderTime options in a RecyclerView and passes the currently selected time into every
 * ReminderVH as it binds.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.ReminderTime
import com.brarenor.viewholder.ReminderVH
import com.brarenor.viewholder.ViewHolder

class ReminderTimeAdapter(private val list: ArrayList<ReminderTime>, private val listener: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Null means no selection is passed on; after changing it, rows already on screen keep the old
     * value until they are rebound.
     */
    var selectedReminderTime:ReminderTime?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ReminderVH(LayoutInflater.from(parent.context).inflate(R.layout.item_reminder, parent, false), listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ReminderVH)
            // Assigned before onBindView so the value is in place while the holder binds.
            holder.selectedReminderTime=selectedReminderTime
        holder.onBindView(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
