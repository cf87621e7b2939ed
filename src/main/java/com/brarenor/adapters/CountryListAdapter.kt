/*
 * Backs a RecyclerView with a list of country codes: one row layout, one holder type, and the
 * caller's click listener handed to each holder so that taps reach the caller.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.CountryCode
import com.brarenor.viewholder.CountryCodeVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Countries with flag and phone code as item_country_list rows.
 */
class CountryListAdapter(
    private val mList: ArrayList<CountryCode>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country_list, parent, false)
        return CountryCodeVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes mList directly, so a list shortened without notifying the adapter throws on the
        // next bind of a removed position.
        holder.onBindView(mList[position], position)
    }
}
