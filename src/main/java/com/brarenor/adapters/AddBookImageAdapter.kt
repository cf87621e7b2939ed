package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.AddImage
import com.brarenor.viewholder.AddImageVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

/**
 * Photos attached to an order, shown read-only on its summary as item_add_image cells.
 * isCloseHide hides the remove icon on every cell.
 */
class AddBookImageAdapter(
    private val mList: ArrayList<AddImage>,
    private val mListener: View.OnClickListener,
    private val mIsCloseHide: Boolean
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_image, parent, false)
        return AddImageVH(view, mListener, mIsCloseHide)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
