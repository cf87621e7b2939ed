/*
 * Works like a food menu row adapter with one extra switch. When mTypeVariant is the string
 * "true", every row uses the variant layout; otherwise mSize picks between the full and small
 * layouts. All rows use FoodMenuVH with the shared listener and the hide-open and pre-order flags,
 * and binding passes the raw entry and its position to it.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.viewholder.FoodMenuVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

public class FoodItemLoadVarientAdapter(
    private var mList: ArrayList<Any>,
    private var mListener: View.OnClickListener,
    private var mSearchType: String,
    private var mIsHideOpen: Boolean,
    private var mIsPreOrder: Boolean,
    private val mSize: Int,
    private var mTypeVariant: String
) :
        RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        val itemViewLayout = LayoutInflater.from(parent.context)
        // The check is an exact, case-sensitive string match, so a value such as "TRUE" takes the
        // size-based path below.
        if (mTypeVariant == "true") {
            view = itemViewLayout.inflate(R.layout.item_food_menu_details_varient, parent, false)
        } else {
            if (mSize >= 1080) view = itemViewLayout.inflate(R.layout.item_food_menu_details, parent, false)
            else view = itemViewLayout.inflate(R.layout.item_food_menu_details_small, parent, false)
        }
        return FoodMenuVH(view, mListener, mIsHideOpen, mIsPreOrder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
