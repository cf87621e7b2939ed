/*
 * Shows the loyalty points history as two swipeable tabs, one for points received and one for
 * points used. onCreate sets up the toolbar, then initViews binds the tab strip and pager, and
 * setupViewPager builds one PointsHistoryFragment per request type and links the tabs to the
 * pager. That order matters because setupViewPager uses the views that initViews assigns.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.brarenor.R
import com.brarenor.adapters.ViewPagerAdapter
import com.brarenor.fragment.PointsHistoryFragment
import com.brarenor.utils.Enums
import com.google.android.material.tabs.TabLayout

class LoyaltyPointsHistoryActivity : BaseActivity() {

    private lateinit var viewpager: ViewPager
    private lateinit var tabs: TabLayout
    private lateinit var pointsReceivedFragment: PointsHistoryFragment
    private lateinit var pointsUsedFragment: PointsHistoryFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        setToolBar(getString(R.string.point_history))
        setScreenName(getString(R.string.point_history))

        initViews()
        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        pointsReceivedFragment =
            PointsHistoryFragment.newInstance(Enums.LoyaltyPointsReqType.POINT_RECEIVED.toString())
        pointsUsedFragment =
            PointsHistoryFragment.newInstance(Enums.LoyaltyPointsReqType.POINT_USED.toString())
        adapter.addFragment(pointsReceivedFragment, getString(R.string.points_received))
        adapter.addFragment(pointsUsedFragment, getString(R.string.points_used))

        // The adapter is set before setupWithViewPager so the tabs are built from its two pages,
        // with received first.
        viewpager.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
        viewpager.offscreenPageLimit = 2
        tabs.setupWithViewPager(viewpager)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_loyalty_points_history
    }

    private fun initViews() {
        tabs = findViewById(R.id.tabs)
        viewpager = findViewById(R.id.viewpager)
    }

    companion object {
        /**
         * Launches the screen with no extras; nothing in this class reads the intent.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, LoyaltyPointsHistoryActivity::class.java))
        }
    }
}
