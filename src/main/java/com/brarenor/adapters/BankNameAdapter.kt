/*
 * Builds one SelectBankNameVH per bank name and shares one click listener among the rows. The
 * caller's list is held by reference and read at bind time, so changes need a notify from the
 * caller.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.BankNameData
import com.brarenor.viewholder.SelectBankNameVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Bank names in the country-list row that SelectBankNameVH is written for; the row tag holds the BankNameData.
 */
class BankNameAdapter(
    private val mList: ArrayList<BankNameData>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country_list, parent, false)
        // The layout is item_country_list, as the class comment states.
        return SelectBankNameVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
