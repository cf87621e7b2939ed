/*
 * Shows the user's rewards as two tabs, current rewards and past rewards, each a MyRewardsFragment
 * created with its own request type. onCreate sets up the toolbar, binds the views in initViews
 * and then builds the pager in setupViewPager, which needs those views already assigned.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.brarenor.R
import com.brarenor.adapters.ViewPagerAdapter
import com.brarenor.fragment.MyRewardsFragment
import com.brarenor.utils.Enums
import com.google.android.material.tabs.TabLayout

class LoyaltyPointsMyRewardsActivity : BaseActivity() {

    private lateinit var viewpager: ViewPager
    private lateinit var tabs: TabLayout

    private lateinit var myRewardsFragment: MyRewardsFragment
    private lateinit var pastRewardsFragment: MyRewardsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        setToolBar(getString(R.string.my_rewards))
        setScreenName(getString(R.string.my_rewards))

        initViews()
        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        myRewardsFragment =
            MyRewardsFragment.newInstance(Enums.LoyaltyPointsReqType.MY_REWARDS.toString())
        pastRewardsFragment =
            MyRewardsFragment.newInstance(Enums.LoyaltyPointsReqType.PAST_REWARDS.toString())
        adapter.addFragment(myRewardsFragment, getString(R.string.my_rewards))
        adapter.addFragment(pastRewardsFragment, getString(R.string.past_rewards))
        // Setting the adapter before setupWithViewPager lets the tabs take their titles from the
        // two added pages.
        viewpager.adapter = adapter
        // Keeps both fragments alive while switching tabs, since there are only two pages.
        viewpager.offscreenPageLimit = 2
        tabs.setupWithViewPager(viewpager)
    }

    override fun getLayoutRes(): Int {
        // Reuses the points history layout, so that layout must provide the tabs and viewpager ids
        // bound in initViews.
        return R.layout.activity_loyalty_points_history
    }

    private fun initViews() {
        tabs = findViewById(R.id.tabs)
        viewpager = findViewById(R.id.viewpager)
    }

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, LoyaltyPointsMyRewardsActivity::class.java))
        }
    }

}
