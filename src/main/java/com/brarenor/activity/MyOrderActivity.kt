/*
 * Shows the user's orders as three swipeable pages, each a MyOrderFragment created for the
 * PENDING, COMPLETED or CANCELLED request type, under a TabLayout with custom tab views. onCreate
 * sets up the toolbar, finds the views, builds the tabs and then fills the pager. A tab listener
 * and a page listener drive each other, so the highlighted tab and the visible page stay matched
 * whether the user taps or swipes.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.brarenor.R
import com.brarenor.adapters.ViewPagerAdapter
import com.brarenor.fragment.MyOrderFragment
import com.brarenor.utils.Enums
import com.google.android.material.tabs.TabLayout

class MyOrderActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in setupViewPager: assignedFragment holds the COMPLETED list and completedFragment the
     * CANCELLED one.
     */
    private var newFragment: MyOrderFragment? = null
    private var assignedFragment: MyOrderFragment? = null
    private var completedFragment: MyOrderFragment? = null

    private lateinit var tabs: TabLayout
    private lateinit var viewpager: ViewPager

    companion object {
        /**
         * Opens this screen with an explicit intent that carries no extras.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, MyOrderActivity::class.java))
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_new_my_order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()

        val myOrders = getString(R.string.my_orders)

        setToolBar(myOrders)
        setScreenName(myOrders)


        // Must run before setTabIcons and setupViewPager, because both read the lateinit tabs and
        // viewpager fields and would throw if these were still unset.
        initViews()

        setTabIcons()

        setupViewPager()
    }

    /*
     * @desc          settingg tabs icons and texts
     */
    private fun setTabIcons() {
        val inflater: LayoutInflater = LayoutInflater.from(this)

        val tabOne: View = inflater.inflate(R.layout.item_custom_tab, null)
        // The TabLayout must already hold at least three tabs from the layout, since indexes 0 to
        // 2 are force-unwrapped here and below.
        tabs.getTabAt(0)!!.customView = tabOne
        setImageAndTextColor(tabOne, R.drawable.select_home_maroon_white, getString(R.string.to_receive))

        val tabTwo: View = inflater.inflate(R.layout.item_custom_tab, null)
        setImageAndTextColor(tabTwo, R.drawable.select_home_maroon_white, getString(R.string.completed))
        tabs.getTabAt(1)!!.customView = tabTwo

        val tabThree: View = inflater.inflate(R.layout.item_custom_tab, null)
        setImageAndTextColor(tabThree, R.drawable.select_home_maroon_white, getString(R.string.cancelled))
        tabs.getTabAt(2)!!.customView = tabThree

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab's text turns white, and an unselected one goes grey. Every tab
            // starts in text_intention until the listener recolours it.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)
                        ?.setTextColor(ContextCompat.getColor(this@MyOrderActivity, R.color.white))
                viewpager.currentItem = tab.position

            }


            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)
                        ?.setTextColor(ContextCompat.getColor(this@MyOrderActivity, R.color.grey_shade_05))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Select the second tab first so that selecting the first one fires the selection callback
        tabs.getTabAt(1)!!.select()
        tabs.getTabAt(0)!!.select()


    }


    /*
     * @desc           handling tabs icons and texts
     */
    private fun setImageAndTextColor(tabOne: View, image: Int, text: String) {
        // Expects item_custom_tab to contain ivTab and tvTab. All three tabs get the same icon and
        // differ only in label.
        val icon = tabOne.findViewById<ImageView>(R.id.ivTab)
        val textView = tabOne.findViewById<TextView>(R.id.tvTab)
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_intention))
        icon.setImageResource(image)
        textView.text = text
    }


    /*
     * @desc           settingg up view pager adapter
     */
    private fun setupViewPager() {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // Page order must match the tab labels set earlier: to_receive is PENDING, completed is
        // COMPLETED and cancelled is CANCELLED. Page titles are empty because the custom tab views
        // show the text.
        newFragment = MyOrderFragment.newInstance(Enums.OrderReqType.PENDING.toString())
        assignedFragment = MyOrderFragment.newInstance(Enums.OrderReqType.COMPLETED.toString())
        completedFragment = MyOrderFragment.newInstance(Enums.OrderReqType.CANCELLED.toString())
        adapter.addFragment(newFragment!!, "")
        adapter.addFragment(assignedFragment!!, "")
        adapter.addFragment(completedFragment!!, "")
        viewpager.adapter = adapter
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // rebuild their lists.
        viewpager.offscreenPageLimit = 3
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Selecting the tab fires onTabSelected, which sets currentItem to the page
                // already showing, so swipes and taps stay in step.
                tabs.getTabAt(position)!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    /*
     * @desc           findind views
     */
    private fun initViews() {

        tabs = findViewById(R.id.tabs)
        viewpager = findViewById(R.id.viewpager)
    }


    override fun onClick(v: View?) {
        // There are no branches, so clicks routed to this listener do nothing.
        when (v?.id) {

        }
    }


}
