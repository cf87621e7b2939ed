/*
 * Shows every list entry as a food menu row in a RecyclerView that has a single row kind. The
 * layout is chosen from mSize when each holder is created. Each holder gets the shared click
 * listener plus the hide-open and pre-order flags, and binding passes the raw entry and its
 * position to it.
 */
package com.brarenor.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.viewholder.FoodMenuVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

public class FoodItemLoadAdapter(
    private var mList: ArrayList<Any>,
    private var mListener: View.OnClickListener,
    private var mSearchType: String,
    private var mIsHideOpen: Boolean,
    private var mIsPreOrder: Boolean,
    private val mSize: Int
) :
    RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var itemViewLayout = LayoutInflater.from(parent.context)
        Log.e("mSize", "" + mSize)
        // An mSize of 1080 or more picks the full layout, so 1080 gives the full layout and 720
        // gives the small one.
        var view =
            if (mSize >= 1080) itemViewLayout.inflate(R.layout.item_food_menu_details, parent, false) else itemViewLayout.inflate(
                R.layout.item_food_menu_details_small,
                parent,
                false
            )
        return FoodMenuVH(view, mListener, mIsHideOpen, mIsPreOrder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
