/*
 * Shows a paged list of shops from the shop-list API, filtered by values the host activity pushes
 * in. updateSubCate stores the filters and calls refresh. refresh clears the list, resets the
 * offset, cancels any running request and calls callInboxListAPI. That method builds a
 * PromotionReq with fillData, runs it on the io scheduler and handles the result on the main
 * thread, filling inboxList, which the adapter shares. A scroll listener asks for the next page
 * near the end of the list. The semaphore and disposable are shared state that
 * cancelShopListRequest resets, and nothing loads until updateSubCate has set selectedSubCat.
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
import com.brarenor.activity.FoodShopVariantOneActivity
import com.brarenor.activity.ShopDetailsNewActivity
import com.brarenor.adapters.RestaurantLoadVarientAdapter
import com.brarenor.model.HomeCategory
import com.brarenor.model.Shop
import com.brarenor.model.ShopListResponse
import com.brarenor.model.request.PromotionReq
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Semaphore
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

class FoodShopRestaurantsVariantOneFragment : BaseFragment(), View.OnClickListener {
    private var viewMain: View? = null
    private var selectedSubCat: HomeCategory? = null
    private var rvInbox: RecyclerView? = null
    private var tvMasterSubCat: TextView? = null
    private var myOrderAdapter: RestaurantLoadVarientAdapter? = null
    /**
     * Page offset sent with each request: 0 means the first page. The response's next_offset
     * replaces it, and -1 stops the scroll listener from asking for more.
     */
    private var offset = 0
    /**
     * True means another page may be requested. Each response, error or offline check sets it
     * true, and the scroll listener sets it false before calling the API, so each response allows
     * at most one scroll-triggered request.
     */
    private var loading = false
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * The adapter holds this same list, so every change to it is followed by notifyDataSetChanged.
     */
    private var inboxList: ArrayList<Any> = ArrayList<Any>()
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var sSubFilter: String? = Enums.TypeCategory.ALL.toString()
    private var type: String? = Enums.SearchType.SHOP.toString()
    private var sCategoryType: String? = ""
    private var typeVariant: String? = ""
    private val refreshLocationList = Semaphore(1)
    private var shopListDisposable: Disposable? = null
    /**
     * Sent as the request's radius until updateSubCate replaces it.
     */
    private var sSelectedRadius: Int? = 100
    private var isOpenNow: Boolean? = false
    private var isPreOrderAllowed: Boolean? = false
    private var selectedCategoryIDs: String? = ""
    private var sKeywords: String? = ""
    private var isCheckFreeDelivery: Boolean? = false
    private var isCashless: Boolean? = false

    public fun getMyOrderAdapter(): RestaurantLoadVarientAdapter? {
        return myOrderAdapter
    }

    public fun setMyOrderAdapter(myOrderAdapter: RestaurantLoadVarientAdapter?) {
        this.myOrderAdapter = myOrderAdapter
    }

    companion object {
        /**
         * onCreateView reads all three arguments with !!, so the fragment must be created here.
         * The Boolean variant is stored as the string "true" or "false".
         */
        fun newInstance(searchType: String, sCategoryType: String, typeVariant: Boolean): FoodShopRestaurantsVariantOneFragment {

            val fragment = FoodShopRestaurantsVariantOneFragment()
            val bundle = Bundle(1)
            bundle.putString("SEARCH_TYPE", searchType)
            bundle.putString("category_type", sCategoryType)
            bundle.putString("variant", typeVariant.toString())
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        viewMain = inflater.inflate(R.layout.fregment_restaurants, container, false)
        // Throws if the fragment was created without these arguments.
        type = arguments!!.getString("SEARCH_TYPE")!!
        sCategoryType = arguments!!.getString("category_type")!!
        typeVariant = arguments!!.getString("variant")!!
        Log.e("typeVariant", "typeVariant : " + typeVariant)
        initViewListFood(viewMain!!, this)
        initViews(viewMain!!)
        setViews()
        setAdapter()
        // Pull-to-refresh reloads with the current keywords. When the host is
        // FoodShopVariantOneActivity, it also asks the activity to reload its sub-master
        // categories.
        swipeRefreshLayout!!.setOnRefreshListener {

            refresh(sKeywords!!)
            if (mContext is FoodShopVariantOneActivity) (mContext as FoodShopVariantOneActivity).getSubMasterCat()
        }
        return viewMain
    }

    /**
     * Without a selected category it only stops the spinner, because fillData dereferences
     * selectedSubCat with !!. The cancel must come before the call: it frees the semaphore, and
     * without that tryAcquire would fail and the refresh would load nothing.
     */
    private fun refresh(localKeywords: String) {
        if (selectedSubCat != null) {
            inboxList!!.clear()
            if (myOrderAdapter != null) myOrderAdapter!!.notifyDataSetChanged() else setAdapter()
            offset = 0
            cancelShopListRequest()
            callInboxListAPI(localKeywords)
        } else {
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    private fun cancelShopListRequest() {
        shopListDisposable?.dispose()
        shopListDisposable = null
        // Releases only while the permit is taken, so the count never goes above one.
        if (refreshLocationList.availablePermits() == 0) refreshLocationList.release()
    }

    /**
     * Disposing here keeps the result handlers from touching views after the view is destroyed.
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
     * Clears the list and attaches a new adapter that shares inboxList, with this fragment as its
     * click listener.
     */
    private fun setAdapter() {
        inboxList!!.clear()
        linearLayoutManager = LinearLayoutManager(mContext as BaseActivity)
        myOrderAdapter = RestaurantLoadVarientAdapter(inboxList, this, typeVariant!!)
        rvInbox!!.adapter = myOrderAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox!!.isNestedScrollingEnabled = false
        rvInbox!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is enabled only while the first item is fully visible, so
                // pulling mid-list scrolls instead of refreshing.
                swipeRefreshLayout!!.isEnabled =
                    linearLayoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
                // Only downward scrolls over a non-empty list page. For example, with 5 children,
                // first visible position 15 and 20 items, 5 + 15 >= 20, so the next page is
                // requested.
                if (dy > 0) {
                    if (inboxList!!.size > 0) {
                        if (activity is FoodShopVariantOneActivity) (activity as FoodShopVariantOneActivity).onScroll()
                        if (offset != -1) {
                            val visibleItemCount = linearLayoutManager!!.getChildCount()
                            val totalItemCount = linearLayoutManager!!.getItemCount()
                            val pastVisibleItems = linearLayoutManager!!.findFirstVisibleItemPosition()
                            if (loading) {
                                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                    loading = false
                                    callInboxListAPI(sKeywords)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * The adapter sets these views' click listener to this fragment. The rlChatDetails tag carries
     * the Shop, and its details open only when the id is positive.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rlChatDetails -> {
                val item = v.tag as Shop?
                if (item?.id != null && item.id!! > 0) ShopDetailsNewActivity.startActivity(
                    mContext as BaseActivity,
                    item.id!!, ""
                )
            }
            // Retry drops what is shown and starts again from the first page.
            R.id.btnRetry -> {
                offset = 0
                inboxList!!.clear()
                myOrderAdapter!!.notifyDataSetChanged()
                callInboxListAPI(sKeywords)
            }
            // Asks the host activity to switch to tab 1.
            R.id.btnNoResultSearch ->
                if (mContext is FoodShopVariantOneActivity) (mContext as FoodShopVariantOneActivity).switchTap(
                    1
                )
        }
    }

    /**
     * localKeywords is the keyword snapshot this request was made for. The success handler
     * compares it with sKeywords.
     */
    private fun callInboxListAPI(localKeywords: String?) {
        showProgressLoadMore(true, viewMain!!)
        if (mContext !is BaseActivity) return
        // Offline: loading is set true so a later scroll can try again.
        if (!Utils.isOnline(mContext as BaseActivity)) {
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
            return
        }
        // The semaphore has one permit, so only one shop-list request runs at a time; a second
        // call while one is in flight returns without loading anything. The success and error
        // handlers, or cancelShopListRequest, release it.
        if (!refreshLocationList.tryAcquire()) return
        showNoInternet(false)
        // The first page shows the full progress view unless the swipe spinner is already showing.
        // Later pages show the load-more indicator.
        if (offset == 0) {
            if (!swipeRefreshLayout!!.isRefreshing) showProgress(true, viewMain!!)
        } else showProgressLoadMore(true, viewMain!!)
        // fillData reads the fields at this moment, so changes made later only affect the next
        // request.
        shopListDisposable = MyApplication.apiService!!.getShopsListV3(fillData())
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({ response: Result<ShopListResponse>? ->
                swipeRefreshLayout!!.isRefreshing = false
                loading = true
                showProgress(false, viewMain!!)
                showProgressLoadMore(false, viewMain!!)
                // A first-page response replaces the list instead of appending to it.
                if (offset == 0) inboxList!!.clear()
                myOrderAdapter!!.notifyDataSetChanged()
                refreshLocationList.release()
                // keywords changed while this request was running: start again from the first page
                if (localKeywords != sKeywords) {
                    offset = 0
                    inboxList!!.clear()
                    myOrderAdapter!!.notifyDataSetChanged()
                    callInboxListAPI(sKeywords)
                    return@subscribe
                }
                // If checkResponse rejects the response, the no-internet view is shown only when
                // the error code equals the string "599".
                if ((mContext as BaseActivity?)!!.checkResponse(response, false, false)) {
                    val response1: Response<ShopListResponse?>? = response?.response()
                    val body = response1?.body()
                    if (offset == 0) {
                        inboxList!!.clear()
                        myOrderAdapter!!.notifyDataSetChanged()
                    }
                    if (body != null) {
                        if (body.list != null) {
                            // With keywords, a shop is added only if no Shop already in the list
                            // has the same id. For example, with ids 1 and 2 listed and a page of
                            // 2 and 3, only 3 is added. Without keywords the page is appended as
                            // it is.
                            if (!TextUtils.isEmpty(localKeywords)) {
                                for (shop in body.list!!) {
                                    var isExit = false
                                    for (shopInList in inboxList!!) {
                                        if (shopInList is Shop) {
                                            val temp: Shop = shopInList as Shop
                                            if (temp.id == shop.id) {
                                                isExit = true
                                            }
                                        }
                                    }
                                    if (!isExit) inboxList!!.add(shop)
                                }
                            } else inboxList!!.addAll(body.list!!)
                        }
                        // The server's next offset drives the following page; -1 ends scroll
                        // paging.
                        offset = body.next_offset
                    }
                    // Picks the empty-state text and icon. Category type NONE gets the shop
                    // wording; any other type gets the restaurant wording.
                    if (sCategoryType == Enums.HomeCategoryType.NONE.toString()) setNoResultFood(
                        inboxList!!.size,
                        R.drawable.ic_shop,
                        getString(R.string.no_shops_found),
                        getString(R.string.search_products)
                    ) else setNoResultFood(
                        inboxList!!.size,
                        R.drawable.ic_store,
                        getString(R.string.no_restaurants_found),
                        getString(R.string.search_food_item)
                    )
                } else showNoInternet(
                    (mContext as BaseActivity).getErrorCode(response?.error()).equals("599")
                )
                myOrderAdapter!!.notifyDataSetChanged()
            }) { throwable: Throwable? ->
                refreshLocationList.release()
                swipeRefreshLayout!!.isRefreshing = false
                loading = true
                showProgress(false, viewMain!!)
                showProgressLoadMore(false, viewMain!!)
            }
    }

    /**
     * Needs a selected category. Open-now and pre-order are always sent as Y or N, while free
     * delivery and cashless are sent as Y or an empty string.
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
        if (isOpenNow!!) promotionReq.is_open_now = Enums.Raining.Y.toString() else promotionReq.is_open_now = Enums.Raining.N.toString()
        promotionReq.free_delivery = if (isCheckFreeDelivery!!) Enums.Raining.Y.toString() else ""
        promotionReq.cashless = if (isCashless!!) Enums.Raining.Y.toString() else ""
        if (isPreOrderAllowed!!) promotionReq.is_pre_order_allowed = Enums.Raining.Y.toString() else promotionReq.is_pre_order_allowed = Enums.Raining.N.toString()
        return promotionReq
    }

    private fun setViews() {}
    /**
     * Stores every filter first. A reload happens only when the view exists and the category name
     * is non-empty; otherwise the stored values are used by the next refresh, such as a
     * pull-to-refresh.
     */
    fun updateSubCate(
        homeCategory: HomeCategory, subFilter: String, selectedRadius: Int,
        isOpenNowNew: Boolean, isPreOrderAllowedNew: Boolean,
        sCategoryIDs: String, search: String,
        isCheckFreeDeliveryLocal: Boolean, isCashlessLocal: Boolean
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
        if (tvMasterSubCat != null && !TextUtils.isEmpty(homeCategory.name)) {
            if (homeCategory.name != null) {
                tvMasterSubCat!!.text = homeCategory.name
            }
            refresh(sKeywords!!)
        }
    }

}
