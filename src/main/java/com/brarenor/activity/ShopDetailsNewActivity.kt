/*
 * Loads one shop from the SHOP_ID extra and lays it out. callShopDetailsAPI sends a signed
 * ShopReq, then setShop fills the header views, the banner pager and the menu tabs. onClick tries
 * the cart bar first and then this screen's own views. The timing and offer sheets open on demand
 * from loaded data. Cart counts refresh on request 117, while cart broadcasts only reload an open
 * popup. A companion field gives the menu fragments this screen's click listener; it is set in
 * onCreate and cleared in onDestroy only if it still points here.
 */
package com.brarenor.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.brarenor.R
import com.brarenor.adapters.BannerAdapter
import com.brarenor.adapters.ViewHolderListAdapter
import com.brarenor.adapters.ViewPagerAdapter
import com.brarenor.fragment.ShopCategoryMenuFragment
import com.brarenor.model.Promotion
import com.brarenor.model.Shop
import com.brarenor.model.ShopResponse
import com.brarenor.model.ShopTimingDayData
import com.brarenor.model.request.ShopReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.viewholder.ShopTimingDayVH
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.viewpagerindicator.LinePageIndicator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

/**
 * A shop: its banners, details and opening hours, one menu tab per menu category (ShopCategoryMenuFragment)
 * and the cart bar.
 */
class ShopDetailsNewActivity : ShopCartBaseActivity() {
    /**
     * Bound in initViews, which onCreate runs before any network call.
     */
    private lateinit var tabs: TabLayout
    private lateinit var viewpager: ViewPager
    private lateinit var viewPagerHome: ViewPager
    private lateinit var pageHomeIndicator: LinePageIndicator
    private lateinit var llPager: LinearLayout
    private lateinit var llShopDetails: LinearLayout
    private lateinit var pbNew: ProgressBar
    private lateinit var tvName: TextView
    private lateinit var tvAddress: TextView
    private lateinit var tvDistance: TextView
    private lateinit var tvRateCount: TextView
    private lateinit var tvOpenTime: TextView
    private lateinit var tvClosed: TextView
    private lateinit var tvContectNumber: TextView
    private lateinit var tvEmail: TextView
    private lateinit var tvOfferTag: TextView
    private lateinit var tvSubsidisedFee: TextView
    /**
     * 0 when the extra is missing, and it is then sent as is in every request.
     */
    private var shopId = 0
    /**
     * Null until details load, so a tap on the offer tag does nothing before then.
     */
    private var shop: Shop? = null
    /**
     * Backing list of BannerAdapter, refilled in place so the same adapter can be notified.
     */
    private val promotionList = ArrayList<Promotion>()
    /**
     * Holds only the latest timing request, disposed in onDestroy.
     */
    private var timingDisposable: Disposable? = null

