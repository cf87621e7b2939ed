/*
 * Lists GooglePlace suggestions using the suggestion row layout. There is one view type, and each
 * row's clicks go to the shared listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.GooglePlace
import com.brarenor.viewholder.PickerVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class PickerAdapter(
        private var mList: ArrayList<GooglePlace>,
        private var mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestions, parent, false)
        return PickerVH(v, mListener)
    }

    /**
     * The holder receives the place and its position, and must fill the row itself.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
