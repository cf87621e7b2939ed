/*
 * Shows a paged list of food or shop items for one selected subcategory and keeps each row's cart
 * quantity in step with the cart. The host activity passes the category and filters through
 * updateSubCate, which calls refresh; refresh clears the list and calls callInboxListAPI at offset
 * 0, and each response appends its items and stores next_offset for the next page. The scroll
 * listener asks for further pages. A one-permit semaphore allows only one request at a time, and
 * the loading flag stops the same page being requested twice. Cart changes arrive as local
 * broadcasts with the action UPDATE_CART_VIEW and update the matching rows in place.
 */
package com.brarenor.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brarenor.R
import com.brarenor.activity.BaseActivity
import com.brarenor.activity.FoodShopVariantOneActivity
import com.brarenor.activity.ShopDetailsNewActivity
import com.brarenor.activity.ShopMenuDetailsActivity
import com.brarenor.adapters.FoodItemLoadVarientAdapter
import com.brarenor.model.CategoryMenu
import com.brarenor.model.CategoryMenuResponse
import com.brarenor.model.HomeCategory
import com.brarenor.model.PriceOptionResponse
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.uxcam.UXCam
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Semaphore
import retrofit2.adapter.rxjava2.Result

/**
 * Acts as the click listener for the adapter's rows, so every row button is routed through
 * onClick, which reads the row position from the view's tag.
 */
