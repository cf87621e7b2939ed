/*
 * Shows a pull-to-refresh, paged list of menu items whose source depends on the FROM extra, and
 * keeps that list in step with the cart. onCreate reads the intent extras and picks a title. It
 * then wires the views and the adapter, and calls refresh(). refresh() clears inboxList, and
 * callInboxListAPI sends the request to one of five fetchers, which append the returned rows and
 * store next_offset. The shared fields offset and loading decide when the scroll listener may
 * request another page. A local broadcast receiver, registered in onCreate and removed in
 * onDestroy, patches item quantities, while separate cart endpoints drive the cart bar and the
 * cart popup.
 */
package com.brarenor.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.CardListAdapter
import com.brarenor.adapters.RestaurantFoodItemAdapter
import com.brarenor.model.AddToCartResponse
import com.brarenor.model.CartShopData
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.CategoryMenu
import com.brarenor.model.CategoryMenuResponse
import com.brarenor.model.HomeCategory
import com.brarenor.model.PriceOptionResponse
import com.brarenor.model.request.CampaignMenuReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import retrofit2.adapter.rxjava2.Result

/**
 * The activity is its own View.OnClickListener, so onClick handles its own buttons and also ids
 * such as cardFoodMenu, ivPlus and the cart plus/minus buttons. For those it reads a position or a
 * cart entry from the tapped view's tag.
 */
class TrendingTodayActivity : AddonBaseActivity(), View.OnClickListener {

    /**
     * These cart bar views are bound in initViews. showCartCount writes to them, so it must not
     * run before initViews.
     */
    private lateinit var llAddToCard: RelativeLayout
    private lateinit var rlAddToCardCount: RelativeLayout
    private lateinit var tvRemainingAmountMessage: TextView
    private lateinit var tvCart: TextView
    private lateinit var tvTotalAmount: TextView
    private lateinit var tvOrder: TextView
    private lateinit var flCartMain: FrameLayout
    /**
     * flFilter is bound in onCreate before the title switch, because the top-ten branch of that
     * switch makes it visible.
     */
    private lateinit var flFilter: FrameLayout

    private var rvInbox: RecyclerView? = null
    private var nestedScroll: NestedScrollView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * This is the backing list, shared by reference with inboxAdapter. It is typed Any, but only
     * CategoryMenu entries are read or changed here. refresh empties it and each successful fetch
     * appends to it.
     */
    private var inboxList: ArrayList<Any> = ArrayList()
    private var inboxAdapter: RestaurantFoodItemAdapter? = null
    /**
     * comeFrom holds the FROM extra. It is compared with the From constants and with the literal
     * 1, and it selects both the toolbar title and the fetcher.
     */
    private var comeFrom: Int? = 0
    /**
     * shopID and menuID come from the SHOP_ID and MENU_ID extras and default to 0. They are sent
     * by the explore and similar requests, and shopID is also sent by the campaign request.
     */
    private var shopID: Int? = 0
    private var menuID: Int? = 0
    /**
     * offset is the paging cursor. At 0 a fetcher shows the full progress view; otherwise it holds
     * the last response's next_offset. The scroll listener stops paging when it is -1.
     */
    private var offset = 0
    /**
     * loading is set true whenever a fetch finishes, fails or is skipped offline. The scroll
     * listener clears it just before it starts a page, so further scroll events cannot start
     * another request while that one is pending.
     */
    private var loading = false
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * selectedRadius is the distance sent by the top-items request. It starts at 100, seeds the
     * filter seek bar and is overwritten when the filter is applied.
     */
    private var selectedRadius = 100
    /**
     * The cart popup is built lazily in showAddToCart and then reused. rlClose, rvCartList and
     * tvDeliveryCharges are looked up from it at build time and stay null until then.
     */
    private var popupWindow: PopupWindow? = null
    private var rlClose: RelativeLayout? = null
    private var rvCartList: RecyclerView? = null
    private var tvDeliveryCharges: TextView? = null
    private var cartListAdapter: CardListAdapter? = null
    /**
     * shopUuid holds the shop_uuid extra. The campaign fetch unwraps it with !!, so that screen
     * needs it set.
     */
    private var shopUuid: String? = null
    /**
     * cartList holds the cart shops shown in the popup. It is cleared and refilled from each cart
     * response.
     */
    private var cartList: ArrayList<CartShopData> = ArrayList()
    // For live time cart count change
    private var mUpdateCardReceiver: BroadcastReceiver? = null

