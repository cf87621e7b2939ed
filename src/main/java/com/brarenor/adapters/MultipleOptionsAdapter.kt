/*
 * Shows OptionData entries as either single-check or multiple-check rows, with one choice applied
 * to the whole list and fixed by mType. getItemViewType turns mType into a type code,
 * onCreateViewHolder turns that code into a layout and holder, and onBindViewHolder passes each
 * entry and its position to whichever holder was built.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.OptionData
import com.brarenor.utils.Enums
import com.brarenor.viewholder.MultipleOptionsVH
import com.brarenor.viewholder.SingleOptionsVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class MultipleOptionsAdapter(
        private val mList: ArrayList<OptionData>,
        private val mType: String,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Every position gets the same type. If mType equals the string form of
     * Enums.OptionsType.SELECT_BOX, the result is VIEW_SELECT_BOX (2); any other value gives
     * VIEW_LIST (1), so the rows become multiple-check rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mType == Enums.OptionsType.SELECT_BOX.toString()) {
            VIEW_SELECT_BOX
        } else {
            VIEW_LIST
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var viewHolder: ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_LIST) {
            viewHolder = MultipleOptionsVH(inflater.inflate(R.layout.item_multiple_check, parent, false), mListener)
        } else if (viewType == VIEW_SELECT_BOX) {
            viewHolder = SingleOptionsVH(inflater.inflate(R.layout.item_single_check, parent, false), mListener)
        }
        // getItemViewType only ever returns 1 or 2, so one of the branches above has always set
        // viewHolder before this assertion runs.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }

    /**
     * These codes are only compared inside this adapter, so the one requirement is that they
     * differ from each other.
     */
    companion object {
        private const val VIEW_LIST = 1
        private const val VIEW_SELECT_BOX = 2
    }
}
