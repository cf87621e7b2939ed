/*
 * Binds a dashboard section made of a title, a horizontal list of rewards, and a "see all" link.
 * The same listener is attached to "see all" and passed to HottestDealsAdapter, so it receives
 * clicks from the link and possibly from the reward items. The "see all" tag holds the whole
 * section model.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.adapters.HottestDealsAdapter
import com.brarenor.model.LoyaltyPointsCategory
import com.brarenor.model.LoyaltyRewardsData

class LoyaltyPointsDashboardVH(itemView: View, private val listener: View.OnClickListener) : ViewHolder(itemView) {
    private val tvTitle: TextView
    private val rvLoyaltyRewards: RecyclerView
    private val tvLoyaltySeeAll: TextView

    init {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        rvLoyaltyRewards = itemView.findViewById(R.id.rvLoyaltyRewards)
        tvLoyaltySeeAll = itemView.findViewById(R.id.tvLoyaltySeeAll)
        tvLoyaltySeeAll.setOnClickListener(listener)
    }
    
    override fun onBindView(model: Any?, position: Int) {
        model as LoyaltyPointsCategory?
        tvLoyaltySeeAll.tag = model
        if(!model?.name.isNullOrEmpty()){
            tvTitle.text = model!!.name
        } else{
            tvTitle.text = ""
        }

        // Copying into a fresh list turns a null loyalty_rewards into an empty list, so the
        // adapter never gets null.
        val arrayList = ArrayList<LoyaltyRewardsData>()
        if(model?.loyalty_rewards != null){
            arrayList.addAll(model!!.loyalty_rewards!!)
        }

        // A new layout manager and adapter are created on each bind, replacing whatever this
        // RecyclerView showed for an earlier section.
        val linearLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        rvLoyaltyRewards.layoutManager = linearLayoutManager
        val hottestDealsAdapter = HottestDealsAdapter(arrayList, listener)
        // With nested scrolling off, the horizontal list does not pass its scroll events on to an
        // enclosing scrolling parent.
        rvLoyaltyRewards.isNestedScrollingEnabled = false
        rvLoyaltyRewards.adapter = hottestDealsAdapter
    }
}
