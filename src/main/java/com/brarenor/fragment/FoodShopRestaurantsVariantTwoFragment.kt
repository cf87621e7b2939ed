/*
 * Shows a paged list of shops or restaurants that the hosting activity filters, fetched from the
 * shops API and shown in a RecyclerView with pull-to-refresh. The activity calls updateSubCate to
 * store the category, radius, keywords and flags; that triggers refresh, which resets paging and
 * calls callInboxListAPI, and fillData turns the stored fields into the request body. Scrolling to
 * the bottom fetches the next page from the stored offset. The list, offset, loading flag and a
 * one-permit semaphore are shared between the scroll listener, the request callbacks and refresh.
 * No request is sent until a category has been selected, because fillData dereferences it.
 */
package com.brarenor.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.activity.BaseActivity
import com.brarenor.activity.FoodShopVariantTwoActivity
import com.brarenor.activity.ShopDetailsNewActivity
import com.brarenor.adapters.RestaurantLoadVarientAdapter
import com.brarenor.model.HomeCategory
import com.brarenor.model.Shop
import com.brarenor.model.request.PromotionReq
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.Semaphore

class FoodShopRestaurantsVariantTwoFragment : BaseFragment(), View.OnClickListener {

    private var viewMain: View? = null
    /**
     * Backing list handed to the adapter; it is only cleared and appended in place and never
     * reassigned, so notifyDataSetChanged is enough for the adapter to see changes.
     */
    private var inboxList = ArrayList<Any>()
    private var linearLayoutManager: LinearLayoutManager? = null
    private var myOrderAdapter: RestaurantLoadVarientAdapter? = null
    private var rvInbox: RecyclerView? = null
    /**
     * Paging cursor: 0 requests the first page, later values come from the response's next_offset,
     * and -1 stops the scroll listener from asking for more.
     */
    private var offset: Int = 0
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Gate for load-more: set true when a response, an error or an offline check finishes, and set
     * false as soon as the scroll listener starts a next-page request, so one scroll burst fetches
     * at most one page.
     */
    private var loading: Boolean = false
    private var tvMasterSubCat: TextView? = null


    private var sSubFilter = Enums.TypeCategory.ALL.toString()
    private var type = Enums.SearchType.SHOP.toString()
    private var sCategoryType = ""
    private var typeVariant = ""
    private var selectedSubCat: HomeCategory? = null
    private val refreshLocationList = Semaphore(1)
    /**
     * Kept so cancelShopListRequest can dispose a running request before a new one starts or the
     * view goes away.
     */
    private var shopListDisposable: Disposable? = null
    /**
     * Default radius, replaced by the value passed to updateSubCate.
     */
    private var sSelectedRadius: Int? = 100
    private var isOpenNow: Boolean = false
    private var isPreOrderAllowed: Boolean = false
    private var selectedCategoryIDs: String = ""
    private var sKeywords: String = ""
    private var isCheckFreeDelivery: Boolean = false
    private var isCashless: Boolean = false


