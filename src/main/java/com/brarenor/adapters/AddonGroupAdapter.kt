/*
 * Builds one AddonGroupVH per group over item_addon_group and hands each the same listener, so
 * changes from any group reach one place. The group list is held by reference and read at bind
 * time.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.AddonGroup
import com.brarenor.viewholder.AddonGroupVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Addon groups of a menu item; each row holds its own addon list and reports changes to the listener.
 */
class AddonGroupAdapter(
    private val mList: ArrayList<AddonGroup>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_addon_group, parent, false)
        return AddonGroupVH(view, mListener)
    }

    /**
     * The holder receives the whole group object and its index.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
