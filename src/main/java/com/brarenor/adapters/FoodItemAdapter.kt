/*
 * Feeds a RecyclerView from a mixed list: Shop entries show as shop detail rows and any other
 * entry shows as a not-found row. getItemViewType picks the row kind from each entry's runtime
 * type. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the
 * raw entry and its position to that holder. Both holder kinds share one click listener.
 */
package com.brarenor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.Shop
import com.brarenor.viewholder.NoShopVH
import com.brarenor.viewholder.ShopDetailsVH
import com.brarenor.viewholder.ViewHolder

import java.util.ArrayList

class FoodItemAdapter(
    private var mList: ArrayList<Any>,
    private var mListener: View.OnClickListener
) :
        RecyclerView.Adapter<ViewHolder>() {

    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private val SHOP_VIEW = 1
        private val NO_FOUND = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var holder: ViewHolder? = null
        when (viewType) {
            SHOP_VIEW -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_shop_details, parent, false)
                holder = ShopDetailsVH(view, mListener)
            }

            NO_FOUND -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_shop_no_found, parent, false)
                holder = NoShopVH(view, mListener)
            }
        }
        // getItemViewType only yields SHOP_VIEW or NO_FOUND, so one of the two branches always
        // assigns holder before this line.
        return holder!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(mList[position], position)

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is Shop -> SHOP_VIEW
            else -> NO_FOUND
        }
    }


}
