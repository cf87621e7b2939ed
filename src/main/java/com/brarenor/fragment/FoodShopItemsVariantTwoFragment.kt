/*
 * Shows a paged list of food menu items for one selected subcategory and keeps each item's cart
 * quantity in step with the cart. The host activity calls updateSubCate with the filters, which
 * feeds refresh, which clears the list and calls callInboxListAPI for offset 0. callInboxListAPI
 * lets only one request run at a time, through a one-permit semaphore, and appends each page to
 * inboxList, which the adapter shares. The scroll listener asks for the next page when the end of
 * the list is reached. A local UPDATE_CART_VIEW broadcast receiver changes quantities in place,
 * and onClick dispatches on view ids using the position or shop id the adapter stored in each view
 * tag.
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
import com.brarenor.activity.FoodShopVariantTwoActivity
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

import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

/**
 * The fragment is passed to the adapter as its click listener, so onClick receives the item views,
 * and their tags determine which entry or shop the click acts on.
 */
class FoodShopItemsVariantTwoFragment : AddonBaseFragment(), View.OnClickListener {

    /**
     * The adapter is built with this same list object, so every add, clear or field change here
     * must be followed by a notify call before it shows on screen; only CategoryMenu entries are
     * read by the click and cart handlers.
     */
    private var inboxList = ArrayList<Any>()
    private var type = Enums.SearchType.SHOP.toString()
    private var sCategoryType = ""
    private var sSubFilter = Enums.TypeCategory.ALL.toString()
    private var sDeliveryOption = Enums.TypeCategory.ALL.toString()
    private var typeVariant = ""
    private var rvInbox: androidx.recyclerview.widget.RecyclerView? = null
    private var swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout? = null
    private var linearLayoutManager: androidx.recyclerview.widget.LinearLayoutManager? = null
    private var myOrderAdapter: FoodItemLoadVarientAdapter? = null
    /**
     * The scroll listener may request the next page only while this is true; it clears the flag
     * before requesting, and every response, failure or offline check sets it back, so at most one
     * load-more is triggered per finished request.
     */
    private var loading = false
    /**
     * Page cursor sent to the server; refresh and a keyword change reset it to 0, and each
     * successful response replaces it with next_offset.
     */
    private var offset = 0

