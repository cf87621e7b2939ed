/*
 * Renders the stops of an existing order as a read-only route. The first row gets the pickup icon,
 * middle rows get the point icon, and the last row gets the pin icon. The delete icon is hidden on
 * every type. Row roles come only from the position, and onCreateViewHolder sets the lines, icon
 * and viewEnd visibility once per holder.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.PickDrop
import com.brarenor.viewholder.PickDropOrderVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class PickDropOrderAdapter(
    private var mList: ArrayList<PickDrop>,
    private var mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * View-type keys. They are fields rather than constants, but work the same way because their
     * values never change.
     */
    private val viewTypeStart:Int = 1
    private val viewTypeMiddle:Int = 2
    private val viewTypeEnd:Int = 3


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pick_drop_order_new, parent, false)
        val holder: ViewHolder = PickDropOrderVH(v, mListener)
        if (viewType == viewTypeStart) {
            (holder as PickDropOrderVH).viewLineTop.visibility = View.GONE
            holder.viewLineBottom.visibility = View.VISIBLE
            holder.ivDelete.visibility = View.GONE
            holder.viewDot.setImageResource(R.mipmap.icon_picup)
            // viewEnd stays visible on every row except the last.
            holder.viewEnd.visibility = View.VISIBLE

        }else if (viewType == viewTypeMiddle) {
            (holder as PickDropOrderVH).viewLineTop.visibility = View.VISIBLE
            holder.viewLineBottom.visibility = View.VISIBLE
            holder.ivDelete.visibility = View.GONE
            holder.viewDot.setImageResource(R.mipmap.location_point)
            holder.viewEnd.visibility = View.VISIBLE

        }else if (viewType == viewTypeEnd) {
            (holder as PickDropOrderVH).viewEnd.visibility=View.GONE

            holder.viewLineTop.visibility = View.VISIBLE
            holder.viewLineBottom.visibility = View.GONE
            holder.ivDelete.visibility = View.GONE
            holder.viewDot.setImageResource(R.mipmap.location_pin)
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.onBindView(mList[position], position)
        }catch (e: Exception){

        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Examples: a list of 1 gives only START, because position 0 is tested before the
     * last-position check. A list of 2 gives START, END. A list of 4 gives START, MIDDLE, MIDDLE,
     * END.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> viewTypeStart
            position == (mList.size - 1) -> viewTypeEnd
            else -> viewTypeMiddle
        }
    }
}
