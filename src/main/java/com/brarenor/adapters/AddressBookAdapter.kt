/*
 * Builds rows from item_addess_book with BankNameVH, feeding it Contact entries from mList. All
 * rows share one listener, and the caller's list is held by reference.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.utils.Contact
import com.brarenor.viewholder.BankNameVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Phone contacts as item_addess_book rows; the row tag holds the Contact.
 */
class AddressBookAdapter(
    private val mList: ArrayList<Contact>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_addess_book, parent, false)
        // Every row uses BankNameVH here, although the entries bound to it are Contact objects.
        return BankNameVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
