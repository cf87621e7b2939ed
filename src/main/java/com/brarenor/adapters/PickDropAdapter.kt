/*
 * Lays out editable pick-and-drop stops as a connected route. Position and list size choose one of
 * four row types, and each type sets the icon, the connecting lines, and whether the add and
 * delete icons are shown. This follows the same position rules as the delivery-location list. The
 * difference is that the add icon appears on the last row, both for a two-stop list and for a
 * longer one. Clicks from every row go to the single listener passed in.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.PickDrop
import com.brarenor.viewholder.PickDropVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class PickDropAdapter(
    private var mList: ArrayList<PickDrop>,
    private var mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_SECOND = 0
        private const val VIEW_TYPE_START = 1
        private const val VIEW_TYPE_MIDDLE = 2
        private const val VIEW_TYPE_END = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pick_drop, parent, false)
        val holder: ViewHolder = PickDropVH(v, mListener)
        when (viewType) {
            // Last row of a list of exactly two: add is shown but delete is hidden, so the list
            // keeps at least two stops.
            VIEW_TYPE_SECOND -> {
                (holder as PickDropVH).ivAdd.visibility = View.VISIBLE
                holder.viewLineTop.visibility = View.VISIBLE
                holder.viewLineBottom.visibility = View.GONE
                holder.ivDelete.visibility = View.GONE
                holder.viewDot.setImageResource(R.mipmap.location_pin)
            }
            // Last row of a list of three or more: both add and delete are shown.
            VIEW_TYPE_END -> {
                (holder as PickDropVH).ivAdd.visibility = View.VISIBLE
                holder.viewLineTop.visibility = View.VISIBLE
                holder.viewLineBottom.visibility = View.GONE
                holder.ivDelete.visibility = View.VISIBLE
                holder.viewDot.setImageResource(R.mipmap.location_pin)
            }
            // Middle rows keep delete but hide add, so add appears only on the last row.
            VIEW_TYPE_MIDDLE -> {
                (holder as PickDropVH).viewLineTop.visibility = View.VISIBLE
                holder.viewLineBottom.visibility = View.VISIBLE
                holder.ivAdd.visibility = View.GONE
                holder.ivDelete.visibility = View.VISIBLE
                holder.viewDot.setImageResource(R.mipmap.location_point)
            }
            VIEW_TYPE_START -> {
                (holder as PickDropVH).viewLineTop.visibility = View.GONE
                holder.viewLineBottom.visibility = View.VISIBLE
                holder.ivAdd.visibility = View.GONE
                holder.ivDelete.visibility = View.GONE
                holder.viewDot.setImageResource(R.mipmap.icon_picup)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Examples: a list of 2 gives START, SECOND. A list of 3 gives START, MIDDLE, END.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_START
            mList.size == 2 -> VIEW_TYPE_SECOND
            position == (mList.size - 1) -> VIEW_TYPE_END
            else -> VIEW_TYPE_MIDDLE
        }
    }
}
