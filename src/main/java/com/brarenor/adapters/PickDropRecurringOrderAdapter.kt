/*
 * Shows the stops of a recurring order as a route with three row types: first, middle and last.
 * Each type is chosen from the position alone. onCreateViewHolder then sets the connecting lines
 * and the icon for that type. viewEnd is hidden on all three types.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.PickDrop
import com.brarenor.viewholder.PickDropRecurringOrderVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class PickDropRecurringOrderAdapter(
        private val list: ArrayList<PickDrop>,
        private val listener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {
    private val viewTypeStart:Int = 1
    private val viewTypeMiddle:Int = 2
    private val viewTypeEnd:Int = 3


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_recurring_pick_drop_order, parent, false)
        val holder: ViewHolder = PickDropRecurringOrderVH(v, listener)
        // The first row has no line above, since no stop comes before it.
        if (viewType == viewTypeStart) {
            (holder as PickDropRecurringOrderVH).viewLineTop.visibility = View.GONE
            holder.viewLineBottom.visibility = View.VISIBLE
            holder.viewDot.setImageResource(R.mipmap.icon_picup)
            holder.viewEnd.visibility = View.GONE

        }else if (viewType == viewTypeMiddle) {
            (holder as PickDropRecurringOrderVH).viewLineTop.visibility = View.VISIBLE
            holder.viewLineBottom.visibility = View.VISIBLE
            holder.viewDot.setImageResource(R.mipmap.location_point)
            holder.viewEnd.visibility = View.GONE

        }else if (viewType == viewTypeEnd) {
            (holder as PickDropRecurringOrderVH).viewEnd.visibility=View.GONE

            holder.viewLineTop.visibility = View.VISIBLE
            holder.viewLineBottom.visibility = View.GONE
            holder.viewDot.setImageResource(R.mipmap.location_pin)
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.onBindView(list[position], position)
        }catch (e:Exception){

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A list of 1 gives START only, and a list of 3 gives START, MIDDLE, END.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> viewTypeStart
            position == (list.size - 1) -> viewTypeEnd
            else -> viewTypeMiddle
        }
    }
}
