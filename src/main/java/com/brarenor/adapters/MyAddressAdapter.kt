/*
 * Shows MyAddressData entries in a RecyclerView, one row per entry. Each row is inflated from
 * item_my_address and wrapped in a MyAddressVH, which gets the shared click listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.MyAddressData
import com.brarenor.viewholder.MyAddressVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class MyAddressAdapter(
        private val mList: ArrayList<MyAddressData>,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItem = inflater.inflate(R.layout.item_my_address, parent, false)
        return MyAddressVH(listItem, mListener)
    }

    /**
     * The holder receives both the entry and its position, read live from mList at bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
