/*
 * Hosts a three-tab order screen in which each tab has a custom icon-and-label view and a
 * ViewPager holds one MyOrderFragment per order state: pending, completed and cancelled.
 * onCreateView must call initViews first, since setTabIcons and setupViewPager use the lateinit
 * tabs and viewpager. Tabs and pages drive each other: choosing a tab moves the pager, and swiping
 * selects the matching tab. The selected tab's label turns white and the one it leaves turns grey.
 */
package com.brarenor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.brarenor.R
import com.brarenor.activity.BaseActivity
import com.brarenor.adapters.ViewPagerAdapter
import com.brarenor.utils.Enums
import com.google.android.material.tabs.TabLayout

class HomeOrderFragment: BaseFragment(), View.OnClickListener {

  private var viewMain: View? = null
  private lateinit var viewpager: ViewPager
  private lateinit var tabs: TabLayout

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    viewMain = inflater.inflate(R.layout.fragment_home_order, container, false)
    initViews()
    setTabIcons()
    setupViewPager()
    return viewMain!!
  }

  private fun setTabIcons() {
    // Assumes the layout's TabLayout already holds three tabs; otherwise getTabAt returns null and
    // the !! throws.
    val tabOne = LayoutInflater.from(mContext as BaseActivity).inflate(R.layout.item_custom_tab, null)
    tabs.getTabAt(0)!!.setCustomView(tabOne)
    setImageAndTextColor(tabOne, R.drawable.select_home_maroon_white, getString(R.string.to_receive))

    val taTwo = LayoutInflater.from(mContext as BaseActivity).inflate(R.layout.item_custom_tab, null)
    tabs.getTabAt(1)!!.setCustomView(taTwo)
    setImageAndTextColor(taTwo, R.drawable.select_home_maroon_white, getString(R.string.completed))

    val tabThree = LayoutInflater.from(mContext as BaseActivity).inflate(R.layout.item_custom_tab, null)
    tabs.getTabAt(2)!!.setCustomView(tabThree)
    setImageAndTextColor(tabThree, R.drawable.select_home_maroon_white, getString(R.string.cancelled))

    tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        // Throws if the tab's custom view is missing or lacks tvTab.
        val view = tab.customView?.findViewById<TextView>(R.id.tvTab) ?: throw TypeCastException("null cannot be cast to non-null type android.widget.TextView")
        val mContext = mContext as BaseActivity
        view.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        // Tab positions match the page order added in setupViewPager.
        viewpager.setCurrentItem(tab.position)
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
        val view = tab.customView?.findViewById<TextView>(R.id.tvTab) ?: throw TypeCastException("null cannot be cast to non-null type android.widget.TextView")
        val mContext = mContext as BaseActivity
        view.setTextColor(ContextCompat.getColor(mContext, R.color.grey_shade_05))
      }

      override fun onTabReselected(tab: TabLayout.Tab) {

      }
    })

    // Tab 0 is already selected once the tabs exist, so selecting it alone would not fire
    // onTabSelected. Switching to tab 1 first makes the next call fire it, which whitens tab 0's
    // label and syncs the pager.
    tabs.getTabAt(1)!!.select() //call once
    tabs.getTabAt(0)!!.select() //call again
  }

  private fun setImageAndTextColor(view: View, image: Int, text: String) {
    val ivTab = view.findViewById<View>(R.id.ivTab) as ImageView
    val tvTab = view.findViewById<View>(R.id.tvTab) as TextView
    tvTab.setTextColor(ContextCompat.getColor(mContext as BaseActivity, R.color.text_intention))
    ivTab.setImageResource(image)
    tvTab.text = text
  }

  private fun setupViewPager() {
    val adapter = ViewPagerAdapter(
        childFragmentManager)
    adapter.addFragment(MyOrderFragment.newInstance(Enums.OrderReqType.PENDING.toString()), "")
    adapter.addFragment(MyOrderFragment.newInstance(Enums.OrderReqType.COMPLETED.toString()), "")
    adapter.addFragment(MyOrderFragment.newInstance(Enums.OrderReqType.CANCELLED.toString()), "")
    viewpager.adapter = adapter
    // A limit of 3 covers both other pages, so no order list is destroyed while swiping.
    viewpager.offscreenPageLimit = 3

    viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {}
      override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int
      ) {
      }

      override fun onPageSelected(position: Int) {
        // The onTabSelected this triggers sets the pager to the page it is already on, so the two
        // listeners do not loop.
        tabs.getTabAt(position)!!.select()
      }
    })

  }

  private fun initViews() {
    tabs = viewMain!!.findViewById(R.id.tabs)
    viewpager = viewMain!!.findViewById(R.id.viewpager)
  }

  override fun onClick(v: View?) {
    when (v?.id) {
    }
  }

}
