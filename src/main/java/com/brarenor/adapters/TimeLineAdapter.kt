package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.TimeLineData
import com.brarenor.viewholder.TimeLineVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Order timeline as item_timeline rows: the line runs down from the first entry and stops at the
 * last one, which gets the end mark. Entries can't be deleted here.
 */
class TimeLineAdapter(
    private val mList: ArrayList<TimeLineData?>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline, parent, false)
        val holder = TimeLineVH(view, mListener)
        // Hidden once when the holder is made, not on bind, so it stays hidden as holders are
        // recycled.
        holder.ivDelete.visibility = View.GONE
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
        // Set after onBindView on every bind, as holders move between positions. With three
        // entries, row 0 lacks the top line, row 2 the bottom line and shows the end mark.
        val isLast = position == mList.size - 1
        (holder as TimeLineVH).viewLineTop.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.viewLineBottom.visibility = if (isLast) View.GONE else View.VISIBLE
        holder.viewEnd.visibility = if (isLast) View.VISIBLE else View.GONE
    }
}
