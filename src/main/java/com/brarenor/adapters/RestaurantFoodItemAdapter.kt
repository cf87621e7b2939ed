/*
 * Shows menu entries of any type in a RecyclerView; the two flags are given to every holder at
 * creation, so they hold for all rows of one adapter, while each bind passes the entry and its
 * position.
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

/**
 * Menu items as item_food_menu_details cards with plus and minus icons; like FoodItemLoadAdapter
 * without the screen-size choice.
 */
class RestaurantFoodItemAdapter(
    private var mList: ArrayList<Any>,
    private var mListener: View.OnClickListener,
    private var mSearchType: String,
    private var mIsHideOpen: Boolean,
    private var mIsPreOrder: Boolean
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_food_menu_details, parent, false)
        return FoodMenuVH(view, mListener, mIsHideOpen, mIsPreOrder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items are typed Any, so the holder's onBindView receives whatever object the list holds
        // at this position.
        holder.onBindView(mList[position], position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
