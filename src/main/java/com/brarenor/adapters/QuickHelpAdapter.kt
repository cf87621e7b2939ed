/*
 * Binds QuickHelp entries into a RecyclerView, one item_quick_help row per entry, and gives every
 * row's QuickHelpVH the same click listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.QuickHelp
import com.brarenor.viewholder.QuickHelpVH
import com.brarenor.viewholder.ViewHolder

class QuickHelpAdapter(private val list: ArrayList<QuickHelp>, private val listener: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return QuickHelpVH(LayoutInflater.from(parent.context).inflate(R.layout.item_quick_help, parent, false), listener)
    }

    /**
     * Binding is delegated to the holder's onBindView with the item and its position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
