package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.PickDrop
import com.brarenor.viewholder.OrderSummaryPickDropVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Stops of the order summary as item_summary_new_pick_drop rows, labelled as
 * OrderSummaryPickDropAdapter does: "from" on the pickup, "to" on the first drop-off, and no
 * connector below the last stop.
 */
class SummaryNewPickDropAdapter(
    private var mList: ArrayList<PickDrop>,
    private var mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_SECOND = 0
        private const val VIEW_TYPE_START = 1
        private const val VIEW_TYPE_MIDDLE = 2
        private const val VIEW_TYPE_END = 3
        private const val VIEW_TYPE_TWO = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_summary_new_pick_drop, parent, false)
        val holder = OrderSummaryPickDropVH(v, mListener)
        holder.tvFrom.visibility = if (viewType == VIEW_TYPE_START) View.VISIBLE else View.GONE
        holder.tvTo.visibility =
            if (viewType == VIEW_TYPE_SECOND || viewType == VIEW_TYPE_TWO) View.VISIBLE else View.GONE
        if (viewType == VIEW_TYPE_END || viewType == VIEW_TYPE_TWO) holder.tvView.visibility = View.GONE
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_START
            mList.size == 2 -> VIEW_TYPE_TWO
            position == 1 -> VIEW_TYPE_SECOND
            position == (mList.size - 1) -> VIEW_TYPE_END
            else -> VIEW_TYPE_MIDDLE
        }
    }
}