    /**
     * The arguments must hold all three strings written by newInstance; a missing key makes the
     * non-null assertions throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewMain = inflater.inflate(R.layout.fregment_restaurants, container, false)
        type = arguments!!.getString("SEARCH_TYPE")!!
        sCategoryType = arguments!!.getString("category_type")!!
        typeVariant = arguments!!.getString("variant")!!
        Log.e("typeVariant","typeVariant : "+typeVariant)
        initViewListFood(viewMain!!, this)
        initViews(viewMain!!)
        setViews()
        setAdapter()

        // A pull reloads the list with the current keywords and, inside
        // FoodShopVariantTwoActivity, also asks the activity to reload its sub categories.
        swipeRefreshLayout!!.setOnRefreshListener {
            refresh(sKeywords)
            if(mContext is FoodShopVariantTwoActivity){
                (mContext as FoodShopVariantTwoActivity).getSubMasterCat()
            }
        }
        return viewMain
    }

    /**
     * Resets to the first page and refetches, but only after a category is set; otherwise it just
     * stops the refresh spinner, since fillData needs selectedSubCat.
     */
    private fun refresh(localKeywords:String) {
        if (selectedSubCat != null) {
            inboxList.clear()
            // If no adapter exists yet, setAdapter builds one over the already cleared list.
            myOrderAdapter?.notifyDataSetChanged() ?: setAdapter()
            offset = 0
            // Cancelling first frees the semaphore permit, so the fetch below is not skipped
            // because of a request still in flight.
            cancelShopListRequest()
            callInboxListAPI(localKeywords)
        } else {
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * A disposed request never reaches its success or error callback, so the permit it holds is
     * released here; the availablePermits check keeps the count from rising above one.
     */
    private fun cancelShopListRequest() {
        shopListDisposable?.dispose()
        shopListDisposable = null
        if (refreshLocationList.availablePermits() == 0) refreshLocationList.release()
    }

    /**
     * Cancelling here stops callbacks from touching views that are about to be destroyed.
     */
    override fun onDestroyView() {
        cancelShopListRequest()
        super.onDestroyView()
    }

    private fun initViews(view: View) {
        tvMasterSubCat = view.findViewById(R.id.tvMasterSubCat)
        rvInbox = view.findViewById(R.id.rvInbox)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
    }


    /**
     * Binds a new adapter and layout manager to the RecyclerView; passing this fragment as the
     * listener routes row and button clicks to onClick.
     */
    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = LinearLayoutManager(mContext as BaseActivity)
        myOrderAdapter = RestaurantLoadVarientAdapter(inboxList, this,typeVariant.toString())
        rvInbox!!.adapter = myOrderAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox!!.isNestedScrollingEnabled = false

        rvInbox!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is enabled only while the first row is fully visible, so the
                // gesture does not compete with scrolling back up the list.
                swipeRefreshLayout!!.isEnabled = linearLayoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
                // Only downward scrolls over a non-empty list notify the activity and may trigger
                // paging.
                if (dy > 0 && inboxList.size > 0) {
                    if (activity is FoodShopVariantTwoActivity) {
                        (activity as FoodShopVariantTwoActivity).onScroll()
                    }
                    if (offset != -1) {
                        val visibleItemCount = linearLayoutManager!!.childCount
                        val totalItemCount = linearLayoutManager!!.itemCount
                        val pastVisibleItems = linearLayoutManager!!.findFirstVisibleItemPosition()
                        if (loading) {
                            // Fires once the last item is on screen; for example 5 visible rows
                            // starting at position 15 of 20 items gives 5 + 15 = 20, which is at
                            // least 20, so the next page is requested.
                            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                loading = false
                                callInboxListAPI(sKeywords)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Rows carry their Shop in the view tag; details open only for a shop with a positive id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlChatDetails -> {
                val shopInfo = v.tag as Shop?
                if (shopInfo?.id != null && shopInfo.id!! > 0) {
                    ShopDetailsNewActivity.startActivity(mContext as BaseActivity,shopInfo.id!!, "")
                }
            }
            // Retry drops what was loaded and starts again from the first page.
            R.id.btnRetry -> {
                offset = 0
                inboxList.clear()
                myOrderAdapter!!.notifyDataSetChanged()
                callInboxListAPI(sKeywords)
            }

            R.id.btnNoResultSearch -> {
                if (mContext is FoodShopVariantTwoActivity) {
                    (mContext as FoodShopVariantTwoActivity).switchTap(1)
                }
            }
        }
    }

    /**
     * The keywords passed in are the ones in effect when the request starts; the success callback
     * compares them with sKeywords, while fillData always sends sKeywords.
     */
    private fun callInboxListAPI(localKeywords:String?) {
        showProgressLoadMore(true, viewMain!!)
        if (mContext is BaseActivity) {
            if (Utils.isOnline((mContext as BaseActivity))) {
                // The semaphore has one permit, so only one shop-list request runs at a time; a
                // call made while one is in flight returns without fetching, and the success and
                // error paths, or a cancellation, release the permit so a new request can start.
                if (refreshLocationList.tryAcquire()) {
                    showNoInternet(false)
                    // The first page shows the full-screen progress unless the swipe spinner is
                    // already showing; later pages show the load-more indicator.
                    if (offset == 0) {
                        if (!swipeRefreshLayout!!.isRefreshing)
                            showProgress(true, viewMain!!)
                    } else
                        showProgressLoadMore(true, viewMain!!)
                    // The request runs on the io scheduler and results arrive on the main thread,
                    // so the list and views are updated on the UI thread.
                    shopListDisposable = MyApplication.apiService!!.getShopsListV3(fillData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            swipeRefreshLayout!!.isRefreshing = false
                            // Re-arms paging so the next scroll to the bottom can fetch again.
                            loading = true
                            showProgress(false, viewMain!!)
                            showProgressLoadMore(false, viewMain!!)
                            if (offset == 0) {
                                inboxList.clear()
                            }
                            myOrderAdapter!!.notifyDataSetChanged()
                            refreshLocationList.release()
                            // keywords changed while the request was running; reload with the current ones
                            if (localKeywords != sKeywords) {
                                offset = 0
                                inboxList.clear()
                                myOrderAdapter!!.notifyDataSetChanged()
                                callInboxListAPI(sKeywords)
                            } else {
                                // checkResponse decides whether the result counts as a success; on
                                // failure the list keeps its current contents.
                                if ((mContext as BaseActivity).checkResponse(result, false, false)) {
                                    val res = result.response()!!.body()

                                    if (offset == 0) {
                                        inboxList.clear()
                                        myOrderAdapter!!.notifyDataSetChanged()
                                    }
                                    if (res != null) {
                                        // next_offset becomes the cursor for the next page; a
                                        // value of -1 ends paging through the scroll listener's
                                        // check.
                                        offset = res.next_offset
                                        if (res.list != null) {
                                            // With keywords set, each returned shop is added only
                                            // if no Shop with the same id is already listed; for
                                            // example, with shops 3 and 7 listed and a response of
                                            // 7 and 9, only 9 is added.
                                            if (TextUtils.isEmpty(localKeywords).not()) {
                                                for (data in res.list!!) {
                                                    var isFound = false
                                                    for (shopListRPG in inboxList) {
                                                        if (shopListRPG is Shop) {
                                                            if (shopListRPG.id == data.id) {
                                                                isFound = true
                                                            }
                                                        }
                                                    }
                                                    if (isFound.not()) {
                                                        inboxList.add(data)
                                                    }
                                                }
                                            } else {
                                                // Without keywords the whole page is appended as is.
                                                inboxList.addAll(res.list!!)
                                            }
                                        }
                                    }
                                    // The empty state uses shop wording and icon when the category
                                    // type is NONE, otherwise restaurant wording; setNoResultFood
                                    // receives the list size.
                                    if (sCategoryType == Enums.HomeCategoryType.NONE.toString()) {
                                        setNoResultFood(
                                            inboxList.size,
                                            R.drawable.ic_shop,
                                            getString(R.string.no_shops_found),
                                            getString(R.string.search_products)
                                        )
                                    } else {
                                        setNoResultFood(
                                            inboxList.size,
                                            R.drawable.ic_store,
                                            getString(R.string.no_restaurants_found),
                                            getString(R.string.search_food_item)
                                        )
                                    }
                                } else {
                                    // An error code of "599" is treated as no connection and shows
                                    // the no-internet view; other errors hide it.
                                    if ((mContext as BaseActivity).getErrorCode(result.error()) == 599.toString()) {
                                        showNoInternet(true)
                                    } else {
                                        showNoInternet(false)
                                    }
                                }
                                myOrderAdapter!!.notifyDataSetChanged()
                            }
                        }, {
                            // On error the permit is released and the spinners stop, and paging is
                            // re-armed so a later scroll can try again.
                            refreshLocationList.release()
                            swipeRefreshLayout!!.isRefreshing = false
                            loading = true
                            showProgress(false, viewMain!!)
                            showProgressLoadMore(false, viewMain!!)
                        })
                }
            } else {
                // Offline, no request is made and no permit is taken; the no-internet view is
                // shown instead.
                loading = true
                showNoInternet(true)
                swipeRefreshLayout!!.isRefreshing = false
            }
        }
    }

    /**
     * Builds the request from the fragment's current state; selectedSubCat must already be set or
     * the assertions throw.
     */
    private fun fillData(): PromotionReq {
        val promotionReq = PromotionReq()
        promotionReq.offset = offset
        promotionReq.latitude = Utils.deliverToLatitude
        promotionReq.longitude = Utils.deliverToLongitude
        promotionReq.sort_by = ""
        promotionReq.keywords = sKeywords
        promotionReq.radius = sSelectedRadius
        promotionReq.search_type = type
        promotionReq.category_id = selectedSubCat!!.id
        promotionReq.parent_category_id = selectedSubCat!!.parent_category_id
        promotionReq.sub_category_ids = selectedCategoryIDs
        promotionReq.sub_filter = sSubFilter
        // Open-now and pre-order are always sent as Y or N, while free delivery and cashless are
        // sent as Y or an empty string, so those two filters are only included when switched on.
        promotionReq.is_open_now = if (isOpenNow) Enums.Raining.Y.toString() else (
            Enums.Raining.N.toString()
        )
        promotionReq.free_delivery = if (isCheckFreeDelivery) Enums.Raining.Y.toString() else ""
        promotionReq.cashless = if (isCashless) Enums.Raining.Y.toString() else ""
        promotionReq.is_pre_order_allowed = if (isPreOrderAllowed) Enums.Raining.Y.toString() else (
            Enums.Raining.N.toString()
        )
        return promotionReq
    }

    /**
     * Stores every filter from the activity and reloads only when the views exist and the category
     * has a non-empty name; otherwise the values are kept and used by the next refresh, for
     * example a pull.
     */
    fun updateSubCate(
        homeCategory: HomeCategory,
        subFilter: String,
        selectedRadius: Int,
        isOpenNowNew: Boolean,
        isPreOrderAllowedNew: Boolean,
        sCategoryIDs: String,
        search: String,
        isCheckFreeDeliveryLocal: Boolean,
        isCashlessLocal: Boolean
    ) {
        isCheckFreeDelivery = isCheckFreeDeliveryLocal
        isCashless = isCashlessLocal
        sKeywords = search
        isOpenNow = isOpenNowNew
        isPreOrderAllowed = isPreOrderAllowedNew
        sSubFilter = subFilter
        selectedSubCat = homeCategory
        sSelectedRadius = selectedRadius
        selectedCategoryIDs = sCategoryIDs
        if (tvMasterSubCat != null) {
            if (homeCategory.name != null && TextUtils.isEmpty(homeCategory.name).not()) {
                tvMasterSubCat!!.text = homeCategory.name
                refresh(sKeywords)
            }
        }
    }


    private fun setViews() {}

    companion object {
        /**
         * The Boolean variant is stored as the string "true" or "false", which onCreateView reads
         * back and passes to the adapter; the Bundle capacity is only an initial size, so three
         * entries still fit.
         */
        fun newInstance(searchType: String, sCategoryType:String, typeVariant:Boolean): FoodShopRestaurantsVariantTwoFragment {
            val fragment = FoodShopRestaurantsVariantTwoFragment()
            val bundle = Bundle(1)
            bundle.putString("SEARCH_TYPE", searchType)
            bundle.putString("category_type", sCategoryType)
            bundle.putString("variant", typeVariant.toString())
            fragment.arguments = bundle

            return fragment
        }
    }
}
