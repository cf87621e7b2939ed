/*
 * Shows a paged list of shops, fetched from a free-delivery endpoint or, when opened with FROM set
 * to From.ADS, from a shop list endpoint filtered by merchant_id. refresh empties the list, resets
 * offset to 0 and fetches the first page, and the scroll listener fetches later pages when the
 * user reaches the bottom. The loading flag gates paging: it is cleared just before a load-more
 * request and set again by every response, error or offline outcome. Each successful response
 * appends to inboxList, stores next_offset, and notifies the adapter.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.FreeDeliveryBannerAdapter
import com.brarenor.model.Shop
import com.brarenor.model.ShopListResponse
import com.brarenor.model.request.PromotionReq
import com.brarenor.utils.MyApplication
import com.brarenor.utils.SimpleDividerItemDecoration
import com.brarenor.utils.Utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import retrofit2.adapter.rxjava2.Result

class FreeDeliveryActivity : BaseActivity(), View.OnClickListener {
    private var rvInbox: RecyclerView? = null
    private var inboxAdapter: FreeDeliveryBannerAdapter? = null

    /**
     * Passed to the adapter at creation; the code appends to or clears this list and then calls
     * notifyDataSetChanged.
     */
    private var inboxList = ArrayList<Shop>()

    /**
     * False until the first response arrives and while a load-more request is in flight, which
     * keeps the scroll listener from requesting another page.
     */
    private var loading: Boolean = false
    /**
     * Offset of the next page to request: 0 means the first page, and -1 stops further paging.
     */
    private var offset: Int = 0
    /**
     * From.ADS selects the merchant shop endpoint and the promotions title; any other value uses
     * the free-delivery endpoint and title.
     */
    private var comeFrom: Int? = 0
    private var shopID: Int? = 0
    private var menuID: Int? = 0
    private var merchantId: Int = 0
    private var linearLayoutManager: LinearLayoutManager? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var nestedScroll: NestedScrollView? = null
    private lateinit var flFilter: FrameLayout
    override fun getLayoutRes(): Int {
        return R.layout.activity_free_delivery
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the title is chosen, since comeFrom decides it.
        initData()
        flFilter = findViewById(R.id.flFilter)
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(if (comeFrom != null && comeFrom == From.ADS) getString(R.string.promotions) else getString(R.string.free_deliveries_home))
        setScreenName(if (comeFrom != null && comeFrom == From.ADS) getString(R.string.promotions) else getString(R.string.free_deliveries_home))
        // initViews must precede setAdapter, which dereferences rvInbox and nestedScroll with !!.
        initViews()
        setViews()
        setAdapter()
        // Runs after setAdapter so the response callback finds inboxAdapter and swipeRefreshLayout
        // already set.
        refresh()
        swipeRefreshLayout!!.setOnRefreshListener { refresh() }
    }

    private fun initData() {
        // Missing extras default to 0, so an intent without FROM behaves as From.OTHER.
        comeFrom = intent.getIntExtra("FROM", 0)
        shopID = intent.getIntExtra("SHOP_ID", 0)
        menuID = intent.getIntExtra("MENU_ID", 0)
        merchantId = intent.getIntExtra("merchant_id", 0)
    }

    fun refresh() {
        // The list stays empty while the first page loads; loading is not reset here.
        inboxList.clear()
        inboxAdapter?.notifyDataSetChanged()
        offset = 0
        callFreeDeliveryOrMerchantShopAPI()
    }

    private fun initViews() {
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
    }

    private fun setViews() {
        flFilter.setOnClickListener(this)
    }

    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = LinearLayoutManager(this)
        inboxAdapter = FreeDeliveryBannerAdapter(inboxList, this)
        rvInbox!!.adapter = inboxAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox?.addItemDecoration(SimpleDividerItemDecoration(this))
        // With nested scrolling off, the outer NestedScrollView does the scrolling, so paging
        // listens to its scroll events.
        rvInbox!!.isNestedScrollingEnabled = false

        nestedScroll!!.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                if (v.getChildAt(v.childCount - 1) != null) {
                    // True only when scrolling down at the bottom: content 2000 px tall in an 800
                    // px view triggers once scrollY reaches 1200.
                    if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) && scrollY > oldScrollY) {

                        val visibleItemCount = linearLayoutManager!!.childCount
                        val totalItemCount = linearLayoutManager!!.itemCount
                        val pastVisibleItems = linearLayoutManager!!.findFirstVisibleItemPosition()

                        // Pages only when rows exist, the server has not returned offset -1, and
                        // no page request is pending.
                        if (inboxList.size > 0 && offset != -1 && loading) {
                            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                // Cleared before the call so further scroll events do not request
                                // the same page again.
                                loading = false
                                callFreeDeliveryOrMerchantShopAPI()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnRetry -> refresh()
            R.id.containerFreeDelivery -> {
                (v.tag as Shop?)?.let {
                    ShopDetailsNewActivity.startActivity(this, it.id!!, "")
                }
            }
        }
    }

    /**
     * When offline, it only re-arms paging and shows the no-internet view; when online, it builds
     * a PromotionReq from offset and the stored location.
     */
    private fun callFreeDeliveryOrMerchantShopAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // On the first page, full progress is shown unless the swipe spinner is already
            // visible; later pages use the load-more spinner.
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing)
                    showProgress(true)
            } else {
                showProgressLoadMore(true)
            }
            val req = PromotionReq()
            req.offset = offset
            req.latitude = Utils.myLatitude
            req.longitude = Utils.myLongitude
            val apiService: Observable<Result<ShopListResponse>>
            // A null or non-ADS comeFrom uses the free-delivery endpoint; ADS adds merchant_id and
            // uses the V3 shop list.
            if (comeFrom == null || comeFrom != From.ADS) {
                apiService = MyApplication.apiService!!.getFreeDeliveryShop(req)
            } else {
                req.merchant_id = merchantId
                apiService = MyApplication.apiService!!.getShopsListV3(req)
            }
            // Work runs on the io scheduler and results arrive on the main thread, because the
            // callbacks touch views.
            apiService.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        swipeRefreshLayout!!.isRefreshing = false
                        // Set on every response, including failures, so scrolling can request
                        // again.
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        if (checkResponse(result, false, false)) {
                            // offset moves only when a body exists; next_offset becomes the next
                            // request's offset, and -1 ends paging.
                            result.response()!!.body()?.let {
                                it.list?.let { notification ->
                                    if (!notification.isEmpty()) {
                                        inboxList.addAll(notification)
                                    }
                                }
                                offset = it.next_offset
                            }
                            inboxAdapter!!.notifyDataSetChanged()

                            // Called with the total row count after appending, not this page's
                            // count.
                            setNoResult(inboxList.size, R.mipmap.ic_launcher, getString(R.string.no_shops_found), getString(R.string.no_shops_found))
                        } else if (getErrorCode(result.error()) == 599.toString()) {
                            // 599 is the no-internet error code
                            showNoInternet(true)
                        } else {
                            showNoInternet(false)
                        }
                    }, { throwable ->
                        swipeRefreshLayout!!.isRefreshing = false
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        // The throwable is wrapped as a Result so checkResponse handles it like an
                        // error response.
                        checkResponse(Result.error(throwable), true, false)
                    })
        } else {
            // Re-armed so a later scroll can retry once the device is back online.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    companion object {
        /**
         * This overload sends no merchant_id, so merchantId stays 0.
         */
        fun startActivity(activity: BaseActivity, from: Int, shop_id: Int, menu_id: Int) {
            val intent = Intent(activity, FreeDeliveryActivity::class.java)
            intent.putExtra("FROM", from)
            intent.putExtra("SHOP_ID", shop_id)
            intent.putExtra("MENU_ID", menu_id)
            activity.startActivity(intent)
        }

        /**
         * When from is From.ADS, merchantId is sent as merchant_id on the V3 request.
         */
        fun startActivity(activity: BaseActivity, from: Int, merchantId: Int) {
            val intent = Intent(activity, FreeDeliveryActivity::class.java)
            intent.putExtra("FROM", from)
            intent.putExtra("merchant_id", merchantId)
            activity.startActivity(intent)
        }

        /**
         * Values for the FROM extra.
         */
        object From {
            const val OTHER = 0
            const val ADS = 1
        }
    }
}
