/*
 * Binds a category row that either offers a checkbox or expands into a nested list of its
 * sub-categories. The row container is tagged with the category model, and the same listener is
 * passed to the nested SelectCatCheck adapter, so taps at both levels reach one handler. The
 * holder keeps its own child list, which is cleared and refilled on every bind.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.adapters.SelectCatCheck
import com.brarenor.model.HomeCategory
import com.brarenor.utils.ImageSetter
import com.brarenor.widget.WrapContentLinearLayoutManager

class SelectCatCheckVH(itemView: View, private val listener: View.OnClickListener) : ViewHolder(itemView) {
    private val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)
    private val ivCategory: ImageView = itemView.findViewById(R.id.ivCategory)
    private val llMainFilter: RelativeLayout = itemView.findViewById(R.id.llMainFilter)
    private val cbArrow: CheckBox = itemView.findViewById(R.id.cbArrow)
    private val rvInbox: RecyclerView = itemView.findViewById(R.id.rvInbox)
    /**
     * Backing list for the nested adapter; this holder owns it and reuses it across binds.
     */
    private val inboxList = ArrayList<HomeCategory>()
    private var notificationAdapter: SelectCatCheck? = null

    init {
        llMainFilter.setOnClickListener(listener)
    }

    override fun onBindView(model: Any?, position: Int) {
        val menuModel = model as HomeCategory?
        cbArrow.isChecked = menuModel?.isCheck == true
        if (menuModel?.icon.isNullOrEmpty()) {
            ivCategory.setImageResource(R.mipmap.image_placeholder)
        } else ImageSetter.loadImage(itemView.context, menuModel!!.icon!!, R.mipmap.image_placeholder, ivCategory)
        tvCountryName.text = if (menuModel?.name.isNullOrEmpty()) "" else menuModel!!.name

        llMainFilter.tag = menuModel

        // Cleared first so a reused holder never keeps the previous category's children.
        inboxList.clear()

        // Selectable categories show a checkbox, others may list their sub-categories
        if (menuModel?.can_select == true){
            cbArrow.visibility = View.VISIBLE
            rvInbox.visibility = View.GONE
        }else{
            cbArrow.visibility = View.GONE
            rvInbox.visibility = View.GONE
            // With can_select false and three sub-categories, the nested list shows three rows.
            // With an empty or null list, both the checkbox and the nested list stay hidden.
            if (!menuModel?.list.isNullOrEmpty()) {
                rvInbox.visibility = View.VISIBLE
                inboxList.addAll(menuModel?.list!!)
                setAdapter()

            }
        }
    }

    private fun setAdapter() {
        // A new layout manager and a new adapter over inboxList are created on each bind that has
        // children.
        val mLayoutManager: LinearLayoutManager = WrapContentLinearLayoutManager(itemView.context)
        notificationAdapter = SelectCatCheck(inboxList, listener)
        rvInbox.adapter = notificationAdapter
        rvInbox.layoutManager = mLayoutManager
    }

}
