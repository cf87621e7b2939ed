/*
 * Searches one shop's menu items by keyword and shows the matches in a paged list with add and
 * remove cart buttons. Each text change clears the list and calls callInboxListAPI, which builds a
 * signed ShopReq from the current offset and shop id and appends each returned page to shopList.
 * Scrolling the NestedScrollView to its bottom requests the next page. A one-permit Semaphore
 * allows a single request at a time, and a response whose keyword no longer equals sKeywords is
 * thrown away and the request is repeated for the current text. Local UPDATE_CART_VIEW broadcasts
 * change the quantity and cart id of the matching item in place.
 */
package com.brarenor.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.brarenor.R
import com.brarenor.adapters.BannerAdapter
import com.brarenor.adapters.RestaurantFoodItemAdapter
import com.brarenor.adapters.SelectCatCheck
import com.brarenor.model.CategoryMenu
import com.brarenor.model.CategoryMenuResponse
import com.brarenor.model.HomeCategory
import com.brarenor.model.PriceOptionResponse
import com.brarenor.model.Promotion
import com.brarenor.model.Shop
import com.brarenor.model.request.ShopReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.DemoClicksManager
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.uxcam.UXCam
import com.viewpagerindicator.LinePageIndicator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Semaphore

import retrofit2.adapter.rxjava2.Result

import smartdevelop.ir.eram.showcaseviewlib.GuideView

class SearchShopMenuActivity : AddonBaseActivity(), View.OnClickListener {

