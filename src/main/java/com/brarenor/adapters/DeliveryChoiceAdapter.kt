/*
 * Presents delivery choices in a RecyclerView with one cell layout; the adapter holds no selection
 * state itself and leaves each cell's look to the holder's onBindView, which gets the choice and
 * its position.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.DeliveryChoiceData
import com.brarenor.viewholder.DeliveryChoiceVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Delivery choice chips as item_delivery_choice cells.
 */
class DeliveryChoiceAdapter(
    private val mList: ArrayList<DeliveryChoiceData>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_delivery_choice, parent, false)
        return DeliveryChoiceVH(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Because the adapter does not track which choice is picked, cells are rebound after a
        // selection change only when the caller makes a notify call.
        holder.onBindView(mList[position], position)
    }
}
