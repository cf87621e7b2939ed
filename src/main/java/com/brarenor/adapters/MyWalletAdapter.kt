/*
 * Shows Wallet entries in a RecyclerView, one row per entry. Each row is inflated from
 * item_my_wallet, wrapped in a MyWalletVH that holds the shared listener, and bound with the entry
 * and its position.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.Wallet
import com.brarenor.viewholder.MyWalletVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class MyWalletAdapter(
        private val mList: ArrayList<Wallet>,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * An empty list yields zero rows, and then no holder is created or bound.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listItem = inflater.inflate(R.layout.item_my_wallet, parent, false)
        return MyWalletVH(listItem, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