    /**
     * Set to true by init only when the launch type is PROMOTION.
     */
    private var checkMenuAvailable = false
    private var checkShopOpen = false
    private var filterType = ""
    /**
     * The same list object is handed to foodItemAdapter, so every clear or addAll here changes
     * what the adapter renders and must be followed by a notify call. Rows are typed Any, and only
     * CategoryMenu entries are read or changed.
     */
    private var shopList = arrayListOf<Any>()
    /**
     * Holds the "type" extra. Null or empty means a plain search, which uses the vertical slide
     * animations and opens the keyboard on start.
     */
    private var sCategoryType: String? = ""
    /**
     * Holds the "ID" extra, or 0 when it is absent. It is sent as shop_id and is also part of the
     * request signature.
     */
    private var selectedShopId: Int? = 0
    private var rvInbox: RecyclerView? = null
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    private var foodItemAdapter: RestaurantFoodItemAdapter? = null
    private lateinit var llNoResultFood: LinearLayout
    private lateinit var tvTitleNoResultFood: TextView
    private lateinit var tvClickHereToOrder: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvDesNoResult: TextView
    private var nestedScroll: NestedScrollView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Paging gate. It is set to true after each response, failure or offline check, and set back
     * to false just before a scroll-triggered page request, so repeated scroll events cannot start
     * duplicate loads.
     */
    private var loading = false
    private var viewPagerHome: ViewPager? = null
    private lateinit var homeBannerAdapter: BannerAdapter
    private var promotionList = arrayListOf<Promotion>()
    private var pageHomeIndicator: LinePageIndicator? = null
    private var rlBannerLayout: RelativeLayout? = null
    private var llPager: LinearLayout? = null
    private lateinit var llSearch: RelativeLayout
    private lateinit var edtSearch: EditText
    private var selectCatCheck: SelectCatCheck? = null
    private var selectedRadius: Int? = 500
    /**
     * 0 means the first page: the list is cleared and the full-screen progress is shown. After
     * each page it is replaced by the server's next_offset, and a value of -1 stops further
     * paging.
     */
    private var offset = 0
    /**
     * The latest search text. It is compared with the keyword of an in-flight request to detect a
     * stale response.
     */
    private var sKeywords = ""
    private val homeCategoryList = ArrayList<HomeCategory>()
    /**
     * Has a single permit. tryAcquire in callInboxListAPI drops a call while another is running
     * instead of queuing it, and both the success and error handlers release the permit.
     */
    private val refreshLocationList = Semaphore(1)
    /**
     * Assigned in updateCartView and unregistered in onDestroy.
     */
    private var mUpdateCardReceiver: BroadcastReceiver? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_shop_menu_search
    }

    override fun onPause() {
        super.onPause()
        // Plays the slide-down exit only for a plain search, mirroring the slide-up that onCreate
        // plays in the same case.
        if (TextUtils.isEmpty(sCategoryType)) {
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        // Reads the intent directly, because init has not yet copied the extra into sCategoryType.
        if (TextUtils.isEmpty(intent.getStringExtra("type"))) {
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        }
        selectedRadius = Prefs.selectedRadius
        init()
        setToolBarHome("")
        setScreenName(getString(R.string.search_shop))

        // The order matters: initViews assigns the views that setViews, searchKeyword and
        // setAdapter use, and setAdapter must run before any refresh because refresh dereferences
        // foodItemAdapter.
        initViews()
        setViews()
        initViewList(this)
        setAdapter()

        // Pull-to-refresh restarts from offset 0 with the current keyword.
        swipeRefreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh(sKeywords)
            }
        })
        searchKeyword()
        if (!DemoClicksManager.isClicked(SearchShopMenuActivity::class.java.simpleName)) {
            showDemo()
        }
        if (TextUtils.isEmpty(sCategoryType)) {
            // For a plain search the bar is shown and focused. The keyboard is then requested
            // again 100 ms later through the main looper, in case the first request in onCreate
            // came before the field could accept input.
            openSearchBar()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable { openShowSoftInput() }, 100L)
        }
        updateCartView()
    }


    override fun onDestroy() {
        // Relies on updateCartView having assigned the receiver during onCreate.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mUpdateCardReceiver!!)
        super.onDestroy()
    }

    /*
     * Listens for cart updates to keep the listed menu quantities in sync.
     */
    private fun updateCartView() {
        // Missing int extras default to 0 and a missing "from" flag defaults to false. The "from"
        // flag decides whether every other item is reset.
        mUpdateCardReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "UPDATE_CART_VIEW") {
                    val menuID = intent.getIntExtra("menu_id", 0)
                    val qtyCart = intent.getIntExtra("QTY_CART", 0)
                    val cartActionType = intent.getStringExtra("ACTION_TYPE_CART")
                    val cartId = intent.getIntExtra("CART_ID", 0)
                    val isClearAll = intent.getBooleanExtra("from", false)
                    updateMenuListFromCart(
                        menuID,
                        qtyCart,
                        cartActionType,
                        cartId,
                        isClearAll
                    )
                }
            }
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                mUpdateCardReceiver!!,
                IntentFilter("UPDATE_CART_VIEW")
            )
    }

    /*
     * Applies a cart change to the matching menu item in the list.
     */
    private fun updateMenuListFromCart(
        menuId: Int,
        quantity: Int,
        actionType: String?,
        cartId: Int,
        isClearAll: Boolean
    ) {
        // Stays -1 when no row has this menu id. In that case only the clear-all redraw can
        // happen.
        var selectedPos = -1
        shopList?.let { constList ->
            for (i in 0 until constList.size) {
                val value = constList[i]
                if (value is CategoryMenu) {
                    value.let {
                        if (it.id == null || it.id != menuId) {
                            // A clear-all broadcast zeroes the quantity and cart id of every
                            // non-matching item, while the matching item is still changed by the
                            // delta.
                            if (isClearAll) {
                                it.quantity = 0
                                it.cart_id = 0
                            }
                        } else {
                            selectedPos = i
                            // REMOVE subtracts the broadcast quantity, and any other action,
                            // including null, adds it. For example, a stored quantity of 2 with
                            // REMOVE 1 becomes 1 and keeps cartId; a stored quantity of 1 with
                            // REMOVE 1 becomes 0.
                            if (actionType == Enums.ActionTypeCart.REMOVE.toString()) {
                                if (it.quantity != null) {
                                    it.quantity = it.quantity!! - quantity
                                } else {
                                    it.quantity = -quantity
                                }
                            } else {
                                if (it.quantity != null) {
                                    it.quantity = it.quantity!! + quantity
                                } else {
                                    it.quantity = quantity
                                }
                            }
                            // The cart id is kept only while the quantity is non-zero, so an item
                            // that drops to 0 gets cart_id 0.
                            if (it.quantity == null || it.quantity!! != 0) {
                                it.cart_id = cartId
                            } else {
                                it.cart_id = 0
                            }
                        }
                    }
                }
            }
            foodItemAdapter?.let {
                // Redraws only the changed row when its position is inside the adapter. A
                // clear-all redraws every row, because other items were reset as well.
                if (selectedPos != -1 && it.itemCount > selectedPos) {
                    it.notifyItemChanged(selectedPos)
                }
                if (isClearAll) {
                    foodItemAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }


    private fun searchKeyword() {
        edtSearch.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Index 2 of compoundDrawables is the right-hand drawable in the order left, top,
                // right, bottom.
                val DRAWABLE_RIGHT = 2
                if (event.action == MotionEvent.ACTION_UP) {
                    // A lift inside the right drawable's width, measured back from the field's
                    // right edge, counts as a tap on the clear icon.
                    if (event.rawX >= edtSearch
                            .right - edtSearch.compoundDrawables[DRAWABLE_RIGHT].bounds.width()
                    ) {
                        if (!TextUtils.isEmpty(edtSearch.text.toString())) {
                            edtSearch.setText("")
                        }
                        // The touch is consumed, so the field does not also handle it as a normal
                        // tap.
                        return true
                    }
                }
                return false
            }
        })
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Every keystroke starts a new search with no delay. The semaphore and the
            // stale-keyword check in callInboxListAPI make sure only the latest text ends up
            // shown.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s.toString())) {
                    sKeywords = s.toString()
                    llPager!!.visibility = View.GONE
                    refresh(sKeywords)
                } else {
                    // Clearing the text empties the results without a request. The banner pager
                    // comes back only when promotions exist.
                    sKeywords = ""
                    shopList?.clear()
                    offset = 0
                    foodItemAdapter!!.notifyDataSetChanged()
                    if (promotionList.size > 0) {
                        llPager!!.visibility = View.VISIBLE
                    } else {
                        llPager!!.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    private fun refresh(localKeywords: String) {
        // Clears the list and resets the offset first, so callInboxListAPI treats the call as a
        // first page, shows the full progress and replaces the list.
        shopList?.clear()
        offset = 0
        foodItemAdapter!!.notifyDataSetChanged()
        callInboxListAPI(localKeywords)
    }

    private fun init() {
        // Sets the fields that fillData later reads for the shop id.
        sCategoryType = intent.getStringExtra("type")
        selectedShopId = intent.getIntExtra("ID", 0)
        if (sCategoryType == Enums.HomeCategoryType.PROMOTION.toString()) {

            checkMenuAvailable = true
        }
    }

    /**
     * Sets up the menu list and loads the next page when scrolled to the bottom.
     */
    private fun setAdapter() {
        // The adapter keeps a reference to shopList rather than a copy, so later changes appear
        // after a notify call.
        shopList?.clear()
        linearLayoutManager =
            WrapContentLinearLayoutManager(this)
        foodItemAdapter =
            RestaurantFoodItemAdapter(
                shopList,
                this,
                Enums.SearchType.MENU.toString(),
                true,
                false
            )
        rvInbox!!.adapter = foodItemAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        // Nested scrolling is disabled so the outer NestedScrollView does the scrolling. Paging
        // therefore watches that view's scroll position, not the RecyclerView's.
        rvInbox!!.isNestedScrollingEnabled = false
        nestedScroll!!.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom is reached when scrollY is at least the content height minus the
                    // viewport height, while moving downward. For example, content 3000 with
                    // viewport 1200 triggers at a scrollY of 1800 or more.
                    if (scrollY >= v.getChildAt(v.getChildCount() - 1)
                            .getMeasuredHeight() - v.getMeasuredHeight()
                        && scrollY > oldScrollY
                    ) {
                        val visibleItemCount = linearLayoutManager!!.childCount
                        val totalItemCount = linearLayoutManager!!.itemCount
                        val pastVisibleItems = linearLayoutManager!!.findFirstVisibleItemPosition()

                        // Loads only when rows already exist, paging has not ended (offset -1),
                        // and no page is pending.
                        if (shopList != null && shopList.size > 0) {
                            if (offset != -1) {
                                if (loading) {
                                    // For example, first visible 0 with 20 children and 20 items
                                    // gives 20 >= 20, so the next page loads.
                                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                        loading = false
                                        callInboxListAPI(sKeywords)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Loads a page of the shop's menu items matching the keyword.
     */
    private fun callInboxListAPI(localKeywords: String) {
        // When offline, the paging gate is re-armed and the no-internet panel is shown, so a later
        // scroll or refresh can retry.
        if (Utils.isOnline(this)) {
            // A call made while another is running is dropped. Its keyword is still in sKeywords,
            // so the running request's stale check picks it up.
            if (refreshLocationList.tryAcquire()) {
                showNoInternet(false)
                // The first page shows the full progress unless the swipe spinner is already
                // running. Later pages show the load-more indicator.
                if (offset == 0) {
                    if (!swipeRefreshLayout!!.isRefreshing) {
                        showProgress(true)
                    }
                } else {
                    showProgressLoadMore(true)
                }
                MyApplication.apiService!!.getShopItem(fillData(localKeywords))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        swipeRefreshLayout!!.isRefreshing = false
                        // Re-arms paging before handling the result, so a failed page does not
                        // block later scroll loads.
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        // On a first page, the list is cleared again before appending, which
                        // removes any rows that arrived while the request was pending.
                        if (offset == 0) {
                            shopList?.clear()
                        }
                        foodItemAdapter!!.notifyDataSetChanged()
                        // The permit is released before the possible recursive call below.
                        // Otherwise that call's tryAcquire would fail and the newer keyword would
                        // be lost.
                        refreshLocationList.release()

                        // The text changed while this request ran. For example, a request for "pi"
                        // is sent, then "piz" is typed and its call is dropped by the semaphore;
                        // when the "pi" result arrives, it is discarded and "piz" is fetched from
                        // offset 0.
                        if (localKeywords != sKeywords) {
                            offset = 0
                            shopList?.clear()
                            foodItemAdapter!!.notifyDataSetChanged()
                            callInboxListAPI(sKeywords)
                        } else {
                            if (checkResponse(result, false, false)) {
                                val categoryResult = result?.response()?.body()
                                if (categoryResult != null) {
                                    // next_offset drives the next scroll load, and a value of -1
                                    // makes the check in setAdapter stop paging.
                                    offset = categoryResult.next_offset
                                    if (categoryResult.list?.isEmpty() == false) {
                                        shopList?.addAll(categoryResult.list!!)
                                    }
                                }
                                if (shopList?.size == 0) {
                                    // When no rows exist after appending, the list is hidden and
                                    // the no-result panel is shown.
                                    swipeRefreshLayout!!.visibility = View.GONE
                                    llNoResultFood.visibility = View.VISIBLE
                                } else {
                                    swipeRefreshLayout!!.visibility = View.VISIBLE
                                    llNoResultFood.visibility = View.GONE
                                }
                                foodItemAdapter!!.notifyDataSetChanged()
                            } else {
                                //display no internet panel
                                if (getErrorCode(result.error()) == 599.toString()) {
                                    // Only error code "599", compared as a string, shows the
                                    // no-internet panel. Every other error hides it.
                                    showNoInternet(true)
                                } else {
                                    showNoInternet(false)
                                }
                            }
                        }

                    }, { throwable ->
                        refreshLocationList.release()
                        // A thrown error releases the permit and re-arms paging just like a
                        // response does. It is then wrapped as a Result so checkResponse can
                        // report it, with the first flag set to true.
                        swipeRefreshLayout!!.isRefreshing = false
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        checkResponse(Result.error<CategoryMenuResponse>(throwable), true, false)
                    })
            }
        } else {
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Builds the signed request for the menu search.
     */
    private fun fillData(localKeywords: String): ShopReq {
        // The key is the MD5 of the user id, shop id, timestamp and a fixed string joined in that
        // order, and the same timestamp is sent with it. This requires Prefs.userResponse and
        // selectedShopId to be non-null.
        return ShopReq().apply {
            val timestamp = DateFormatter.getTimeStamp()
            key = Utils.getMd5For(
                Prefs.userResponse!!.id.toString() + "" + selectedShopId + timestamp + "YOUR_SECRET_SALT"
            )
            this.timestamp = timestamp
            // Inside apply, a bare offset would name the request's own property, so the activity's
            // offset is reached through the qualified this.
            offset = this@SearchShopMenuActivity.offset
            shop_id = selectedShopId!!
            keyword = localKeywords
        }
    }

    private fun initViews() {
        tvCancel = findViewById(R.id.tvCancel)
        llPager = findViewById(R.id.llPager)
        // The banner pager starts hidden. The text watcher shows it only when promotions exist.
        llPager!!.visibility = View.GONE
        rlBannerLayout = findViewById(R.id.rlBannerLayout)
        viewPagerHome = findViewById(R.id.viewPagerHome)
        pageHomeIndicator = findViewById(R.id.pageHomeIndicator)
        llNoResultFood = findViewById(R.id.llNoResultFood)
        tvTitleNoResultFood = findViewById(R.id.tvTitleNoResultFood)
        tvClickHereToOrder = findViewById(R.id.tvClickHereToOrder)
        tvDesNoResult = findViewById(R.id.tvDesNoResult)
        llSearch = findViewById(R.id.llSearch)
        edtSearch = findViewById(R.id.edtSearch)
        edtSearch.hint = getString(R.string.search_shop_menu)
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
    }

    private fun setViews() {
        tvCancel.setOnClickListener(this)
        tvClickHereToOrder.setOnClickListener(this)
    }

    private fun logUXCamp(categoryMenu: CategoryMenu) {
        val eventProperties: MutableMap<String, String> = HashMap()
        eventProperties["title"] = "Added To Basket"
        eventProperties["product_id"] = "" + categoryMenu.id
        eventProperties["product_name"] = "" + categoryMenu.name
        UXCam.logEvent("added_to_basket", eventProperties)
    }

    /**
     * One listener serves the activity's buttons and the adapter's rows. Row views carry either a
     * list position or a shop id in their tag.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        when (id) {
            R.id.btnRetry -> {
                refresh(sKeywords)
            }
            R.id.cardCompanyLogo -> {
                // This tag holds a shop id, and only positive ids open the shop details.
                val shopID = v.tag as Int?
                if (shopID != null && shopID > 0) {
                    ShopDetailsNewActivity.startActivity(this, shopID, "")
                }
            }
            R.id.cardFoodMenu -> {
                val position = v.tag as Int
                // The bounds check skips taps whose position no longer exists after the list was
                // cleared.
                if (position < shopList.size && shopList[position] is CategoryMenu) {
                    val categoryMenu = shopList[position] as CategoryMenu
                    if (categoryMenu.id != null && categoryMenu.id!! > 0) {
                        ShopMenuDetailsActivity.startActivity(this, categoryMenu.id!!)
                    }
                }
            }
            R.id.ivMinus -> {
                val position = v.tag as Int
                if (position < shopList.size && shopList[position] is CategoryMenu) {
                    val categoryMenu = shopList[position] as CategoryMenu
                    // A decrement is sent only for an item that is already in the cart (cart_id >
                    // 0). It is a REMOVE with quantity 0, no addons, and promotion id 0 when none
                    // is set.
                    val cartID = if (categoryMenu.cart_id != null && categoryMenu.cart_id!! > 0) {
                        categoryMenu.cart_id!!
                    } else {
                        0
                    }
                    if (categoryMenu.id != null && categoryMenu.id!! > 0 && cartID > 0) {
                        val addons = ArrayList<Int>()
                        val cartId =
                            if (categoryMenu.cart_id != null && categoryMenu.cart_id!! > 0) {
                                categoryMenu.cart_id!!
                            } else {
                                0
                            }
                        val promotion_id =
                            if (categoryMenu.promotion_id != null && categoryMenu.promotion_id!! > 0) {
                                categoryMenu.promotion_id!!
                            } else {
                                0
                            }
                        callAddToCartAfterClear(
                            menuId = categoryMenu.id!!,
                            shopId = categoryMenu.shop_id!!,
                            cartId = cartId,
                            actionType = Enums.ActionTypeCart.REMOVE.toString(),
                            quantity = 0,
                            addons = addons,
                            isClearAll = false,
                            priceOptionId = 0,
                            specialRequest = "",
                            promotionId = promotion_id,
                            isOpenCart = false
                        )
                    }
                }
            }
            R.id.ivPlus -> {
                val position = v.tag as Int
                if (position < shopList.size && shopList[position] is CategoryMenu) {
                    val categoryMenu = shopList[position] as CategoryMenu
                    if (!categoryMenu.shop_open_status.isNullOrEmpty()) {
                        // A closed shop shows a toast and stops, so neither the option dialog nor
                        // the event log runs.
                        if (categoryMenu.shop_open_status == "CLOSED") {
                            Utils.showToast(
                                this,
                                getString(R.string.shop_is_temporary_closed_now),
                                true
                            )
                            return
                        }
                    }
                    if (categoryMenu.id!! > 0) {
                        // Stores the item in the inherited selectedCategoryMenu before any option
                        // dialog opens.
                        selectedCategoryMenu = categoryMenu
                        // When price options or addons are flagged "Y", they are fetched first.
                        // Otherwise the dialog opens right away with an empty PriceOptionResponse.
                        if (!(categoryMenu.price_option.isNullOrEmpty()) && categoryMenu.price_option == Enums.Raining.Y.toString()) {
                            callPriceOptionWithMenuIDAPI(categoryMenu)
                        } else if (!(categoryMenu.addons.isNullOrEmpty()) && categoryMenu.addons == Enums.Raining.Y.toString()) {
                            callPriceOptionWithMenuIDAPI(categoryMenu)
                        } else {
                            showPriceOptionDialog(categoryMenu, PriceOptionResponse())
                        }
                        // A quantity of 1 is logged as soon as the plus button is tapped, before
                        // the dialog result is known.
                        callAddToCartEventLog(
                            menuId = categoryMenu.id!!,
                            name = categoryMenu.name,
                            type = Enums.ActionTypeCart.ADD.toString(),
                            price = categoryMenu.price,
                            qty = 1,
                            shopId = categoryMenu.shop_id
                        )
                    }
                }
            }
            R.id.tvCancel -> finish()
        }
    }

    private fun openSearchBar() {
        llSearch.visibility = View.VISIBLE
        openShowSoftInput()
    }


    private fun startBookRideWithStoreActivity(shop: Shop, type: String) {
        // A user with a mobile number gets the ORDER post type. A user without one is asked to add
        // a number.
        if (!Prefs.userResponse?.mobile.isNullOrEmpty()) {
            MyApplication.sPostType = Enums.PostType.ORDER.toString()
        } else {
            showNumberDialog()
        }
    }

    private fun openShowSoftInput() {
        // The field is made focusable and focused first, because showSoftInput acts on the view
        // that holds focus.
        edtSearch.isFocusableInTouchMode = true
        edtSearch.isFocusable = true
        edtSearch.requestFocus()
        edtSearch.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun showNumberDialog() {
        val mDialog = Dialog(this@SearchShopMenuActivity, R.style.ThemeDialog)
        mDialog.setCancelable(true)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_ok)
        val tvDismiss = mDialog.findViewById<View>(R.id.tvOK) as TextView
        tvDismiss.setOnClickListener {
            // The OK button opens the profile screen, where the number can be entered.
            MyProfileActivity.startActivity(this)
            mDialog.dismiss()
        }
        mDialog.show()
    }

    private fun setBannerAdapter() {
        setImageLayoutHeightForLinearLayout(rlBannerLayout!!)
        viewPagerHome!!.clipToPadding = false
        // The side padding, together with clipToPadding false, lets neighbouring banners show at
        // the edges, separated by a 30-pixel page margin.
        viewPagerHome!!.setPadding(50, 0, 70, 0)
        viewPagerHome!!.pageMargin = 30
        homeBannerAdapter =
            BannerAdapter(this, promotionList, this)

        viewPagerHome?.let {
            it.adapter = homeBannerAdapter
        }
        pageHomeIndicator?.let {
            it.setViewPager(viewPagerHome)
        }
        viewPagerHome?.let {
            it.currentItem = 0
        }
        pageHomeIndicator?.let {
            it.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /**
     * Sets the layout height to 9/22 of the screen width.
     */
    fun setImageLayoutHeightForLinearLayout(layout: View) {
        // Integer division rounds down: a screen 1080 wide gives 9720 / 22 = 441. The cast
        // requires the layout's parent to be a LinearLayout.
        val height = getScreenSize().x * 9 / 22
        if (height > 0) {
            var params: LinearLayout.LayoutParams? = layout.layoutParams as LinearLayout.LayoutParams
            if (params == null) {
                params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            } else {
                params.height = height
            }
            layout.layoutParams = params
        }
    }

    override fun onResume() {
        super.onResume()
        // After an order has just been placed, this screen closes when it returns to the
        // foreground.
        if (Prefs.isPlaceOrderJust) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Once a location is picked under RC_LOCATION, the search runs again from the first page.
        if (resultCode == RESULT_OK && requestCode == RC_LOCATION) {
            Log.e("locationSelected", "" + Utils.myLatitude)
            refresh(sKeywords)
        }
    }

    /**
     * Shows a one-time guide pointing at the cancel button.
     */
    private fun showDemo() {

        try {
            // The click is saved before the guide is built, so the guide is shown at most once
            // even if building it throws. Exceptions are ignored.
            DemoClicksManager.saveClick(SearchShopMenuActivity::class.java.simpleName)
            GuideView.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.now_you_can_easy_filter_shop_with_menu_and_distance))
                .setGravity(GuideView.Gravity.center)
                .setDismissType(GuideView.DismissType.anywhere)
                .setTargetView(tvCancel)
                .setContentTextSize(12)
                .setTitleTextSize(14)
                .setGuideListener(GuideView.GuideListener { })
                .build()
                .show()

        } catch (e: Exception) {
        }
    }

    private fun showYesNoDialog(shop: Shop) {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        // The dialog cannot be dismissed from outside. "Other shops" closes it, and "deliver
        // later" starts the order path with DELIVER_LATER.
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_yes_no)
        mDialog.setCancelable(false)
        val tvCancel = mDialog.findViewById<View>(R.id.tvNo) as TextView
        val tvOK = mDialog.findViewById<View>(R.id.tvYes) as TextView
        val tvMessage = mDialog.findViewById<View>(R.id.tvAreYouSure) as TextView
        val tvHeading = mDialog.findViewById<View>(R.id.tvTitle) as TextView
        tvMessage.text = getString(R.string.shop_closed_msg)
        tvOK.text = getString(R.string.deliver_later)
        tvCancel.text = getString(R.string.other_shops)
        tvHeading.text = getString(R.string.shop_closed)
        tvCancel.setOnClickListener { mDialog.dismiss() }
        tvOK.setOnClickListener {
            startBookRideWithStoreActivity(
                shop,
                Enums.OrderType.DELIVER_LATER.toString()
            )
            mDialog.dismiss()
        }
        mDialog.show()
    }

    private fun showNoMenuDialog(shop: Shop) {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_no_menu)
        mDialog.setCancelable(false)
        val tvOK = mDialog.findViewById<View>(R.id.tvYes) as TextView
        val tvMessage = mDialog.findViewById<View>(R.id.tvAreYouSure) as TextView
        val tvHeading = mDialog.findViewById<View>(R.id.tvTitle) as TextView
        tvMessage.text = getString(R.string.shop_not_listed_menu_message)
        tvOK.text = getString(R.string.click_here_to_order)
        tvOK.setOnClickListener {
            startBookRideWithStoreActivity(
                shop,
                Enums.OrderType.DELIVER_NOW.toString()
            )
            mDialog.dismiss()
        }
        // The dialog is not cancelable, so tapping the heading is the way to close it without
        // ordering.
        tvHeading.setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }

    /**
     * Loads the price options of the menu item and shows the option dialog.
     */
    private fun callPriceOptionWithMenuIDAPI(selectedShopMenu: CategoryMenu) {
        // When offline nothing happens. The promotion id is sent as a string and is empty when the
        // item has none. A failed call only hides the progress.
        if (Utils.isOnline(this)) {
            showProgress(true)
            var peomotion_id = ""
            if (selectedShopMenu.promotion_id != null && selectedShopMenu.promotion_id!! > 0) {
                peomotion_id = "" + selectedShopMenu.promotion_id
            }
            MyApplication.apiService!!.getPriceOptionWithMenuID(
                shop_id = selectedShopMenu.shop_id!!,
                menu_id = selectedShopMenu.id!!, promotion_id = peomotion_id
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showProgress(false)
                    if (checkResponse(result, false, false)) {
                        val mCatList = result!!.response()!!.body()
                        if (mCatList != null) {
                            showPriceOptionDialog(
                                selectedShopMenu,
                                mCatList
                            )
                        }
                    }
                }, { t: Throwable? ->
                    showProgress(false)
                })
        }
    }

    companion object {
        /**
         * The request code that onActivityResult checks before refreshing.
         */
        private const val RC_LOCATION = 100
        fun startActivity(
            activity: BaseActivity,
            sCategoryType: String,
            sCategoryID: Int?
        ) {
            // The extras here become sCategoryType and selectedShopId in init.
            val intent = Intent(activity, SearchShopMenuActivity::class.java)
            intent.putExtra("type", sCategoryType)
            intent.putExtra("ID", sCategoryID)
            activity.startActivity(intent)
        }
    }
}