    /**
     * The order matters here. initData must fill comeFrom before the title switch. Views must be
     * bound before setAdapter wires them. The adapter must exist before refresh, because refresh
     * calls notifyDataSetChanged on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        flFilter = findViewById(R.id.flFilter)
        setStatusBarGradiant()
        initViewList(this)

        // Titles are chosen as follows: 2 gives similar recommendations, 4 promotional products, 3
        // top products with the distance filter shown, and 1 explore more from menu. Any other
        // value, including 0 (From.OTHER), gives trending today. callInboxListAPI maps the same
        // values to fetchers.
        when (comeFrom) {
            From.SHOP_MENU_DETAILS -> {
                setToolBar(getString(R.string.similar_recommendations))
                setScreenName(getString(R.string.similar_recommendations))
            }
            From.CAMPAIGN -> {
                setToolBar(getString(R.string.promotional_products))
                setScreenName(getString(R.string.promotional_products))
            }
            From.TOP_TEN_SEE_ALL -> {
                setToolBar(getString(R.string.top_products))
                flFilter.visibility = View.VISIBLE
                setScreenName(getString(R.string.top_products))
            }

            1 -> {
                setToolBar(getString(R.string.explore_more_from_menu))
                setScreenName(getString(R.string.explore_more_from_menu))
            }

            else -> {
                setToolBar(getString(R.string.trending_today))
                setScreenName(getString(R.string.trending_today))
            }
        }

        initViews()
        setViews()
        setAdapter()
        // This loads the first page; offset is 0, so the fetcher shows the full progress view.
        refresh()
        // Updating live time cart count change
        getCartItemCount()
        // A swipe reloads from the first page, because refresh resets offset and empties the list.
        swipeRefreshLayout!!.setOnRefreshListener {
            refresh()
        }
        // The receiver is registered last, after the list and adapter it patches exist.
        updateCartView()
    }

    /**
     * The receiver is unregistered before super.onDestroy so that no broadcast reaches a destroyed
     * activity.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            mUpdateCardReceiver!!
        )
        super.onDestroy()
    }

    /**
     * This builds a receiver for UPDATE_CART_VIEW broadcasts. It unpacks the menu id, quantity,
     * action type, cart id and the boolean "from" flag (read as clear-all), and hands them to
     * updateMenuListFromCart. LocalBroadcastManager delivers on the main thread, so the list and
     * adapter are changed directly.
     */
    private fun updateCartView() {
        mUpdateCardReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "UPDATE_CART_VIEW") {
                    // Missing extras fall back to defaults: menu id, quantity and cart id become
                    // 0, the action becomes null (treated as an add below), and clear-all becomes
                    // false.
                    val menuId = intent.getIntExtra("menu_id", 0)
                    val qty = intent.getIntExtra("QTY_CART", 0)
                    val actionType = intent.getStringExtra("ACTION_TYPE_CART")
                    val cartId = intent.getIntExtra("CART_ID", 0)
                    val isClearAll =
                        intent.getBooleanExtra("from", false)

                    updateMenuListFromCart(menuId, qty, actionType, cartId, isClearAll);
                }
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(
            (mUpdateCardReceiver)!!,
            IntentFilter("UPDATE_CART_VIEW")
        )
    }

    /**
     * This applies one cart change to the rows whose CategoryMenu id equals menuId. REMOVE
     * subtracts quantity and any other action adds it. A result of 0 resets cart_id to 0;
     * otherwise cart_id takes the broadcast cartId. For example, a stored quantity of 2 with
     * REMOVE 1 gives 1 and keeps cartId, while a null stored quantity with REMOVE 1 gives -1. The
     * cart bar is refreshed afterwards.
     */
    private fun updateMenuListFromCart(
        menuId: Int,
        quantity: Int,
        actionType: String?,
        cartId: Int,
        isClearAll: Boolean
    ) {
        // position keeps the last matching index. If several rows share menuId, all of them are
        // updated, but only the last one gets notifyItemChanged.
        var position = -1;
        for (i in inboxList.indices) {
            val o = inboxList[i]
            if (o is CategoryMenu) {
                val shopMenu: CategoryMenu = o
                // Rows with a null or different id are skipped. With clear-all set, each skipped
                // row is reset to quantity 0 and cart_id 0, while a matching row still receives
                // the delta below.
                if (shopMenu.id == null || shopMenu.id != menuId) {
                    if (isClearAll) {
                        shopMenu.cart_id = 0;
                        shopMenu.quantity = 0;
                    }
                    continue
                }
                // The action is compared with the string form of the REMOVE enum constant.
                if (actionType == "${Enums.ActionTypeCart.REMOVE}") {
                    val currentQty =
                        if (shopMenu.quantity != null) shopMenu.quantity!! - quantity else 0 - quantity
                    shopMenu.quantity = currentQty
                } else {
                    val currentQty =
                        if (shopMenu.quantity != null) shopMenu.quantity!! + quantity else quantity
                    shopMenu.quantity = currentQty
                }
                // cart_id is cleared only when the quantity reaches exactly 0. A negative result
                // keeps the broadcast cartId.
                if (shopMenu.quantity == 0) {
                    shopMenu.cart_id = 0;
                } else {
                    shopMenu.cart_id = cartId;
                }
                position = i;
            }
        }
        if (inboxAdapter != null) {
            if (position != -1) {
                // notifyItemChanged is skipped when the index is beyond the adapter's current
                // count.
                if (inboxAdapter!!.itemCount > position) {
                    inboxAdapter!!.notifyItemChanged(position)
                }
            }
            // Clear-all may have touched rows anywhere in the list, so the whole list is rebound
            // instead of a single item.
            if (isClearAll) {
                inboxAdapter!!.notifyDataSetChanged()
            }
        }
        // Updating live time cart count change
        getCartItemCount()
    }

    /**
     * getIntExtra returns 0 when an extra is absent, so a bare launch shows trending today with
     * shop and menu ids of 0. shopUuid stays null when its extra is missing.
     */
    private fun initData() {
        comeFrom = intent.getIntExtra("FROM", 0)
        shopID = intent.getIntExtra("SHOP_ID", 0)
        menuID = intent.getIntExtra("MENU_ID", 0)
        shopUuid = intent.getStringExtra("shop_uuid")
    }

    /**
     * This resets to the first page. It empties the list and notifies the adapter before fetching,
     * so old rows vanish at once. Setting offset to 0 makes the fetcher show the full progress
     * view rather than the load-more indicator. It requires setAdapter to have run.
     */
    fun refresh() {
        inboxList.clear()
        inboxAdapter!!.notifyDataSetChanged()
        offset = 0
        callInboxListAPI()
    }

    /**
     * This sends the request to the fetcher matching comeFrom, using the same values as the title
     * switch in onCreate. Both refresh and the scroll listener call it.
     */
    private fun callInboxListAPI() {
        when (comeFrom) {
            From.SHOP_MENU_DETAILS -> {
                callSimilarAPI()
            }

            From.CAMPAIGN -> {
                getPromotionalProducts()
            }

            From.TOP_TEN_SEE_ALL -> {
                callTopTenAPI()
            }

            1 -> {
                callExproAPI()
            }

            else -> {
                callTrendingAPI()
            }
        }
    }

    /**
     * showCartCount with a count of 0 hides the cart bar until getCartItemCount returns real
     * figures.
     */
    private fun initViews() {
        tvRemainingAmountMessage = findViewById(R.id.tvRemainingAmountMessage)
        llAddToCard = findViewById(R.id.llAddToCard)
        rlAddToCardCount = findViewById(R.id.rlAddToCardCount)
        tvCart = findViewById(R.id.tvCart)
        tvTotalAmount = findViewById(R.id.tvTotalAmount)
        tvOrder = findViewById(R.id.tvOrder)
        flCartMain = findViewById(R.id.flCartMain)
        showCartCount(0, 0.0, "", "", "")
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById<View>(R.id.nestedScroll) as NestedScrollView
    }

    private fun setViews() {
        flFilter.setOnClickListener(this)
        tvOrder.setOnClickListener(this)
        flCartMain.setOnClickListener(this)
    }

    /**
     * The RecyclerView sits inside a NestedScrollView with nested scrolling turned off. Paging is
     * therefore driven by the outer scroll view's listener, not by the RecyclerView's own scroll
     * events.
     */
    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = LinearLayoutManager(this)
        inboxAdapter =
            RestaurantFoodItemAdapter(inboxList, this, Enums.SearchType.MENU.toString(), false, false)
        rvInbox!!.adapter = inboxAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox!!.isNestedScrollingEnabled = false
        nestedScroll!!.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView, scrollX: Int, scrollY: Int,
                oldScrollX: Int, oldScrollY: Int
            ) {
                // The bottom is reached when scrollY is at least the content height minus the
                // viewport height, and the scroll is moving down. For example, 3000 px of content
                // in an 1800 px viewport triggers at scrollY 1200 or more.
                if (v.getChildAt(v.childCount - 1) != null) {
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                        val visibleItemCount: Int = linearLayoutManager!!.childCount
                        val totalItemCount: Int = linearLayoutManager!!.itemCount
                        val pastVisiblesItems: Int =
                            linearLayoutManager!!.findFirstVisibleItemPosition()
                        // A page loads only when the list is non-empty, offset is not -1, no
                        // request is pending (loading is true), and the visible count plus the
                        // first visible position reaches the item count. For example, 10 visible
                        // items from position 0 out of 10 total passes.
                        if (inboxList.size > 0 && offset != -1) {
                            if (loading) {
                                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                    // loading is cleared before the call, so repeated scroll
                                    // events at the bottom do not issue duplicate requests.
                                    loading = false
                                    callInboxListAPI()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Click listener:
     *
     * @param view
     */
    override fun onClick(view: View) {
        // Views tapped inside list rows carry their adapter position or their cart entry as the
        // view tag, and each branch casts the tag to the type it expects.
        when (view.id) {
            R.id.btnRetry -> {
                refresh()
            }
            // The int tag is passed to ShopDetailsNewActivity only when it is above 0.
            R.id.cardCompanyLogo -> {
                val pos = view.tag as Int
                if (pos > 0) {
                    ShopDetailsNewActivity.startActivity(
                        this@TrendingTodayActivity,
                        pos, ""
                    )
                }
            }
            // The tag is a row position. It is checked against inboxList, and details open only
            // for a CategoryMenu with a positive id.
            R.id.cardFoodMenu -> {
                val position = view.tag as Int
                if (position < inboxList.size) {
                    val obj = inboxList[position]
                    if (obj is CategoryMenu) {
                        if (obj.id != null && obj.id!! > 0) {
                            ShopMenuDetailsActivity.startActivity(this, obj.id!!)
                        }
                    }
                }
            }
            // Tapping the cart icon fetches the current cart and opens or refreshes the cart
            // popup.
            R.id.flCartMain -> {
                callOrderCartList()
            }
            // The order button fetches the cart and, when its first shop has a subCategory, moves
            // on to the order flow.
            R.id.tvOrder -> {
                callGoOrderCartList()
            }
            R.id.flFilter -> {
                popupWindowOpen()
            }
            // The row is stored in selectedCategoryMenu. If price_option or addons equals Y, price
            // options are fetched before the dialog opens; otherwise the dialog opens with an
            // empty PriceOptionResponse. Either way an add event with quantity 1 is logged as soon
            // as plus is tapped.
            R.id.ivPlus -> {
                val position = view.tag as Int
                if (position < inboxList.size) {
                    val obj = inboxList[position]
                    if (obj is CategoryMenu) {
                        if (obj.id!! > 0) {
                            selectedCategoryMenu = obj
                            if ((obj.price_option != null && obj.price_option == Enums.Raining.Y.toString()) || (obj.addons != null && obj.addons == Enums.Raining.Y.toString())) {
                                callPriceOptionWithMenuIDAPI(obj)
                            } else {
                                showPriceOptionDialog(obj, PriceOptionResponse())
                            }

                            callAddToCartEventLog(
                                obj.id!!,
                                obj.name,
                                Enums.ActionTypeCart.ADD.toString(),
                                obj.price,
                                1,
                                obj.shop_id
                            )
                        }
                    }
                }
            }
            // Minus on a list row does not change the quantity here; it opens the cart popup,
            // where lines are decremented.
            R.id.ivMinus -> {
                callOrderCartList()
            }
            // The tag is a cart line. Its addon ids and sub price option id are rebuilt, an add
            // event is logged, and callAddToCartAfterClear is called with action ADD, quantity 1
            // and the line's promotion id (0 when absent).
            R.id.ivPlusCart -> {
                val shopCartItems: CartShopMenuData? = view.tag as CartShopMenuData?
                if (shopCartItems != null && shopCartItems.fooditem_id!! > 0) {
                    val addonsIdList: ArrayList<Int> = ArrayList()
                    if (shopCartItems.addones != null && shopCartItems.addones!!.isNotEmpty()) {
                        for (item in shopCartItems.addones!!) {
                            addonsIdList.add(item.id!!)
                        }
                    }
                    // The sub price option id is sent only when present and positive; otherwise 0
                    // is sent.
                    val subPriceOptionId = if (shopCartItems.sub_price_option != null &&
                        shopCartItems.sub_price_option!!.id!! > 0
                    ) {
                        shopCartItems.sub_price_option!!.id!!
                    } else {
                        0
                    }
                    callAddToCartEventLog(
                        shopCartItems.fooditem_id!!,
                        shopCartItems.name,
                        Enums.ActionTypeCart.ADD.toString(),
                        shopCartItems.per_unit_price,
                        1,
                        shopCartItems.shop_id
                    )
                    callAddToCartAfterClear(
                        shopCartItems.fooditem_id!!,
                        shopCartItems.shop_id!!,
                        shopCartItems.id!!,
                        Enums.ActionTypeCart.ADD.toString(),
                        subPriceOptionId,
                        addonsIdList,
                        false,
                        1,
                        "",
                        if (shopCartItems.promotion_id != null && shopCartItems.promotion_id!! > 0) {
                            shopCartItems.promotion_id!!
                        } else {
                            0
                        },
                        false
                    )
                }
            }
            // This sends REMOVE with quantity 1 for a cart line that has positive line and food
            // item ids, rebuilding its addons and sub price option the same way as the plus
            // branch.
            R.id.ivMinusCart -> {
                // When quantity is to be one or one added item remove
                val shopCartItems: CartShopMenuData = view.tag as CartShopMenuData
                if (shopCartItems.id!! > 0 && shopCartItems.fooditem_id!! > 0) {
                    val addonsIdList: ArrayList<Int> = ArrayList()
                    if (shopCartItems.addones != null && shopCartItems.addones!!.isNotEmpty()) {
                        for (item in shopCartItems.addones!!) {
                            addonsIdList.add(item.id!!)
                        }
                    }
                    val subPriceOptionId = if (shopCartItems.sub_price_option != null &&
                        shopCartItems.sub_price_option!!.id!! > 0
                    ) {
                        shopCartItems.sub_price_option!!.id!!
                    } else {
                        0
                    }
                    // The remove event is logged only when the line's quantity is 1, that is, when
                    // this tap takes the item out of the cart.
                    if (shopCartItems.quantity == 1) {
                        callAddToCartEventLog(
                            shopCartItems.fooditem_id!!,
                            shopCartItems.name,
                            Enums.ActionTypeCart.REMOVE.toString(),
                            shopCartItems.per_unit_price,
                            1,
                            shopCartItems.shop_id
                        )
                    }
                    callAddToCartAfterClear(
                        shopCartItems.fooditem_id!!,
                        shopCartItems.shop_id!!,
                        shopCartItems.id!!,
                        Enums.ActionTypeCart.REMOVE.toString(),
                        subPriceOptionId,
                        addonsIdList,
                        false,
                        1,
                        "",
                        if (shopCartItems.promotion_id != null && shopCartItems.promotion_id!! > 0) {
                            shopCartItems.promotion_id!!
                        } else {
                            0
                        },
                        false
                    )
                }
            }
        }
    }

    /**
     * Call Get Trending Today:
     */
    private fun callTrendingAPI() {
        // When offline, no request is made. loading is set true so the scroll listener is not
        // locked out, the no-internet view appears and the swipe spinner stops.
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // The first page shows the full progress view unless the swipe spinner is already
            // visible; later pages show the load-more indicator.
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true)
                }
            } else {
                showProgressLoadMore(true)
            }
            // This request carries only the device coordinates. The stored offset is not sent,
            // although next_offset from the response is still kept.
            MyApplication.apiService!!.getShopTrendingItem(Utils.myLatitude, Utils.myLongitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<CategoryMenuResponse> ->
                    swipeRefreshLayout!!.isRefreshing = false
                    // Every outcome stops all spinners and sets loading true, so another page can
                    // be requested later.
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    if (checkResponse(response, false, false)) {
                        val commonData = response.response()!!.body()
                        if (commonData != null) {
                            // offset takes next_offset, and the scroll listener stops asking for
                            // pages once it is -1.
                            offset = commonData.next_offset
                            if (commonData.list != null) {
                                inboxList.addAll(commonData.list!!)
                            }
                        }
                        inboxAdapter!!.notifyDataSetChanged()
                        // setNoResult receives the list size after appending, so an empty state
                        // appears only when the total is still 0.
                        setNoResult(
                            inboxList.size,
                            R.mipmap.ic_launcher,
                            getString(R.string.no_menu_found),
                            getString(R.string.no_menu_found)
                        )
                    } else {
                        // A failed response with error code "599" shows the no-internet view; any
                        // other failure hides it.
                        if (getErrorCode(response.error()) == 599.toString()) {
                            showNoInternet(true)
                        } else {
                            showNoInternet(false)
                        }
                    }
                }) { throwable: Throwable ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    // A thrown error is wrapped in Result.error and passed to checkResponse with
                    // its second flag true, unlike the success path.
                    checkResponse(Result.error(throwable), true, false)
                }
        } else {
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Call Get Explore More Api:
     */
    private fun callExproAPI() {
        // This follows the same offline, progress, paging and error handling as callTrendingAPI.
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true)
                }
            } else {
                showProgressLoadMore(true)
            }
            // The request sends shopID, menuID and fixed values (0, "ALL", "ALL", 500) along with
            // the coordinates. The !! unwraps cannot fail, because initData always stores an Int
            // in both fields.
            MyApplication.apiService!!.getExploreWithMenu(
                Utils.myLatitude,
                Utils.myLongitude,
                shopID!!,
                0,
                "ALL",
                "ALL",
                500,
                menuID!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<CategoryMenuResponse> ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    if (checkResponse(response, false, false)) {
                        val commonData = response.response()!!.body()
                        if (commonData != null) {
                            // next_offset is stored, so the scroll listener may call this same
                            // request again when it is not -1.
                            offset = commonData.next_offset
                            if (commonData.list != null) {
                                inboxList.addAll(commonData.list!!)
                            }
                        }
                        inboxAdapter!!.notifyDataSetChanged()
                        setNoResult(
                            inboxList.size, R.mipmap.ic_launcher, getString(
                                R.string.no_menu_found
                            ),
                            getString(
                                R.string.no_menu_found
                            )
                        )
                    } else {
                        if (getErrorCode(response.error()) == 599.toString()) {
                            showNoInternet(true)
                        } else {
                            showNoInternet(false)
                        }
                    }
                }) { throwable: Throwable ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    checkResponse(Result.error(throwable), true, false)
                }
        } else {
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Call Get Similar Api:
     */
    private fun callSimilarAPI() {
        // This mirrors callExproAPI but requests similar items for the same shop and menu ids.
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true)
                }
            } else {
                showProgressLoadMore(true)
            }
            // The arguments match the explore request, so only the endpoint differs between the
            // two screens.
            MyApplication.apiService!!.getSimilarByMenu(
                Utils.myLatitude,
                Utils.myLongitude,
                shopID!!,
                0,
                "ALL",
                "ALL",
                500,
                menuID!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<CategoryMenuResponse> ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    if (checkResponse(response, false, false)) {
                        val commonData = response.response()!!.body()
                        if (commonData != null) {
                            // offset takes next_offset here as well, so paging through the scroll
                            // listener behaves as in the other fetchers.
                            offset = commonData.next_offset
                            if (commonData.list != null) {
                                inboxList.addAll(commonData.list!!)
                            }
                        }
                        inboxAdapter!!.notifyDataSetChanged()
                        setNoResult(
                            inboxList.size, R.mipmap.ic_launcher, getString(
                                R.string.no_menu_found
                            ),
                            getString(
                                R.string.no_menu_found
                            )
                        )
                    } else {
                        if (getErrorCode(response.error()) == 599.toString()) {
                            showNoInternet(true)
                        } else {
                            showNoInternet(false)
                        }
                    }
                }) { throwable: Throwable ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    checkResponse(Result.error(throwable), true, false)
                }
        } else {
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Open dialog to show view of for add to cart details in bottom
     *
     * @param addToCartResponse: Object of Add to cart response
     */
    private fun showAddToCart(addToCartResponse: AddToCartResponse) {
        // The popup and its child views are created only on the first call; later calls reuse them
        // and only replace the contents.
        if (popupWindow == null) {
            val inflater = (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            val popupView = inflater.inflate(R.layout.another_add_to_cart, null)
            popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Elevation needs API 21, so it is set only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                popupWindow!!.elevation = 10.0f
            }
            // Slide transitions are set only on API 23 and up: the popup enters from the bottom
            // edge and exits toward the top.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val slideIn = Slide()
                slideIn.slideEdge = Gravity.BOTTOM
                popupWindow!!.enterTransition = slideIn
                val slideOut = Slide()
                slideOut.slideEdge = Gravity.TOP
                popupWindow!!.exitTransition = slideOut
            }
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.setOnDismissListener { }
            rlClose = popupView.findViewById(R.id.rlClose)
            rvCartList = popupView.findViewById(R.id.rvCartList)
            tvDeliveryCharges = popupView.findViewById(R.id.tvDeliveryCharges)
        }
        // A positive total is formatted into the menu_price string; otherwise the literal "0.0" is
        // used.
        if (addToCartResponse.total_amount > 0) {
            tvDeliveryCharges!!.text = String.format(
                getString(R.string.menu_price),
                Utils.getFormattedNew(addToCartResponse.total_amount)
            )
        } else {
            tvDeliveryCharges!!.text = String.format(getString(R.string.menu_price), "0.0")
        }
        cartList.clear()
        // list is unwrapped with !!. callOrderCartList only calls this method when the list is
        // non-empty.
        if (addToCartResponse.list!!.size > 0) {
            cartList.addAll(addToCartResponse.list!!)
        }
        val horizontalLayoutManager = LinearLayoutManager(this)
        rvCartList!!.layoutManager = horizontalLayoutManager
        // A new CardListAdapter is created on each call over the refilled cartList.
        cartListAdapter = CardListAdapter(cartList, this)
        rvCartList!!.adapter = cartListAdapter
        rlClose!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popupWindow!!.dismiss()
            }
        })
        // showAtLocation runs only if the popup is not already visible, so a repeat call just
        // refreshes the open popup. It anchors to flCartMain at the bottom with a y offset of 300.
        if (!popupWindow!!.isShowing) {
            popupWindow!!.showAtLocation(flCartMain, Gravity.BOTTOM, 0, 300)
        }
    }

    /**
     * Show cart count and total amount
     *
     * @param count       Count of added item
     * @param totalAmount Total amount of added item with quantity
     */
    private fun showCartCount(
        count: Int,
        totalAmount: Double,
        freeDeliveryRemainingAmountMessage: String?,
        freeDeliveryDiscountedCap: String,
        promotionCondition: String?
    ) {
        // free_delivery_remaining_amount
        tvRemainingAmountMessage.text = ""
        // With a positive count, the bar shows the count and formatted total. The message line
        // joins promotionCondition and the free-delivery message with ". ", and every occurrence
        // of freeDeliveryDiscountedCap is wrapped in bold colored HTML. For example, condition
        // "Buy 2", message "Save 20" and cap "20" render "Buy 2. Save " followed by a bold colored
        // "20".
        if (count > 0) {
            llAddToCard.visibility = View.VISIBLE
            rlAddToCardCount.visibility = View.VISIBLE

            tvCart.text = "" + count
            tvTotalAmount.text = String.format(
                getString(R.string.menu_price),
                Utils.getFormattedNew(totalAmount)
            )
            if (!freeDeliveryRemainingAmountMessage.isNullOrEmpty()) {
                tvRemainingAmountMessage.visibility = View.VISIBLE
                val discountedCap =
                    "<b><font color='#FF7100'>" + freeDeliveryDiscountedCap + "</font></b>"
                // API 24 and up use fromHtml with FROM_HTML_MODE_LEGACY; older devices use the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!promotionCondition.isNullOrEmpty()) {
                        tvRemainingAmountMessage.text = Html.fromHtml(
                            (promotionCondition + ". " + freeDeliveryRemainingAmountMessage).replace(
                                freeDeliveryDiscountedCap,
                                discountedCap
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        tvRemainingAmountMessage.text = Html.fromHtml(
                            freeDeliveryRemainingAmountMessage.replace(
                                freeDeliveryDiscountedCap,
                                discountedCap
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                } else {
                    if (!promotionCondition.isNullOrEmpty()) {
                        tvRemainingAmountMessage.text = Html.fromHtml((promotionCondition + ". " +
                                freeDeliveryRemainingAmountMessage).replace(
                            freeDeliveryDiscountedCap,
                            discountedCap
                        ))
                    } else {
                        tvRemainingAmountMessage.text = Html.fromHtml(
                            freeDeliveryRemainingAmountMessage.replace(
                                freeDeliveryDiscountedCap,
                                discountedCap
                            )
                        )
                    }
                }
            } else {
                // Without a free-delivery message, only the promotion condition with ". " is
                // shown, or the line is hidden when that is empty too.
                if (!promotionCondition.isNullOrEmpty()) {
                    tvRemainingAmountMessage.visibility = View.VISIBLE
                    tvRemainingAmountMessage.text = promotionCondition + ". "
                } else {
                    tvRemainingAmountMessage.visibility = View.GONE
                }
            }
        } else {
            // For a count of 0 or less, the whole bar is hidden, but the count and total are still
            // written into it.
            tvRemainingAmountMessage.visibility = View.GONE
            llAddToCard.visibility = View.GONE
            rlAddToCardCount.visibility = View.GONE

            tvCart.text = "" + count
            tvTotalAmount.text = String.format(
                getString(R.string.menu_price),
                Utils.getFormattedNew(totalAmount)
            )
        }
    }

    /**
     * Nothing happens when offline. The request is signed with an MD5 of the user id, a fresh
     * timestamp and a fixed suffix, and the timestamp is sent with it. Prefs.userResponse is
     * unwrapped with !!, so a stored user is needed.
     */
    fun getCartItemCount() {
        if (Utils.isOnline(this)) {
            val timeStamp: String = DateFormatter.getTimeStamp()
            val headerTime: String = Utils.getMd5For(
                "" + Prefs.userResponse!!.id + timeStamp + "YOUR_API_SALT"
            )
            MyApplication.apiService!!.getCartItemCount(headerTime, timeStamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (checkResponse(response, false, false)) {
                        // A successful response with a result shows its figures; count,
                        // total_amount and free_delivery_discounted_cap must be present because of
                        // the !! unwraps.
                        val itemCountResult =
                            response.response()!!.body()!!.result
                        if (itemCountResult != null) {
                            showCartCount(
                                itemCountResult.count!!,
                                itemCountResult.total_amount!!,
                                itemCountResult.free_delivery_remaining_amount_message,
                                itemCountResult.free_delivery_discounted_cap!!,
                                itemCountResult.promotion_condition
                            )
                        } else {
                            // A missing result or a thrown error resets the bar to empty. A
                            // response that fails checkResponse leaves the bar as it was.
                            showCartCount(0, 0.0, "", "", "")
                        }
                    }
                }) { throwable: Throwable? ->
                    showCartCount(0, 0.0, "", "", "")
                }
        }
    }

    /**
     * This fetches the cart with the same signing as getCartItemCount and a null third argument. A
     * non-empty list opens or refreshes the popup, while an empty list or a failed response
     * dismisses the popup if it is showing. Nothing happens when offline.
     */
    fun callOrderCartList() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp: String = DateFormatter.getTimeStamp()
            val headerTime: String = Utils.getMd5For(
                "" + Prefs.userResponse!!.id + timeStamp + "YOUR_API_SALT"
            )
            MyApplication.apiService!!.getOrderCartList(headerTime, timeStamp, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<AddToCartResponse> ->
                    showProgress(false)
                    if (checkResponse(response, false, false)) {
                        val commonData = response.response()!!.body()
                        if (commonData != null && commonData.list!!.size > 0) {
                            showAddToCart(commonData)
                        } else {
                            if (popupWindow != null && popupWindow!!.isShowing) {
                                popupWindow!!.dismiss()
                            }
                        }
                    } else {
                        if (popupWindow != null && popupWindow!!.isShowing) {
                            popupWindow!!.dismiss()
                        }
                        // Only a failed response is passed to checkResponse again, this time with
                        // its second flag true.
                        checkResponse(response, true, false)
                    }
                }) { throwable: Throwable? -> showProgress(false) }
        }
    }

    /**
     * Call price option API for the selected menu:
     */
    private fun callPriceOptionWithMenuIDAPI(selectedShopMenu: CategoryMenu) {
        // The promotion id is sent as a string, and as an empty string when it is absent or not
        // positive. The dialog opens only for a successful response with a body; errors just hide
        // progress.
        if (Utils.isOnline(this)) {
            showProgress(true)
            var promanotionId = ""
            if (selectedShopMenu.promotion_id != null &&
                selectedShopMenu.promotion_id!! > 0
            ) {
                promanotionId = selectedShopMenu.promotion_id!!.toString()
            }
            MyApplication.apiService!!.getPriceOptionWithMenuID(
                selectedShopMenu.shop_id!!,
                selectedShopMenu.id!!,
                promanotionId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Result<PriceOptionResponse> ->
                        showProgress(false)
                        if (checkResponse(response, false, false)) {
                            val commonData = response.response()!!.body()
                            if (commonData != null) {
                                showPriceOptionDialog(selectedShopMenu, commonData)
                            }
                        }
                    }) { throwable: Throwable? -> showProgress(false) }
        }
    }

    /**
     * This uses the same signed cart request as callOrderCartList but only reads the first cart
     * shop. The order flow starts only when that shop has a subCategory; otherwise nothing visible
     * happens beyond the progress view.
     */
    private fun callGoOrderCartList() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp: String = DateFormatter.getTimeStamp()
            val headerTime: String = Utils.getMd5For(
                "" + Prefs.userResponse!!.id + timeStamp + "YOUR_API_SALT"
            )
            MyApplication.apiService!!.getOrderCartList(headerTime, timeStamp, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<AddToCartResponse> ->
                    showProgress(false)
                    if (checkResponse(response, false, false)) {
                        val commonData =
                            response.response()!!.body()
                        if (commonData != null && commonData.list!!.size > 0) {
                            val singleCartInfo = commonData.list!![0]
                            if (singleCartInfo.subCategory != null) {
                                startOrderCategoryCartActivity(
                                    singleCartInfo.subCategory!!,
                                    singleCartInfo
                                )
                            }
                        }
                    }
                }) { throwable: Throwable? -> showProgress(false) }
        }
    }

    /**
     * Start get start Order Category Cart Activity
     *
     * @param homeCategory: Object of Order Category
     */
    private fun startOrderCategoryCartActivity(homeCategory: HomeCategory,
                                               addToCartResponse: CartShopData) {
        // A stored mobile number is required. MyApplication.sPostType is set to ORDER before
        // AddOrderDetailsActivity starts; without a number, the user is prompted instead.
        if (!Prefs.userResponse?.mobile.isNullOrEmpty()) {
            MyApplication.sPostType = Enums.PostType.ORDER.toString()
            AddOrderDetailsActivity.startActivity(this,
                homeCategory, addToCartResponse)
        } else {
            showNumberDialog()
        }
    }

    /**
     * This cancelable, untitled dialog uses a transparent background. Its OK button opens
     * MyProfileActivity and then dismisses the dialog.
     */
    private fun showNumberDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_ok)
        val tvOk = dialog.findViewById<TextView>(R.id.tvOK)
        tvOk.setOnClickListener {
            MyProfileActivity.startActivity(this@TrendingTodayActivity)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Unlike the other fetchers, this one always shows the full progress view (unless the swipe
     * spinner is visible) and never the load-more indicator. The request body carries shopID (0 if
     * null), the coordinates and an empty keyword. shopUuid is unwrapped with !!.
     */
    private fun getPromotionalProducts() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            if (!swipeRefreshLayout!!.isRefreshing) {
                showProgress(true)
            }
            val reqData = CampaignMenuReq()
            reqData.shopId = shopID ?: 0
            reqData.latitude = Utils.myLatitude
            reqData.longitude = Utils.myLongitude
            reqData.keyword = ""
            MyApplication.apiService!!.getCampaignPromotionalProducts(shopUuid!!, reqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<CategoryMenuResponse> ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    if (checkResponse(response, false, false)) {
                        val commonData = response.response()!!.body()
                        if (commonData != null) {
                            // next_offset is stored, so the scroll listener can route back here
                            // through callInboxListAPI while it is not -1.
                            offset = commonData.next_offset
                            if (commonData.list != null) {
                                inboxList.addAll(commonData.list!!)
                            }
                        }
                        inboxAdapter!!.notifyDataSetChanged()
                        setNoResult(
                            inboxList.size, R.mipmap.ic_launcher, getString(
                                R.string.no_menu_found
                            ),
                            getString(
                                R.string.no_menu_found
                            )
                        )
                    } else {
                        if (getErrorCode(response.error()) == 599.toString()) {
                            showNoInternet(true)
                        } else {
                            showNoInternet(false)
                        }
                    }
                }) { throwable: Throwable ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    checkResponse(Result.error(throwable), true, false)
                }
        } else {
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Call Get Top Items:
     */
    private fun callTopTenAPI() {
        // This is the only fetcher that sends both the current offset and selectedRadius, together
        // with the fixed "TOP_ITEMS" and "Y" arguments. Applying the distance filter therefore
        // reloads the first page with the new radius.
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true)
                }
            } else {
                showProgressLoadMore(true)
            }
            MyApplication.apiService!!.getShopTrendingItem(
                Utils.myLatitude, Utils.myLongitude,
                "TOP_ITEMS", selectedRadius, offset, "Y"
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<CategoryMenuResponse> ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    if (checkResponse(response, false, false)) {
                        val commonData = response.response()!!.body()
                        if (commonData != null) {
                            // The returned next_offset becomes the offset of the next request, so
                            // pages advance as long as it is not -1.
                            offset = commonData.next_offset
                            if (commonData.list != null) {
                                inboxList.addAll(commonData.list!!)
                            }
                        }
                        inboxAdapter!!.notifyDataSetChanged()
                        setNoResult(
                            inboxList.size,
                            R.mipmap.ic_launcher,
                            getString(R.string.no_menu_found),
                            getString(R.string.no_menu_found)
                        )
                    } else {
                        if (getErrorCode(response.error()) == 599.toString()) {
                            showNoInternet(true)
                        } else {
                            showNoInternet(false)
                        }
                    }
                }) { throwable: Throwable ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    checkResponse(Result.error(throwable), true, false)
                }
        } else {
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Popup window for open Distance Filter view
     */
    private fun popupWindowOpen() {
        // A new filter popup is built on each open. The seek bar starts at selectedRadius, and
        // only Apply changes the radius: the seek callbacks are empty, so dragging alone does
        // nothing.
        val inflater = (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val popupView = inflater.inflate(R.layout.distance_filter_view, null)
        val filterPopup = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            filterPopup.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            filterPopup.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.RIGHT
            filterPopup.exitTransition = slideOut
        }
        val tsbDistance = popupView.findViewById<TickSeekBar>(R.id.tsbDistance)
        val tvApply = popupView.findViewById<TextView>(R.id.tvApply)
        tsbDistance.setProgress(selectedRadius.toFloat())
        tvApply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The new radius is stored before refresh, so the reloaded first page already uses
                // it.
                selectedRadius = tsbDistance.getProgress()
                refresh()
                filterPopup.dismiss()
            }
        })
        tsbDistance.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onStartTrackingTouch(seekBar: TickSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: TickSeekBar) {
            }
        })
        filterPopup.setOnDismissListener { }
        filterPopup.isOutsideTouchable = true
        // The popup drops down below the filter button, which only the top-ten screen makes
        // visible.
        filterPopup.showAsDropDown(flFilter)
    }

    /**
     * activity_trending provides every view id that this class looks up.
     */
    override fun getLayoutRes() = R.layout.activity_trending

    /**
     * From names the values 0, 2, 3 and 4. Both switches also handle 1, which has no name here,
     * and 0 falls to the trending-today default.
     */
    companion object {
        object From {
            const val OTHER: Int = 0
            const val SHOP_MENU_DETAILS: Int = 2
            const val TOP_TEN_SEE_ALL: Int = 3
            const val CAMPAIGN: Int = 4
        }

        /**
         * The extra keys must match those read in initData. shop_uuid is only needed for the
         * CAMPAIGN screen, and shop_id and menu_id for the explore and similar screens.
         */
        fun startActivity(
            activity: BaseActivity, from: Int, shop_id: Int, menu_id: Int,
            shop_uuid: String
        ) {
            val intent = Intent(activity, TrendingTodayActivity::class.java)
            intent.putExtra("FROM", from)
            intent.putExtra("SHOP_ID", shop_id)
            intent.putExtra("MENU_ID", menu_id)
            intent.putExtra("shop_uuid", shop_uuid)
            activity.startActivity(intent)
        }
    }
}