    /**
     * The layout must also contain the cart bar ids that initCartViews looks up.
     */
    override fun getLayoutRes(): Int = R.layout.activity_shop_details_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Static slot; opening a second shop screen overwrites it with the newer one.
        mViewOnClick = this
        shopId = intent.getIntExtra("SHOP_ID", 0)
        setStatusBarGradiant()
        initViewList(this)
        setToolBar("")
        setScreenName("Shop Details")
        // Views first, then the cart bar, then the request, because setShop and showCartCount
        // write to these views.
        initViews()
        initCartViews()
        callShopDetailsAPI()
    }

    override fun onDestroy() {
        timingDisposable?.dispose()
        // The identity check keeps an older screen's destroy from clearing a newer screen's
        // listener.
        if (mViewOnClick === this) mViewOnClick = null
        super.onDestroy()
    }

    private fun initViews() {
        tabs = findViewById(R.id.tabs)
        viewpager = findViewById(R.id.viewpager)
        viewPagerHome = findViewById(R.id.viewPagerHome)
        pageHomeIndicator = findViewById(R.id.pageHomeIndicator)
        llPager = findViewById(R.id.llPager)
        llShopDetails = findViewById(R.id.llShopDetails)
        pbNew = findViewById(R.id.pbNew)
        tvName = findViewById(R.id.tvName)
        tvAddress = findViewById(R.id.tvAddress)
        tvDistance = findViewById(R.id.tvDistance)
        tvRateCount = findViewById(R.id.tvRateCount)
        tvOpenTime = findViewById(R.id.tvOpenTime)
        tvClosed = findViewById(R.id.tvClosed)
        tvContectNumber = findViewById(R.id.tvContectNumber)
        tvEmail = findViewById(R.id.tvEmail)
        tvOfferTag = findViewById(R.id.tvOfferTag)
        tvSubsidisedFee = findViewById(R.id.tvSubsidisedFee)
        // These views, plus any with ids handled in onClick, all route through this activity's
        // onClick.
        for (view in listOf(tvContectNumber, tvEmail, tvOfferTag, findViewById<View>(R.id.tvSeeDetails))) {
            view.setOnClickListener(this)
        }
        // Attached while the list is empty, and setShop fills it later.
        viewPagerHome.adapter = BannerAdapter(this, promotionList, this)
        // Both stay hidden until details arrive.
        llShopDetails.visibility = View.GONE
        llPager.visibility = View.GONE
    }

    /**
     * Builds a fresh request each call, so the timestamp and key are always new; the key also
     * mixes in shopId, unlike the cart key.
     */
    private fun fillShopReq(): ShopReq {
        val req = ShopReq()
        req.timestamp = DateFormatter.getTimeStamp()
        // Needs a stored user response, and a null "type" extra is passed on as null.
        req.key = Utils.getMd5For("" + Prefs.userResponse!!.id + shopId + req.timestamp + "YOUR_API_SALT")
        req.shop_id = shopId
        req.latitude = Utils.myLatitude
        req.longitude = Utils.myLongitude
        req.type = intent.getStringExtra("type")
        return req
    }

    /**
     * Offline shows the no-internet state, and btnRetry calls this again.
     */
    private fun callShopDetailsAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            pbNew.visibility = View.VISIBLE
            MyApplication.apiService!!.ordersShopDetailsV2(fillShopReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    pbNew.visibility = View.GONE
                    if (checkResponse(response, true, false)) {
                        response.response()?.body()?.result?.let { setShop(it) }
                    } else if (getErrorCode(response.error()) == 599.toString()) {
                        showNoInternet(true)
                    }
                }) { throwable ->
                    pbNew.visibility = View.GONE
                    // The throwable is wrapped as a Result.error so the same checkResponse path
                    // reports it.
                    checkResponse(Result.error<ShopResponse>(throwable), true, false)
                }
        } else {
            showNoInternet(true)
        }
    }

    private fun setShop(data: Shop) {
        shop = data
        setToolBar(data.name ?: "")
        llShopDetails.visibility = View.VISIBLE
        tvName.text = data.name ?: ""
        tvAddress.text = data.address ?: ""
        tvRateCount.text = data.category_name ?: ""
        tvOpenTime.text = data.time_strip ?: ""
        tvContectNumber.text = data.contact_number ?: ""
        tvEmail.text = data.email ?: ""
        showIf(tvRateCount, !data.category_name.isNullOrEmpty())
        showIf(tvContectNumber, !data.contact_number.isNullOrEmpty())
        showIf(tvEmail, !data.email.isNullOrEmpty())
        // Only a positive distance is shown, converted from miles to kilometres and prefixed with
        // a bullet.
        showIf(tvDistance, data.distance != null && data.distance!! > 0)
        if (data.distance != null && data.distance!! > 0) {
            tvDistance.text = "\u2022 " + Utils.getFormattedNew(Utils.milesToKilometers(data.distance!!)) + " KM"
        }
        // Closed shows if either is_closed is Y or the open status is CLOSED.
        showIf(tvClosed, data.is_closed == Enums.Raining.Y.toString() || data.shop_open_status == Enums.Status.CLOSED.toString())
        val isPromotion = data.is_promotion_available == Enums.Raining.Y.toString()
        // discounted_percentage is preferred. For example, a null discount with a max of "20%"
        // shows "20%" when a promotion is available.
        val discount = if (!data.discounted_percentage.isNullOrEmpty()) data.discounted_percentage else data.max_promotion_perecntage
        showIf(tvOfferTag, isPromotion && !discount.isNullOrEmpty())
        // Set even while hidden, because showOfferDialog reuses this text as its fallback message.
        tvOfferTag.text = discount ?: ""
        val isSubsidised = data.is_subsidised_fee_enabled == Enums.Raining.Y.toString() && !data.subsidised_fee.isNullOrEmpty()
        showIf(tvSubsidisedFee, isSubsidised)
        // For example, a subsidised_fee of "50" reads "50% Off on delivery fee".
        tvSubsidisedFee.text = if (isSubsidised) data.subsidised_fee + "% Off on delivery fee" else ""
        promotionList.clear()
        data.images?.let { promotionList.addAll(it) }
        viewPagerHome.adapter!!.notifyDataSetChanged()
        // The indicator is bound again after the data change so it counts the new pages.
        pageHomeIndicator.setViewPager(viewPagerHome)
        showIf(llPager, promotionList.isNotEmpty())
        setupMenuTabs(data)
    }

    private fun showIf(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** One tab per menu category; opened for a result, menu items are opened for a result too. */
    private fun setupMenuTabs(data: Shop) {
        // A new adapter on each call replaces any tabs from an earlier load.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        data.menu_categories?.forEach {
            // A category without an id is passed as 0, and its name defaults to an empty title.
            adapter.addFragment(ShopCategoryMenuFragment.newInstance(it.id ?: 0, shopId, 0, callingActivity != null), it.name ?: "")
        }
        viewpager.adapter = adapter
        tabs.setupWithViewPager(viewpager)
        // The tab strip is hidden when there is only one category or none.
        showIf(tabs, adapter.count > 1)
        setNoResult(adapter.count, R.mipmap.ic_launcher, getString(R.string.no_menu_found), getString(R.string.no_menu_found))
    }

    /**
     * Offline skips the request without showing progress.
     */
    private fun callShopTimingAPI() {
        if (!Utils.isOnline(this)) return
        showProgress(true)
        // Stored so onDestroy can dispose it; doOnError hides the progress before the error
        // consumer runs.
        timingDisposable = MyApplication.apiService!!.shopsTimings(fillShopReq())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { showProgress(false) }
            .subscribe({ response ->
                showProgress(false)
                if (checkResponse(response, true, false)) {
                    response.response()?.body()?.result?.let { timing ->
                        val days = ArrayList<ShopTimingDayData>()
                        // Days are always listed Monday first in this fixed order, and a day's
                        // list may be null.
                        for ((title, list) in listOf("MON" to timing.MON, "TUE" to timing.TUE, "WED" to timing.WED,
                                "THU" to timing.THU, "FRI" to timing.FRI, "SAT" to timing.SAT, "SUN" to timing.SUN)) {
                            val day = ShopTimingDayData()
                            day.title = title
                            day.listTiming = list
                            days.add(day)
                        }
                        // Each successful load opens a new sheet, so repeated taps stack sheets.
                        showTimingDialog(days)
                    }
                }
            }, ShopTimingErrorConsumer)
    }

    private fun showTimingDialog(days: ArrayList<ShopTimingDayData>) {
        val view = layoutInflater.inflate(R.layout.layout_timing_shop, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        val rvTiming = view.findViewById<RecyclerView>(R.id.rvTiming)
        rvTiming.layoutManager = WrapContentLinearLayoutManager(this)
        // The adapter builds a ShopTimingDayVH for each day row.
        rvTiming.adapter = ViewHolderListAdapter(days, R.layout.item_shop_timing) { ShopTimingDayVH(it, this) }
        view.findViewById<View>(R.id.rlClose).setOnClickListener(BottomSheetDismissListener(dialog))
        dialog.show()
    }

    private fun showOfferDialog(data: Shop) {
        val view = layoutInflater.inflate(R.layout.layout_show_offer, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        view.findViewById<TextView>(R.id.tvMenuName).text = data.name ?: ""
        // The shop's promotion_condition is preferred, with the offer tag's text as the fallback.
        view.findViewById<TextView>(R.id.tvMessage).text = if (data.promotion_condition.isNullOrEmpty()) tvOfferTag.text else data.promotion_condition
        view.findViewById<View>(R.id.rlClose).setOnClickListener(BottomSheetDismissListener(dialog))
        dialog.show()
    }

    override fun onCartChanged(menuId: Int, quantity: Int, actionType: String?, cartId: Int, isClearAll: Boolean) {
        // The menu fragments refresh the count; an open cart popup is reloaded here.
        if (isCartPopupShowing) callOrderCartList()
    }

    override fun onClick(v: View) {
        // Cart bar and popup clicks are consumed first.
        if (onCartClick(v)) return
        when (v.id) {
            R.id.btnRetry -> callShopDetailsAPI()
            R.id.tvSeeDetails -> callShopTimingAPI()
            R.id.tvOfferTag -> shop?.let { showOfferDialog(it) }
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is used.
            R.id.tvContectNumber -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvContectNumber.text)))
            R.id.tvEmail -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + tvEmail.text)))
            // Banner clicks carry their Promotion in the tag, and an empty image path is ignored.
            R.id.ivStory -> (v.tag as Promotion?)?.image?.let { if (it.isNotEmpty()) FullImageActivity.startActivity(this, it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A menu item opened from a tab (request 117) may have changed the cart.
        if (requestCode == 117) getCartItemCount()
    }

    companion object {
        /**
         * Holds the live activity until its onDestroy clears it.
         */
        private var mViewOnClick: View.OnClickListener? = null

        /** The click listener of the open shop screen, for its menu tabs. */
        fun getMViewOnClick(): View.OnClickListener? = mViewOnClick

        /**
         * Opened this way, callingActivity is null, so the order button goes to checkout.
         */
        fun startActivity(activity: BaseActivity, shopId: Int, type: String) {
            val intent = Intent(activity, ShopDetailsNewActivity::class.java)
            intent.putExtra("SHOP_ID", shopId)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }

        /**
         * Opened for a result, callingActivity is set, which makes the order button finish, puts
         * the tabs in result mode and returns RESULT_OK.
         */
        fun startActivityForResult(activity: BaseActivity, shopId: Int, type: String, requestCode: Int) {
            val intent = Intent(activity, ShopDetailsNewActivity::class.java)
            intent.putExtra("SHOP_ID", shopId)
            intent.putExtra("type", type)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