class FoodShopItemsVariantOneFragment : AddonBaseFragment(), View.OnClickListener {

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * The list given to the adapter. It mixes CategoryMenu rows with other types, so every reader
     * checks the type first. Each change to it is followed by a notify call on the adapter.
     */
    private val inboxList = ArrayList<Any>()
    private var rvInbox: RecyclerView? = null
    private var myOrderAdapter: FoodItemLoadVarientAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Paging cursor: 0 means the first page, and after each response it holds the server's
     * next_offset. When it is -1, the scroll listener stops asking for more pages.
     */
    private var offset = 0
    /**
     * False until a response, failure or offline check finishes. The scroll listener sets it to
     * false before asking for a page, so reaching the list end again starts no second request
     * until this one ends.
     */
    private var loading = false
    private var type: String = Enums.SearchType.SHOP.toString()
    private var sCategoryType: String = ""
    private var sSubFilter: String = Enums.TypeCategory.ALL.toString()
    private var sDeliveryOption: String = Enums.TypeCategory.ALL.toString()
    private var typeVariant: String = ""
    /**
     * Only one permit exists, so a call made while a request is running gets no permit from
     * tryAcquire and does nothing.
     */
    private val refreshLocationList = Semaphore(1)
    private var itemListDisposable: Disposable? = null
    /**
     * Stays null until updateSubCate runs. While it is null, refresh does nothing, so no request
     * is made.
     */
    private var selectedSubCat: HomeCategory? = null
    private var sSelectedRadius: Int = 100
    private var isOpenNow: Boolean = false
    private var isPreOrderAllowed: Boolean = false
    private var selectedCategoryIDs: String= ""
    private var sKeywords: String = ""
    private var isCheckFreeDelivery :Boolean = false
    private var isCashless : Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewMain = inflater.inflate(R.layout.fregment_food_item, container, false)
        // All three arguments are required, and the !! throws if one is missing. newInstance
        // always writes all three.
        type = requireArguments().getString("SEARCH_TYPE")!!
        sCategoryType = requireArguments().getString("category_type")!!
        // Holds the Boolean that newInstance stored as the string "true" or "false". It is passed
        // on to the adapter unchanged.
        typeVariant = requireArguments().getString("variant")!!
        Log.e("typeVariant","typeVariant : "+typeVariant)
        initViewListFood(viewMain!!, this)
        initViews(viewMain!!)
        setAdapter()
        // Pulling down reloads the list from offset 0 with the current keywords. When the host is
        // FoodShopVariantOneActivity, it also asks the host to reload its subcategories.
        swipeRefreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
               refresh(sKeywords)
                if (mContext is FoodShopVariantOneActivity) {
                    (mContext as FoodShopVariantOneActivity).getSubMasterCat()
                }
            }
        })
        updateCartView()
        return viewMain
    }

    override fun onDestroyView() {
        // Disposing the request means its handlers never run, so they never release the semaphore.
        // The next line therefore returns the permit if it is still held, so the recreated view
        // can load again.
        itemListDisposable?.dispose()
        if (refreshLocationList.availablePermits() == 0) refreshLocationList.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(mContext!!).unregisterReceiver(mUpdateCardReceiver!!)
        super.onDestroy()
    }

    private var mUpdateCardReceiver: BroadcastReceiver? = null

    /**
     * Registers a fresh cart receiver. Any earlier one is unregistered first, so a second
     * onCreateView does not leave two receivers that would both apply the same cart change.
     */
    private fun updateCartView() {
        mUpdateCardReceiver?.let {
            LocalBroadcastManager.getInstance(mContext!!).unregisterReceiver(it)
        }
        mUpdateCardReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "UPDATE_CART_VIEW") {
                    // Missing extras fall back to 0, or to false for the clear-all flag.
                    val menuId: Int = intent.getIntExtra("menu_id", 0)
                    val qty: Int = intent.getIntExtra("QTY_CART", 0)
                    val actionType: String? = intent.getStringExtra("ACTION_TYPE_CART")
                    val cartId: Int = intent.getIntExtra("CART_ID", 0)
                    val isClearAll: Boolean = intent.getBooleanExtra("from", false)
                    updateMenuListFromCart(menuId, qty, actionType, cartId, isClearAll)
                }
            }
        }
        LocalBroadcastManager.getInstance(mContext!!)
            .registerReceiver(mUpdateCardReceiver!!, IntentFilter("UPDATE_CART_VIEW"))
    }

    /**
     * Applies one cart change to the list. The row whose id equals menuID gets qty added, or
     * subtracted for REMOVE. When isClearAll is set, every other CategoryMenu row is reset to
     * quantity 0 and cart_id 0. Example: quantity 2 with REMOVE and qty 1 gives 1 and keeps
     * cartId, while quantity 1 with REMOVE and qty 1 gives 0 and clears cart_id.
     */
    private fun updateMenuListFromCart(
        menuID: Int,
        qty: Int,
        actionType: String?,
        cartId: Int,
        isClearAll: Boolean
    ) {

        var mCurrentPosition: Int = -1
        if (inboxList != null) {
            for (iPos in inboxList.indices) {
                if (inboxList[iPos] is CategoryMenu) {
                    val data: CategoryMenu = inboxList[iPos] as CategoryMenu
                    // Rows with a null id, or an id that differs from menuID, are skipped apart
                    // from the clear-all reset. If several rows share the id, all of them are
                    // adjusted, but only the last one is remembered for the redraw.
                    if (data.id == null || data.id != menuID) {
                        if (isClearAll) {
                            data.quantity = 0
                            data.cart_id = 0
                        }
                        continue
                    }
                    mCurrentPosition = iPos
                    if (actionType == Enums.ActionTypeCart.REMOVE.toString()) {
                        if (data.quantity != null) {
                            data.quantity = data.quantity!! - qty
                        } else {
                            // When there is no quantity yet, a removal starts from zero, so qty 2
                            // gives -2.
                            data.quantity = -qty
                        }
                    } else {
                        if (data.quantity != null) {
                            data.quantity = data.quantity!! + qty
                        } else {
                            data.quantity = qty
                        }
                    }
                    // A row keeps the incoming cart id while its quantity is not zero. Reaching
                    // zero unlinks it from the cart.
                    if (data.quantity == null || data.quantity != 0) {
                        data.cart_id = cartId
                    } else {
                        data.cart_id = 0
                    }
                }
            }
            myOrderAdapter?.let {
                // Redraws only the matched row, and only if it is still within the adapter's
                // count. A clear-all redraws every row, because many rows may have been reset.
                if (mCurrentPosition != -1 && it.itemCount > mCurrentPosition) {
                    myOrderAdapter!!.notifyItemChanged(mCurrentPosition)
                }
                if (isClearAll) {
                    myOrderAdapter!!.notifyDataSetChanged()
                }
            }
        }
        // Asks the host to recount the cart after every broadcast, even when no row matched.
        if (mContext is FoodShopVariantOneActivity) {
            (mContext as FoodShopVariantOneActivity).getCartItemCount()
        }
    }

    /**
     * Restarts paging: the list is emptied and redrawn, the offset goes back to 0 and the first
     * page is requested. It does nothing until a subcategory has been chosen.
     */
    private fun refresh(keywords: String) {
        if (selectedSubCat != null) {
            inboxList.clear()
            if (myOrderAdapter != null) {
                myOrderAdapter!!.notifyDataSetChanged()
            } else {
                setAdapter()
            }
            offset = 0
            callInboxListAPI(keywords)
        }
    }

    private fun initViews(view: View) {
        rvInbox = view.findViewById(R.id.rvInbox)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout
    }


    @Suppress("DEPRECATION")
    fun getScreenSize(): Point {
        var display: Display? = null
        val wm = (mContext as BaseActivity).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = wm.defaultDisplay
        val size = Point()
        display!!.getSize(size)
        return size
    }

    private fun setAdapter() {
        inboxList.clear()
        // A width of 720 is used if the screen size cannot be read.
        var screenSize = 720
        try {
            screenSize = getScreenSize().x
        } catch (e: Exception) {
        }

        // Builds a new adapter over the same list and adds a scroll listener. refresh calls this
        // only when there is no adapter, so listeners do not pile up.
        linearLayoutManager = LinearLayoutManager(mContext)
        myOrderAdapter =
            FoodItemLoadVarientAdapter(
                inboxList,
                this,
                type,
                true,
                true,
                screenSize,
                typeVariant
            )
        rvInbox!!.adapter = myOrderAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox!!.isNestedScrollingEnabled = false
        rvInbox!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh works only while the first row is fully visible, so scrolling up
                // in the middle of the list does not start a reload.
                swipeRefreshLayout!!.isEnabled =
                    linearLayoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
                // Only downward scrolls on a non-empty list can load more. They also tell the host
                // that a scroll happened.
                if (dy > 0) {
                    if (inboxList.size > 0) {
                        if (activity is FoodShopVariantOneActivity) {
                            (activity as FoodShopVariantOneActivity).onScroll()
                        }
                        if (offset != -1) {
                            val visibleItemCount = linearLayoutManager!!.childCount
                            val totalItemCount = linearLayoutManager!!.itemCount
                            val pastVisibleItems =
                                linearLayoutManager!!.findFirstVisibleItemPosition()
                            if (loading) {
                                // Loads when the last row comes into view. Example: 5 visible rows
                                // starting at position 15 of 20 gives 15 + 5 >= 20, so the next
                                // page is requested.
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


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRetry -> {
                refresh(sKeywords)
            }
            R.id.cardFoodMenu -> {
                // The adapter stores the row's list position in the tag. The bounds check guards
                // against a tag left over from a list that has since shrunk.
                val position: Int = v.tag as Int
                if (position < this.inboxList.size) {
                    val value = this.inboxList[position]
                    if (value is CategoryMenu) {
                        if (value.id != null && value.id!! > 0) {
                            ShopMenuDetailsActivity.startActivity(
                                mContext as BaseActivity,
                                value.id!!
                            )
                        }
                    }
                }
            }
            R.id.cardCompanyLogo -> {
                // For the logo, the tag value named position is passed unchanged as the second
                // argument to ShopDetailsNewActivity.startActivity. It must be above 0.
                val position: Int = v.tag as Int
                if (position > 0) {
                    ShopDetailsNewActivity.startActivity(mContext as BaseActivity, position, "")
                }
            }

            R.id.ivPlus -> {
                val position: Int = v.tag as Int
                if (position < this.inboxList.size) {
                    val value = this.inboxList[position]
                    if (value is CategoryMenu) {
                        // A shop whose status is CLOSED shows a toast and adds nothing.
                        if (value.shop_open_status != null && value.shop_open_status == "CLOSED") {
                            Utils.showToast(
                                mContext as BaseActivity,
                                getString(R.string.shop_is_temporary_closed_now),
                                true
                            )
                        } else if (value.id!! > 0) {
                            setSelectedCategoryMenu(value)
                            // Items flagged Y for price options or addons fetch their options
                            // first. Other items open the dialog straight away with an empty
                            // PriceOptionResponse.
                            if ((value.price_option != null && value.price_option == Enums.Raining.Y.toString()) || (value.addons != null && value.addons == Enums.Raining.Y.toString())) {
                                callPriceOptionWithMenuIDAPI(value)
                            } else {
                                showPriceOptionDialog(value, PriceOptionResponse())
                            }
                            // Logs an add event with quantity 1 for each tap, whichever dialog
                            // path was taken.
                            if (mContext is BaseActivity) {
                                (mContext as BaseActivity).callAddToCartEventLog(
                                    value.id!!,
                                    value.name,
                                    Enums.ActionTypeCart.ADD.toString(),
                                    value.price,
                                    1,
                                    value.shop_id
                                )
                            }
                        }
                    }
                }

            }
            R.id.ivMinus -> {
                // The minus button does not change the row itself. It asks the host to reload its
                // cart list, and any exception is ignored.
                if (mContext is FoodShopVariantOneActivity) {
                    try {
                        (mContext as FoodShopVariantOneActivity).callOrderCartList()
                    } catch (e: Exception) {
                    }
                }
            }
            R.id.btnNoResultSearch -> {
                if (mContext is FoodShopVariantOneActivity) {
                    (mContext as FoodShopVariantOneActivity).switchTap(0)
                }
            }
        }
    }


    private fun callInboxListAPI(keywords: String) {
        // Hides the load-more spinner first, so it does not stay visible when the request is
        // skipped, the device is offline or the permit is held.
        showProgressLoadMore(false, viewMain)
        if (mContext is BaseActivity) {
            if (Utils.isOnline(mContext as BaseActivity)) {
                if (refreshLocationList.tryAcquire()) {
                    showNoInternet(false)
                    // The first page shows the full-screen progress, unless the pull-to-refresh
                    // spinner is already showing. Later pages show only the load-more spinner.
                    if (offset == 0) {
                        if (!swipeRefreshLayout!!.isRefreshing) {
                            showProgress(true, viewMain)
                        }
                    } else {
                        showProgressLoadMore(true, viewMain)
                    }
                    // Open-now and pre-order always send Y or N. Free delivery and cashless send Y
                    // or are left empty when off.
                    val isOpen = if (isOpenNow) Enums.Raining.Y.toString() else Enums.Raining.N.toString()
                    val isCheckFreeDeliveryValue = if (isCheckFreeDelivery) Enums.Raining.Y.toString() else ""
                    val isCashlessValue = if (isCashless) Enums.Raining.Y.toString() else ""
                    val isPreOrderAllowedStatus = if (isPreOrderAllowed) Enums.Raining.Y.toString() else Enums.Raining.N.toString()
                    // selectedSubCat is not null here: refresh checks it, and the scroll path
                    // needs a non-empty list that only a request can fill.
                    itemListDisposable = MyApplication.apiService!!.getFoodItemWithCategoryID(
                        longitude = Utils.deliverToLongitude,
                        latitude = Utils.deliverToLatitude,
                        category_id = selectedSubCat!!.id!!,
                        parent_category_id = selectedSubCat!!.parent_category_id!!,
                        offset = offset,
                        sub_filter = sSubFilter,
                        delivery_option = sDeliveryOption,
                        category_type = "",
                        radius = sSelectedRadius,
                        keywords = keywords,
                        is_open_now = isOpen,
                        is_pre_order_allowed = isPreOrderAllowedStatus,
                        sub_category_ids = selectedCategoryIDs,
                        free_delivery = isCheckFreeDeliveryValue,
                        cashless = isCashlessValue
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<Result<CategoryMenuResponse>> {
                            // Success handler. It resets both spinners and sets loading to true.
                            // It releases the permit before any chained call, because
                            // callInboxListAPI would otherwise fail tryAcquire and do nothing.
                            override fun accept(result: Result<CategoryMenuResponse>) {
                                swipeRefreshLayout!!.isRefreshing = false
                                loading = true
                                showProgress(false, viewMain!!)
                                showProgressLoadMore(false, viewMain)
                                refreshLocationList.release()
                                // The keywords changed while this request was running; reload with the current ones.
                                if (keywords != sKeywords) {
                                    // The response is dropped unread, and paging restarts from
                                    // offset 0 with the newer keywords.
                                    offset = 0
                                    inboxList.clear()
                                    myOrderAdapter!!.notifyDataSetChanged()
                                    callInboxListAPI(sKeywords)
                                } else if ((mContext as BaseActivity).checkResponse(result, false, false)) {
                                    val response = result.response()?.body()
                                    if (response != null) {
                                        // The new offset is stored before the rows are added, so
                                        // the scroll listener's -1 check reflects this page.
                                        offset = response.next_offset
                                        if (response.list != null) {
                                            inboxList.addAll(response.list!!)
                                            myOrderAdapter!!.notifyDataSetChanged()
                                        }
                                    }
                                    // The empty-state picture and text depend on the category
                                    // type: NONE uses the product wording, and anything else uses
                                    // the food wording.
                                    if (sCategoryType == Enums.HomeCategoryType.NONE.toString()) {
                                        setNoResultFood(inboxList.size, R.drawable.ic_open_box, getString(R.string.no_products_found), getString(R.string.search_shop))
                                    } else {
                                        setNoResultFood(inboxList.size, R.drawable.ic_food, getString(R.string.no_item_found), getString(R.string.search_restaurants))
                                    }

                                } else if ((mContext as BaseActivity).getErrorCode(
                                        result.error()
                                    )
                                    == 599.toString()
                                ) {
                                    // When getErrorCode returns "599", the no-internet view is
                                    // shown. Any other failed check hides it.
                                    showNoInternet(true)
                                } else {
                                    showNoInternet(false)
                                }
                            }
                        }, object : Consumer<Throwable> {
                            // Failure handler. It releases the permit and clears the spinners but
                            // keeps the list, so scrolling can try the same offset again.
                            override fun accept(throwable: Throwable) {
                                refreshLocationList.release()
                                swipeRefreshLayout!!.isRefreshing = false
                                loading = true
                                showProgress(false, viewMain!!)
                                showProgressLoadMore(false, viewMain)
                            }
                        })
                }
            } else {
                // Setting loading to true when offline lets a later scroll to the list end try the
                // request again.
                loading = true
                showNoInternet(true)
                swipeRefreshLayout!!.isRefreshing = false
            }
        }
    }

    /**
     * Stores every filter and the search text that later requests read.
     */
    fun updateSubCate(
        homeCategory: HomeCategory,
        subFilter: String,
        selectedRadius: Int,
        isOpenNow: Boolean,
        isPreOrderAllowed: Boolean,
        sCategoryIDs: String,
        search: String,
        isCheckFreeDelivery :Boolean,
        isCashless :Boolean
    ) {
        this.isCheckFreeDelivery = isCheckFreeDelivery
        this.isCashless = isCashless
        this.sKeywords = search
        this.selectedCategoryIDs = sCategoryIDs
        this.isOpenNow = isOpenNow
        this.isPreOrderAllowed = isPreOrderAllowed
        this.sSelectedRadius = selectedRadius
        this.sSubFilter = subFilter
        this.selectedSubCat = homeCategory
        // Refreshes only when the category has a non-empty name. Otherwise the filters are only
        // saved and apply to the next refresh.
        if (homeCategory.name != null && !TextUtils.isEmpty(homeCategory.name)) {
            refresh(sKeywords)
        }
    }

    /**
     * Sends an added_to_basket event. The id and name are turned into strings by the templates, so
     * null values are sent as the text "null".
     */
    private fun logUXCamp(value:CategoryMenu){
        val prop = HashMap<String, Any>()
        prop["title"] = "Added To Basket"
        prop["product_id"] ="${value.id}"
        prop["product_name"] ="${value.name}"
        UXCam.logEvent("added_to_basket", prop)
    }

    companion object {
        /**
         * Builds the fragment with the three arguments that onCreateView requires. The 1 passed to
         * Bundle is only a starting capacity.
         */
        fun newInstance(searchType: String, sCategoryType: String, typeVariant: Boolean): FoodShopItemsVariantOneFragment {
            val fragment = FoodShopItemsVariantOneFragment()
            val bundle = Bundle(1)
            bundle.putString("SEARCH_TYPE", searchType)
            bundle.putString("category_type", sCategoryType)
            bundle.putString("variant", typeVariant.toString())
            fragment.arguments = bundle
            return fragment
        }
    }

}