    companion object {
        /**
         * The boolean variant is stored as its string form, "true" or "false", and onCreateView
         * reads it back into typeVariant for the adapter.
         */
        fun newInstance(searchType: String, sCategoryType: String, typeVariant: Boolean): FoodShopItemsVariantTwoFragment {
            val f = FoodShopItemsVariantTwoFragment()
            val args = Bundle(1)
            args.putString("SEARCH_TYPE", searchType)
            args.putString("category_type", sCategoryType)
            args.putString("variant", typeVariant.toString())
            f.arguments = args
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setViewMain(inflater.inflate(R.layout.fregment_food_item, container, false))

        // All three arguments are required; if one is missing, the !! throws while the view is
        // being created.
        type = requireArguments().getString("SEARCH_TYPE")!!
        sCategoryType = requireArguments().getString("category_type")!!
        typeVariant = requireArguments().getString("variant")!!

        Log.e("typeVariant","typeVariant : "+typeVariant)


        // initViews must run before setAdapter, because setAdapter dereferences rvInbox and
        // swipeRefreshLayout.
        initViewListFood(getViewMain()!!, this)
        initViews(getViewMain()!!)
        setAdapter()

        // Pull-to-refresh reloads the first page with the current keywords and, when the host is
        // FoodShopVariantTwoActivity, also asks it to reload its subcategories.
        swipeRefreshLayout!!.setOnRefreshListener {
            refresh(sKeywords)
            if (mContext is FoodShopVariantTwoActivity) {
                (mContext as FoodShopVariantTwoActivity).getSubMasterCat()
            }
        }

        updateCartView()

        return getViewMain()
    }

    override fun onDestroyView() {
        // Disposing the pending request means its callbacks never run to release the semaphore, so
        // it is released here when it is held; otherwise the next view could never start a
        // request.
        itemListDisposable?.dispose()
        if (refreshLocationList.availablePermits() == 0) refreshLocationList.release()
        super.onDestroyView()
    }


    private var mUpdateCardReceiver: BroadcastReceiver? = null
    override fun onDestroy() {
        // Pairs with the registration made in updateCartView, which onCreateView calls.
        LocalBroadcastManager.getInstance(mContext as BaseActivity)
            .unregisterReceiver(mUpdateCardReceiver!!)
        super.onDestroy()
    }

    /*
        Listens for local UPDATE_CART_VIEW broadcasts to keep the list in sync with the cart
    */
    private fun updateCartView() {
        // Drops any earlier receiver so that recreating the view does not leave two receivers each
        // applying the same quantity change.
        mUpdateCardReceiver?.let {
            LocalBroadcastManager.getInstance(mContext as BaseActivity).unregisterReceiver(it)
        }
        mUpdateCardReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action.equals("UPDATE_CART_VIEW")) {
                    var menu_id = intent.getIntExtra("menu_id", 0)
                    val qty = intent.getIntExtra("QTY_CART", 0)
                    val actionType = intent.getStringExtra("ACTION_TYPE_CART")
                    val cartId = intent.getIntExtra("CART_ID", 0)
                    val fromClear = intent.getBooleanExtra("from", false)

                    updateMenuListFromCart(menu_id, qty, actionType, cartId, fromClear)
                }

            }

        }

        // Registering the receiver
        LocalBroadcastManager.getInstance(mContext as BaseActivity)
            .registerReceiver(mUpdateCardReceiver!!, IntentFilter("UPDATE_CART_VIEW"))

    }

    /*
    * Updates the quantity and cart id of the matching menu item in the list
    * @param menuId
    * @param qty
    * @param actionType
    * @param cartId
    * */
    private fun updateMenuListFromCart(
        menuId: Int, qty: Int, actionType: String?, cartId: Int, isClearAll: Boolean
    ) {
        // pos ends as the index of the last matching entry and is used after the loop for the
        // targeted notify. Example: quantity 2 with REMOVE and qty 1 gives 1 with cart_id set to
        // cartId; another REMOVE of 1 gives 0 and resets cart_id to 0; a null quantity with REMOVE
        // and qty 3 gives -3.
        var pos = -1
        for (i in inboxList.indices) {
            if (inboxList[i] is CategoryMenu) {
                val menu = inboxList[i] as CategoryMenu
                if (menu.id != null && menu.id == menuId) {
                    pos = i
                    if (actionType == Enums.ActionTypeCart.REMOVE.toString()) {
                        if (menu.quantity != null) {
                            menu.quantity = menu.quantity!! - qty
                        } else {
                            menu.quantity = -(qty)
                        }

                    } else {
                        if (menu.quantity != null) {
                            menu.quantity = menu.quantity!! + qty
                        } else {
                            menu.quantity = qty
                        }

                    }
                    // cart_id is cleared only when the quantity lands exactly on 0; any other
                    // result, negative ones included, takes the broadcast cart id.
                    if (menu.quantity != null && menu.quantity == 0) {
                        menu.cart_id = 0
                    } else {
                        menu.cart_id = cartId
                    }
                } else if (isClearAll) {
                    menu.quantity = 0
                    menu.cart_id = 0
                }
            }
        }

        myOrderAdapter?.let {
            // A single row is redrawn only when the index is inside the adapter's count; clear-all
            // redraws everything, because many rows changed.
            if (pos != -1 && myOrderAdapter!!.itemCount > pos)
                it.notifyItemChanged(pos)
            if (isClearAll)
                it.notifyDataSetChanged()
        }
        // The host recounts the cart after each change.
        if (mContext is FoodShopVariantTwoActivity) {
            (mContext as FoodShopVariantTwoActivity).getCartItemCount()
        }

    }

    private fun refresh(localKeywords: String) {
        // Nothing happens until updateSubCate has set selectedSubCat, because callInboxListAPI
        // dereferences it.
        if (selectedSubCat != null) {
            inboxList.clear()
            // The setAdapter branch also clears the list and builds a fresh adapter over it.
            if (myOrderAdapter != null)
                myOrderAdapter?.notifyDataSetChanged()
            else
                setAdapter()
            offset = 0
            callInboxListAPI(localKeywords)
        }
    }

    private fun initViews(view: View) {
        rvInbox = view.findViewById(R.id.rvInbox) as RecyclerView
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout
    }

    /**
     * Reads the default display size in pixels through the WindowManager; the x value is used as
     * the screen width.
     */
    fun getScreenSize(): Point {
        var screenSize = Point()
        val wm = (mContext as BaseActivity).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        display.getSize(screenSize)
        return screenSize
    }

    private fun setAdapter() {
        inboxList.clear()

        // If the display size cannot be read, for example because mContext is not a BaseActivity,
        // the adapter gets 720 as the width.
        var screenWidth = 720
        try {
            screenWidth = getScreenSize().x
        } catch (e: Exception) {

        }

        // The new adapter shares inboxList, so later loads only need to notify it.
        linearLayoutManager = LinearLayoutManager(mContext as BaseActivity)
        myOrderAdapter =
            FoodItemLoadVarientAdapter(inboxList, this, type, true, true, screenWidth,typeVariant)
        rvInbox!!.adapter = myOrderAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox!!.isNestedScrollingEnabled = false

        rvInbox!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is allowed only while the first item is fully visible, so
                // swiping down in the middle of the list scrolls instead of refreshing.
                swipeRefreshLayout!!.isEnabled =
                    linearLayoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
                if (dy > 0) {
                    if (inboxList.size > 0) {
                        if (activity is FoodShopVariantTwoActivity) {
                            (activity as FoodShopVariantTwoActivity).onScroll()
                        }
                        /*
                           * An offset of -1 means there is no more data to load from the server
                             */

                        if (offset != -1) {
                            // Example: 5 children visible, first visible position 15 and 20 items
                            // in total gives 20 >= 20, so the next page is requested with the
                            // current keywords.
                            val visibleItemCount = linearLayoutManager!!.childCount
                            val totalItemCount = linearLayoutManager!!.itemCount
                            val pastVisibleItems =
                                linearLayoutManager!!.findFirstVisibleItemPosition()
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
     * For cardFoodMenu and ivPlus the tag holds the list position, which is checked against the
     * list size; for cardCompanyLogo it holds the shop id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cardFoodMenu -> {
                val pos = v.tag as Int
                if (pos < inboxList.size && inboxList[pos] is CategoryMenu) {
                    val menu = inboxList[pos] as CategoryMenu
                    if (menu.id != null && menu.id!! > 0) {
                        ShopMenuDetailsActivity.startActivity(mContext as BaseActivity, menu.id!!)
                    }
                }
            }
            R.id.cardCompanyLogo -> {
                val shopId = v.tag as Int
                if (shopId > 0) {
                    ShopDetailsNewActivity.startActivity(mContext as BaseActivity, shopId, "")
                }
            }
            R.id.ivPlus -> {
                val pos = v.tag as Int
                if (pos < inboxList.size && inboxList[pos] is CategoryMenu) {
                    val menu = inboxList[pos] as CategoryMenu
                    // Adding is blocked with a toast when the item's shop reports CLOSED.
                    if (menu.shop_open_status != null && menu.shop_open_status == "CLOSED") {
                        Utils.showToast(
                            mContext as BaseActivity,
                            getString(R.string.shop_is_temporary_closed_now),
                            true
                        )
                        return
                    }
                    if (menu.id!! > 0) {
                        setSelectedCategoryMenu(menu)
                        // When the item has price options or addons flagged Y, they are fetched
                        // before the dialog opens; otherwise the dialog opens at once with an
                        // empty PriceOptionResponse.
                        if ((menu.price_option != null && menu.price_option == Enums.Raining.Y.toString()) || (menu.addons != null && menu.addons == Enums.Raining.Y.toString())) {
                            callPriceOptionWithMenuIDAPI(menu)
                        } else {
                            showPriceOptionDialog(menu, PriceOptionResponse())
                        }
                        // The add event is logged with quantity 1 whenever the add flow starts,
                        // before any choice in the dialog.
                        if (mContext is BaseActivity) {
                            (mContext as BaseActivity).callAddToCartEventLog(
                                menu.id!!,menu.name,Enums.ActionTypeCart.ADD.toString(),menu.price,1,menu.shop_id
                            )
                        }
                    }
                }
            }
            R.id.ivMinus -> {

                // The minus button leaves the list untouched and hands off to the host's cart
                // list; any exception from that call is ignored.
                if (mContext is FoodShopVariantTwoActivity) {
                    try {
                        (mContext as FoodShopVariantTwoActivity).callOrderCartList()
                    } catch (e: Exception) {

                    }
                }
            }


            R.id.btnRetry -> {
                refresh(sKeywords)
            }
            R.id.btnNoResultSearch -> {
                if (mContext is FoodShopVariantTwoActivity) {
                    (mContext as FoodShopVariantTwoActivity).switchTap(0)
                }
            }
        }
    }

    /**
     * A single permit means at most one list request is in flight; tryAcquire drops overlapping
     * calls instead of queueing them.
     */
    private val refreshLocationList = Semaphore(1)
    private var itemListDisposable: Disposable? = null

    private fun callInboxListAPI(localKeywords: String?) {

        // The load-more indicator is hidden first, so it does not stay visible when the call is
        // dropped or the device is offline.
        showProgressLoadMore(false, getViewMain()!!)
        if (mContext is BaseActivity) {
            if (Utils.isOnline(mContext as BaseActivity)) {
                if (refreshLocationList.tryAcquire()) {
                    showNoInternet(false)
                    // The first page shows the full progress view unless the swipe spinner is
                    // already running; later pages show only the load-more indicator.
                    if (offset == 0) {
                        if (!swipeRefreshLayout!!.isRefreshing)
                            showProgress(true, getViewMain()!!)
                    } else
                        showProgressLoadMore(true, getViewMain()!!)


                    // Open-now and pre-order are always sent as Y or N, while free delivery and
                    // cashless are sent as Y or an empty string.
                    val isOpen = if (isOpenNow) {
                        Enums.Raining.Y.toString()
                    } else {
                        Enums.Raining.N.toString()
                    }

                    val sCheckFreeDelivery = if (isCheckFreeDelivery) {
                        Enums.Raining.Y.toString()
                    } else {
                        ""
                    }
                    val sCashless = if (isCashless) {
                        Enums.Raining.Y.toString()
                    } else {
                        ""
                    }
                    val allowPreOrder = if (isPreOrderAllowed) {
                        Enums.Raining.Y.toString()
                    } else {
                        Enums.Raining.N.toString()
                    }
                    // Location comes from Utils, the category ids from selectedSubCat, and the
                    // filters from the fields set in updateSubCate; each !! assumes updateSubCate
                    // has run.
                    itemListDisposable = MyApplication.apiService!!.getFoodItemWithCategoryID(
                        Utils.deliverToLatitude,
                        Utils.deliverToLongitude,
                        selectedSubCat!!.id!!,
                        selectedSubCat!!.parent_category_id!!,
                        offset,
                        sSubFilter,
                        sDeliveryOption,
                        "",
                        sSelectedRadius!!, localKeywords!!, isOpen, allowPreOrder,
                        selectedCategoryIDs!!, sCheckFreeDelivery, sCashless
                    )!!.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(object : Consumer<Result<CategoryMenuResponse>> {
                            override fun accept(result: Result<CategoryMenuResponse>?) {
                                // The permit is released before the result is handled, so the
                                // recursive call below for changed keywords can acquire it.
                                swipeRefreshLayout!!.isRefreshing = false
                                loading = true
                                showProgress(false, getViewMain()!!)
                                showProgressLoadMore(false, getViewMain()!!)
                                refreshLocationList.release()
                                // When the keywords changed while this request was running, the
                                // result is discarded. Example: a request sent for "pi" returns
                                // after the user typed "pizza", so the list is cleared and page 0
                                // is requested for "pizza".
                                if (localKeywords != sKeywords) {
                                    offset = 0
                                    inboxList.clear()
                                    myOrderAdapter?.notifyDataSetChanged()
                                    callInboxListAPI(sKeywords)
                                } else {
                                    if ((mContext as BaseActivity).checkResponse(
                                            result,
                                            false,
                                            false
                                        )
                                    ) {
                                        val response: Response<CategoryMenuResponse?> =
                                            result!!.response()!!

                                        val data = response.body()
                                        if (data != null) {
                                            // next_offset becomes the cursor even when list is
                                            // null; -1 stops further paging from the scroll
                                            // listener.
                                            offset = data.next_offset
                                            if (data.list != null) {
                                                inboxList.addAll(data.list!!)
                                                myOrderAdapter!!.notifyDataSetChanged()
                                            }
                                        }
                                        // The empty state is decided from the accumulated list
                                        // size; a NONE category type uses the product wording, and
                                        // any other type uses the restaurant wording.
                                        if (sCategoryType == Enums.HomeCategoryType.NONE.toString()) {
                                            setNoResultFood(
                                                inboxList.size,
                                                R.drawable.ic_open_box,
                                                getString(R.string.no_products_found),
                                                getString(R.string.search_shop)

                                            )

                                        } else {
                                            setNoResultFood(
                                                inboxList.size,
                                                R.drawable.ic_food,
                                                getString(R.string.no_item_found),
                                                getString(R.string.search_restaurants)

                                            )

                                        }
                                    } else {
                                        // Only the error code string "599" shows the no-internet
                                        // view; any other failed response hides it.
                                        if ((mContext as BaseActivity).getErrorCode(result!!.error()) == 599.toString()) {
                                            showNoInternet(true);
                                        } else {
                                            showNoInternet(false);
                                        }
                                    }

                                }


                            }
                        }, object : Consumer<Throwable?> {
                            // A thrown error gets the same cleanup as a response, but the list and
                            // the empty state are left unchanged.
                            override fun accept(throwable: Throwable?) {
                                refreshLocationList.release()
                                swipeRefreshLayout!!.isRefreshing = false
                                loading = true
                                showProgress(false, getViewMain()!!)
                                showProgressLoadMore(false, getViewMain()!!)


                            }
                        })
                }
            } else {
                // When offline, the semaphore is never taken; loading is set so scrolling can try
                // again later.
                loading = true
                showNoInternet(true)
                swipeRefreshLayout!!.setRefreshing(false)
            }
        }

    }

    private var selectedSubCat: HomeCategory? = null
    private var sKeywords: String = ""

    /**
     * Filter defaults apply until the first updateSubCate call replaces them.
     */
    private var sSelectedRadius: Int? = 100
    private var isOpenNow: Boolean = false
    private var isPreOrderAllowed: Boolean = false
    private var isCheckFreeDelivery: Boolean = false
    private var isCashless: Boolean = false


    private var selectedCategoryIDs: String? = ""
    /**
     * Stores every filter first, then reloads only when the category has a non-empty name;
     * otherwise the values wait for the next refresh from a pull or retry. sDeliveryOption is not
     * changed here.
     */
    fun updateSubCate(
        homeCategory: HomeCategory,
        subFilter: String,
        selectedRadius: Int,
        isOpenNow: Boolean,
        isPreOrderAllowed: Boolean,
        sCategoryIDs: String,
        search: String, isCheckFreeDeliveryLocal: Boolean, isCashlessLocal: Boolean
    ) {
        this.isCheckFreeDelivery = isCheckFreeDeliveryLocal
        this.isCashless = isCashlessLocal
        this.sKeywords = search
        this.selectedCategoryIDs = sCategoryIDs
        this.isOpenNow = isOpenNow
        this.isPreOrderAllowed = isPreOrderAllowed
        this.sSelectedRadius = selectedRadius
        this.sSubFilter = subFilter
        this.selectedSubCat = homeCategory
        if (selectedSubCat!!.name != null && !TextUtils.isEmpty(selectedSubCat!!.name)) {
            refresh(sKeywords)
        }
    }

    /**
     * Sends an added_to_basket UXCam event carrying the menu id and name as strings.
     */
    private fun logUXCamp(menu: CategoryMenu) {
        var map = HashMap<String, Any>()
        map.put("title", "Added To Basket")
        map.put("product_id", "" + menu.id)
        map.put("product_name", "" + menu.name)

        UXCam.logEvent("added_to_basket", map)
    }

}
