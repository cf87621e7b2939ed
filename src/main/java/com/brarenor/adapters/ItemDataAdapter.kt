/*
 * Lists ItemData rows and hides the delete icon when the list holds only one item. getItemViewType
 * derives a type from the position and the list size, and onCreateViewHolder sets the icon's
 * visibility once per type. Data binding is left to ItemDataVH.onBindView.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.ItemData
import com.brarenor.viewholder.ItemDataVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class ItemDataAdapter(list: ArrayList<ItemData>,
                      listener: View.OnClickListener) : RecyclerView.Adapter<ViewHolder>() {
    private var mList: ArrayList<ItemData> = list
    private var mListener: View.OnClickListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_data_list, parent, false)
        val holder = ItemDataVH(view, mListener)

        // A single item cannot be deleted
        if (viewType == VIEW_TYPE_SECOND) {
            holder.ivDelete.visibility = View.VISIBLE
        } else if (viewType == VIEW_TYPE_START) {
            holder.ivDelete.visibility = View.INVISIBLE
        } else if (viewType == VIEW_TYPE_MIDDLE) {
            holder.ivDelete.visibility = View.VISIBLE
        } else if (viewType == VIEW_TYPE_END) {
            holder.ivDelete.visibility = View.VISIBLE
        }
        return holder
    }

    /**
     * Visibility is not reset here: RecyclerView reuses holders only within the same view type, so
     * the setting made at creation stays correct.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList.get(position), position)
    }

    override fun getItemCount() = mList.size
    /**
     * With size 1, position 0 gives START. With size 2, both rows give SECOND. With size 3,
     * positions 0 and 1 give MIDDLE and position 2 gives END.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && mList.size == 1) {
            VIEW_TYPE_START
        } else if (mList.size == 2) {
            VIEW_TYPE_SECOND
        } else if (position == mList.size - 1) {
            VIEW_TYPE_END
        } else VIEW_TYPE_MIDDLE
    }

    /**
     * The four values must stay distinct so that each type gets its own pool of holders.
     */
    companion object {
        private const val VIEW_TYPE_END = 3
        private const val VIEW_TYPE_MIDDLE = 2
        private const val VIEW_TYPE_SECOND = 0
        private const val VIEW_TYPE_START = 1
    }
}
