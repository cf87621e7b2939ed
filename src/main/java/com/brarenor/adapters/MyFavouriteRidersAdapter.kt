/*
 * Shows UserResponse entries as favourite-rider rows in a RecyclerView. Each row is inflated from
 * item_my_favourite_riders and wrapped in a MyFavouriteRidersVH, which holds the adapter's single
 * click listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.UserResponse
import com.brarenor.viewholder.MyFavouriteRidersVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * The row count always equals the current size of the caller's list, because the list is kept by
 * reference rather than copied.
 */
class MyFavouriteRidersAdapter(
        private val mList: ArrayList<UserResponse>,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItem = inflater.inflate(R.layout.item_my_favourite_riders, parent, false)
        return MyFavouriteRidersVH(listItem, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
