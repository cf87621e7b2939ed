/*
 * Builds the pickup and delivery location list, drawn as a vertical route. The first row gets the
 * pickup icon and only a bottom line. Middle rows get the point icon, lines above and below, and a
 * delete icon. The last row gets the pin icon and only a top line. getItemViewType picks the role
 * from the position and the list size, and onCreateViewHolder applies that role's icon and
 * visibilities once per holder. Binding is left to PickupDeliveryVH.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.PickDrop
import com.brarenor.viewholder.PickupDeliveryVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class PickDeliveryLocationAdapter(
    private var mList: ArrayList<PickDrop>,
    private var mListener: View.OnClickListener,
    private var mIsShopMenu: Boolean
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_SECOND = 0
        private const val VIEW_TYPE_START = 1
        private const val VIEW_TYPE_MIDDLE = 2
        private const val VIEW_TYPE_END = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pickup_delivery_location, parent, false)
        // The holder is given the list size as it is at creation time, together with the shop-menu
        // flag.
        val holder: ViewHolder = PickupDeliveryVH(v, mListener, mList.size, mIsShopMenu)
        when (viewType) {
            // Used only for the second row of a list of exactly two. It looks like END but has no
            // delete icon.
            VIEW_TYPE_SECOND -> {
                (holder as PickupDeliveryVH).ivAdd.visibility = View.GONE
                holder.viewLineTop.visibility = View.VISIBLE
                holder.viewLineBottom.visibility = View.GONE
                holder.ivDelete.visibility = View.GONE
                holder.viewDot.setImageResource(R.mipmap.location_pin)
            }
            VIEW_TYPE_END -> {
                (holder as PickupDeliveryVH).ivAdd.visibility = View.GONE
                holder.viewLineTop.visibility = View.VISIBLE
                holder.viewLineBottom.visibility = View.GONE
                holder.ivDelete.visibility = View.VISIBLE
                holder.viewDot.setImageResource(R.mipmap.location_pin)
            }
            // The add icon is hidden on every row type in this adapter.
            VIEW_TYPE_MIDDLE -> {
                (holder as PickupDeliveryVH).viewLineTop.visibility = View.VISIBLE
                holder.viewLineBottom.visibility = View.VISIBLE
                holder.ivAdd.visibility = View.GONE
                holder.ivDelete.visibility = View.VISIBLE
                holder.viewDot.setImageResource(R.mipmap.location_point)
            }
            VIEW_TYPE_START -> {
                (holder as PickupDeliveryVH).viewLineTop.visibility = View.GONE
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
     * Examples: a list of 2 gives START, SECOND. A list of 4 gives START, MIDDLE, MIDDLE, END. A
     * list of 1 gives only START, because position 0 is checked first.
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
