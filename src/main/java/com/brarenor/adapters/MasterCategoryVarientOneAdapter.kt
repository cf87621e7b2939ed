/*
 * Shows HomeCategory entries in a RecyclerView, one row per entry. Rows are inflated from
 * item_master_cat_varient_one and bound through MasterSubCategoryVH, which holds the shared click
 * listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.HomeCategory
import com.brarenor.viewholder.MasterSubCategoryVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class MasterCategoryVarientOneAdapter(
        private val mList: ArrayList<HomeCategory>,
        private val mListener: View.OnClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Only one view type exists, so viewType is ignored and every row gets the same layout and
     * holder class.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MasterSubCategoryVH(inflater.inflate(R.layout.item_master_cat_varient_one, parent, false), mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }
}
