/*
 * Shows a list of PickDrop stops as order-summary rows. getItemViewType sorts each position into a
 * view type, and onCreateViewHolder uses that type to decide which of the holder's tvFrom, tvTo
 * and tvView views are shown. onBindViewHolder then passes the item and its position to the
 * holder. RecyclerView only reuses a holder for rows of the same view type, so visibilities set
 * once at creation still hold after recycling.
 */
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
 * The layout parameter defaults to the order-summary row, but any layout given here must still
 * supply the tvTo, tvFrom and tvView views that onCreateViewHolder changes.
 */
open class OrderSummaryPickDropAdapter(
    private var mList: ArrayList<PickDrop>,
    private var mListener: View.OnClickListener,
    private val layout: Int = R.layout.item_order_summary_pick_drop
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * These are view-type keys for RecyclerView; their values only need to differ from one
     * another.
     */
    companion object {
        private const val VIEW_TYPE_SECOND = 0
        private const val VIEW_TYPE_START = 1
        private const val VIEW_TYPE_MIDDLE = 2
        private const val VIEW_TYPE_END = 3
        private const val VIEW_TYPE_TWO = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        // Visibility is fixed here rather than in onBindViewHolder, because the view type is
        // already known when the holder is created.
        val holder: ViewHolder = OrderSummaryPickDropVH(v, mListener)
        when (viewType) {
            VIEW_TYPE_START -> {
                (holder as OrderSummaryPickDropVH).tvTo.visibility = View.GONE
                holder.tvFrom.visibility = View.VISIBLE
            }
            VIEW_TYPE_MIDDLE -> {
                (holder as OrderSummaryPickDropVH).tvTo.visibility = View.GONE
                holder.tvFrom.visibility = View.GONE
            }
            VIEW_TYPE_END -> {
                (holder as OrderSummaryPickDropVH).tvView.visibility = View.GONE
                holder.tvTo.visibility = View.GONE
                holder.tvFrom.visibility = View.GONE
            }
            VIEW_TYPE_TWO -> {
                (holder as OrderSummaryPickDropVH).tvView.visibility = View.GONE
                holder.tvTo.visibility = View.VISIBLE
                holder.tvFrom.visibility = View.GONE
            }
            VIEW_TYPE_SECOND -> {
                (holder as OrderSummaryPickDropVH).tvTo.visibility = View.VISIBLE
                holder.tvFrom.visibility = View.GONE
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
     * The order of the checks decides the result. A list of 3 gives START, SECOND, END; a list of
     * 2 gives START, TWO, because the size check comes before the position-1 check; a list of 5
     * gives START, SECOND, MIDDLE, MIDDLE, END.
     */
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
