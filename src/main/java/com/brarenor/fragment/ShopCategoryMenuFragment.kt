/*
 * Shows one shop's menu items for one menu category as a paged list and keeps each row's cart
 * quantity in step with cart updates. newInstance stores the category, shop and menu ids and a
 * mode flag. onCreateView reads them, builds the views and adapter, wires swipe-to-refresh and
 * registers the cart-update receiver. callInboxListAPI sends a keyed ShopReq for the current
 * offset, appends the returned items to inboxList and stores the next offset; scrolling to the
 * bottom of the outer NestedScrollView fetches the next page. When an add-to-cart call made here
 * fails with error code 101, a bottom sheet can clear the cart through clearCart, and the add is
 * then retried with clearAll set.
 */
package com.brarenor.fragment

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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.activity.BaseActivity
import com.brarenor.activity.ShopDetailsNewActivity
import com.brarenor.activity.ShopMenuDetailsActivity
import com.brarenor.adapters.RestaurantFoodItemAdapter
import com.brarenor.model.BaseResponse
import com.brarenor.model.CartAddResponse
import com.brarenor.model.CategoryMenu
import com.brarenor.model.CategoryMenuResponse
import com.brarenor.model.PriceOptionResponse
import com.brarenor.model.request.AddCartReq
import com.brarenor.model.request.ClearCartReq
import com.brarenor.model.request.FeedbackReq
import com.brarenor.model.request.OrderCommonReq
import com.brarenor.model.request.ShopReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.uxcam.UXCam

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class ShopCategoryMenuFragment : AddonBaseFragment(), View.OnClickListener {

    private var rvInbox: RecyclerView? = null
    private var tvPlaceAnOrder: TextView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var shopMenuAdapter: RestaurantFoodItemAdapter? = null
    private var nestedScroll: NestedScrollView? = null
    /**
     * Acts as the paging gate. Every response, error or offline path sets it to true, and the
     * scroll listener clears it before requesting a page, so at most one load-more request is
     * started per completed response.
     */
    private var loading = false
    /**
     * Page position sent in ShopReq. 0 means the first page, which shows the full-screen progress
     * instead of the footer. Each response replaces it with next_offset, and the scroll listener
     * stops paging when it is -1.
     */
    private var offset: Int = 0
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Shared by reference with RestaurantFoodItemAdapter, so every change here must be followed by
     * a notify call. Entries are typed Any; only CategoryMenu entries are treated as menu items.
     */
    private var inboxList: ArrayList<Any> = java.util.ArrayList<Any>()
    /**
     * Read from the "category_id" argument and used both in the request and in its key string.
     */
    private var menuCatId: Int?=0
    /**
     * Read from the "shop_id" argument; fillData sends it as shop_id and puts it in the key
     * string.
     */
    private var selectedShopId: Int?=0
    private var selectedMenuId: Int?=0
    /**
     * Read from the "from" argument; in onClick it selects which ShopMenuDetailsActivity entry
     * point a card tap opens.
     */
    private var isOnlyMenu: Boolean? = false
    /**
     * Registered once per view in updateCartView and unregistered in onDestroyView, so it lives as
     * long as the view, unlike the push receiver, which is tied to onResume and onPause.
     */
    private var mUpdateCardReceiver: BroadcastReceiver? = null
    /**
     * Holds the subscriptions from callInboxListAPI; clearing it in onDestroyView disposes them,
     * so their callbacks do not run against a destroyed view.
     */
    private val disposables = CompositeDisposable()


    /**
     * Reads the arguments, builds the views and adapter, and sets up refresh, receivers and
     * analytics before returning the inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewMain = inflater.inflate(R.layout.activity_shop_menu, container, false)
        if (context is ShopDetailsNewActivity) {
          ShopDetailsNewActivity.getMViewOnClick()
        }
        // Keys must match the ones written in newInstance; a missing int falls back to 0 and a
        // missing boolean to false.
        menuCatId = requireArguments().getInt("category_id", 0)
        selectedShopId = requireArguments().getInt("shop_id", 0)
        selectedMenuId = requireArguments().getInt("menu_id", 0)
        isOnlyMenu = requireArguments().getBoolean("from")
        Log.e("typeID", "" + menuCatId)
        initViewList(viewMain!!, this)
        // initViews must run before setAdapter, because setAdapter dereferences rvInbox and
        // nestedScroll with !!.
        initViews(viewMain!!)
        setViews()
        setAdapter()
        // Clearing the list and resetting offset to 0 before fetching makes the new first page
        // replace the old rows instead of being appended. Because isRefreshing is already true,
        // callInboxListAPI skips the full-screen progress.
        swipeRefreshLayout!!.setOnRefreshListener {
            inboxList.clear()
            shopMenuAdapter!!.notifyDataSetChanged()
            offset = 0
            callInboxListAPI()
        }

        // Only created here; onResume registers it and onPause removes it, and both use !!, so
        // this must run before the first onResume.
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // checking for type intent filter
                if (intent.action == "PUSH_NOTIFICATION") {
                    refresh()
                }
            }
        }
        // Analytics errors are swallowed so that screen setup still completes.
        try {
            MyApplication.instance!!.firebaseAnalytics.setAnalyticsCollectionEnabled(true)
            MyApplication.instance!!.firebaseAnalytics.setCurrentScreen(
                context as BaseActivity,
                "order history",
                ShopCategoryMenuFragment::class.java.simpleName
            )
        } catch (e: Exception) {
        }

        // Registers the cart receiver once for this view; onDestroyView removes it.
        updateCartView()

        return viewMain

    }

    override fun onDestroyView() {
        // Disposing pending list fetches stops their callbacks from touching views that are being
        // released.
        disposables.clear()
        // The null check covers a view that was destroyed before updateCartView assigned the
        // receiver.
        if (mUpdateCardReceiver != null) {
            LocalBroadcastManager.getInstance(context as BaseActivity)
                .unregisterReceiver(mUpdateCardReceiver!!)
        }
        super.onDestroyView()
    }

    /**
     * Each call replaces the stored receiver. Calling it more than once would leave an earlier
     * registration that onDestroyView never removes.
     */
    private fun updateCartView(){
        mUpdateCardReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // checking for type intent filter
                if (intent.action == "UPDATE_CART_VIEW") {
                    // Missing extras default to 0 or false. A menu_id of 0 matches no row, because
                    // the loop only matches rows with a non-null id equal to it.
                    val menu_id = intent.getIntExtra("menu_id", 0)
                    val qtyCart = intent.getIntExtra("QTY_CART", 0)
                    val actionTypeCart = intent.getStringExtra("ACTION_TYPE_CART")
                    val cartId = intent.getIntExtra("CART_ID", 0)
                    val clearAll = intent.getBooleanExtra("from", false)

                    updateMenuListFromCart(menu_id, qtyCart, actionTypeCart, cartId,clearAll)
                }
            }
        }
        LocalBroadcastManager.getInstance(context as BaseActivity)
            .registerReceiver(mUpdateCardReceiver!!, IntentFilter("UPDATE_CART_VIEW"))
    }

    /**
     * Applies a cart change to the matching CategoryMenu rows. REMOVE subtracts qtyCart and any
     * other action adds it. For example, quantity 2 with REMOVE 1 becomes 1 and keeps cartId,
     * while REMOVE 2 gives 0 and cart_id is reset to 0. A null quantity with REMOVE 1 becomes -1.
     * With clearAll, every non-matching row is zeroed, and the matching row still gets the delta.
     */
    private fun updateMenuListFromCart(menu_id: Int?, qtyCart: Int, actionTypeCart: String?, cartId: Int,clearAll: Boolean) {
        var listPosition = -1
        for (i in 0 until inboxList.size) {
            if (inboxList[i] is CategoryMenu) {
                val categoryMenu = inboxList[i] as CategoryMenu
                if (categoryMenu.id != null && categoryMenu.id == menu_id) {
                    if (actionTypeCart == Enums.ActionTypeCart.REMOVE.toString()) {
                        if (categoryMenu.quantity != null) {
                            categoryMenu.quantity = categoryMenu.quantity!! - qtyCart
                        } else {
                            categoryMenu.quantity = -qtyCart
                        }
                    } else {
                        if (categoryMenu.quantity != null) {
                            categoryMenu.quantity = categoryMenu.quantity!! + qtyCart
                        } else {
                            categoryMenu.quantity = qtyCart
                        }
                    }
                    // cart_id follows the new quantity: any non-zero result keeps the received
                    // cartId, and exactly 0 drops the link to the cart line.
                    if (categoryMenu.quantity == null || categoryMenu.quantity != 0) {
                        categoryMenu.cart_id = cartId
                    } else {
                        categoryMenu.cart_id = 0
                    }
                    // If several rows carry the same id, the last match is the one redrawn by
                    // position.
                    listPosition = i
                }else if (clearAll) {
                    categoryMenu.quantity = 0
                    categoryMenu.cart_id = 0
                }
            }
        }
        // A single-row redraw is sent only when the position is within the adapter's count.
        // clearAll needs a full redraw because every row may have changed.
        shopMenuAdapter?.run {
            if (listPosition != -1) {
                if (itemCount > listPosition) {
                    notifyItemChanged(listPosition)
                }
            }
            if (clearAll) {
                notifyDataSetChanged()
            }
        }
        // Lets the hosting activity recount its cart badge after the list has been adjusted.
        if (context is ShopDetailsNewActivity){
            (context as ShopDetailsNewActivity).getCartItemCount()
        }
    }

    /**
     * Re-registered on every resume and removed on every pause, so push refreshes only happen
     * while the fragment is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        // registering the receiver for new notification
        LocalBroadcastManager.getInstance(context as BaseActivity).registerReceiver(
            mRegistrationBroadcastReceiver!!,
            IntentFilter("PUSH_NOTIFICATION")
        )
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(context as BaseActivity).unregisterReceiver(
            mRegistrationBroadcastReceiver!!
        )
        super.onPause()
    }

    /**
     * Does the same reset as the swipe handler: empties the list, redraws it, returns to offset 0
     * and fetches the first page.
     */
    private fun refresh() {
        inboxList.clear()
        shopMenuAdapter?.notifyDataSetChanged()
        offset = 0
        callInboxListAPI()
    }

    /**
     * Binds the views used later with !!; the place-an-order text is always hidden in this screen.
     */
    private fun initViews(view: View) {
        tvPlaceAnOrder = view.findViewById(R.id.tvPlaceAnOrder)
        tvPlaceAnOrder!!.visibility = View.GONE
        rvInbox = view.findViewById(R.id.rvInbox)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        nestedScroll = view.findViewById(R.id.nestedScroll)
    }

    private fun setViews() {

    }

    companion object {
        // Salt appended to the request key before hashing
        private const val KEY_SALT = "YOUR_KEY_SALT"

        /**
         * The argument keys set here are the ones onCreateView reads; isMenu is stored under
         * "from".
         */
        fun newInstance(menuCatId: Int, selectedId:Int,selectedMenuId:Int,isMenu:Boolean): ShopCategoryMenuFragment {
            val args = Bundle(1)
            args.putInt("category_id", menuCatId)
            args.putInt("shop_id", selectedId)
            args.putInt("menu_id", selectedMenuId)
            args.putBoolean("from", isMenu)
            val fragment = ShopCategoryMenuFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Binds the adapter to inboxList with this fragment as click listener, so taps arrive in
     * onClick. Nested scrolling is turned off, so the list scrolls inside the NestedScrollView,
     * and paging is driven by that outer view's scroll listener.
     */
    private fun setAdapter() {
        inboxList.clear()

        val layoutManager = WrapContentLinearLayoutManager(context as BaseActivity)
        shopMenuAdapter = RestaurantFoodItemAdapter(
            inboxList,
            this,
            Enums.SearchType.MENU.toString(),
            true,
            false
        )
        rvInbox!!.adapter = shopMenuAdapter
        rvInbox!!.layoutManager = layoutManager
        rvInbox!!.isNestedScrollingEnabled = false

        nestedScroll!!.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                val view = v.getChildAt(v.childCount - 1)
                if (view != null) {
                    val diff = view.measuredHeight - v.measuredHeight
                    if (scrollY >= diff) {
                        // Only downward scrolls count, so a small bounce at the bottom does not
                        // request a page.
                        if (scrollY > oldScrollY) {
                            val visibleItemCount = layoutManager.childCount
                            val totalItemCount = layoutManager.itemCount
                            val firstVisibleItemPosition = layoutManager
                                .findFirstVisibleItemPosition()
                            // Requires an existing first page, an offset other than -1 and no
                            // request in flight. It then loads the next page once the last visible
                            // row reaches the adapter's item count.
                            if (inboxList.size > 0 && offset != -1) {
                                if (loading) {
                                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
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
     * Logs an analytics event for an item; the id and name are joined with an empty string, so a
     * null value is logged as the text "null".
     */
    private fun logUXCamp(item: CategoryMenu) {
        val tags: HashMap<String, String> = HashMap()
        tags["title"] = "Added To Basket"
        tags["product_id"] = "" + item.id
        tags["product_name"] = "" + item.name
        // logging event
        UXCam.logEvent("added_to_basket", tags)
    }

    /**
     * Opens a modal confirmation. Yes starts the delete call for the given order id and list
     * position, and No only dismisses.
     */
    private fun showYesNoDialog(id: String, position: Int) {
        val dialog = Dialog(context as BaseActivity, R.style.ThemeDialog)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_yes_no)
        dialog.setCancelable(false)
        val tvNo = dialog.findViewById<TextView>(R.id.tvNo)
        val tvYes = dialog.findViewById<TextView>(R.id.tvYes)
        val tvAreYouSure = dialog.findViewById<TextView>(R.id.tvAreYouSure)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        tvAreYouSure.text = getString(R.string.delete_order_des)
        tvTitle.text = getString(R.string.delete_order)
        tvNo.setOnClickListener { dialog.dismiss() }
        tvYes.setOnClickListener {
            callDeleteOrderAPI(id, position)
            dialog.dismiss()

        }
        dialog.show()
    }


    /**
     * Fetches one page for the current offset. A successful response appends its items, stores
     * next_offset and updates the empty-state view. Every outcome clears the spinners and sets
     * loading back to true.
     */
    private fun callInboxListAPI() {
        if (Utils.isOnline(context as BaseActivity)) {
            showNoInternet(false)
            // At offset 0, the full progress is shown unless the swipe spinner is already visible;
            // later pages show the footer progress instead.
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true, viewMain!!)
                }
            } else {
                showProgressLoadMore(true, viewMain!!)
            }
            MyApplication.apiService!!.getShopItem(fillData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ menuResponse: Result<CategoryMenuResponse> ->

                    swipeRefreshLayout!!.isRefreshing = false
                    showProgress(false, viewMain!!)
                    showProgressLoadMore(false, viewMain!!)
                    // showMsg is false, so a failed page load shows no message; only the
                    // no-internet state is toggled below.
                    if ((context as BaseActivity).checkResponse(
                            menuResponse,
                            showMsg = false,
                            fromLogin = false
                        )
                    ) {
                        val responseBase: CategoryMenuResponse? =
                            menuResponse!!.response()?.body()
                        if (responseBase != null) {
                            if (responseBase.list != null) {
                                inboxList.addAll(responseBase.list!!)
                            }
                            // A next_offset of -1 stops the scroll listener from asking for more
                            // pages.
                            offset = responseBase.next_offset!!
                        }
                        shopMenuAdapter!!.notifyDataSetChanged()
                        // Shows the empty state when the list is still empty after this page.
                        setNoResult(
                            inboxList.size,
                            R.mipmap.ic_launcher,
                            getString(R.string.no_menu_found),
                            getString(R.string.no_menu_found)
                        )
                    } else if ((context as BaseActivity).getErrorCode(menuResponse.error()) == 599.toString()) {
                        showNoInternet(true)
                    } else {
                        showNoInternet(false)
                    }
                    loading = true
                }) { throwable: Throwable? ->
                    swipeRefreshLayout!!.isRefreshing = false
                    showProgress(false, viewMain!!)
                    showProgressLoadMore(false, viewMain!!)
                    loading = true
                }.let { disposables.add(it) }
        } else {
            // loading is set to true even offline, so a later scroll can try again.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Builds the page request. The key string joins the user id, shop id, category id, timestamp
     * and salt with no separators; for example, user 12, shop 5, category 3 and timestamp T give
     * "1253" + T + salt, which Utils.getMd5For then hashes. The keyword is always empty.
     */
    private fun fillData(): ShopReq {
        val req = ShopReq()
        val myId = "" + Prefs.userResponse!!.id
        val timeStamp = DateFormatter.getTimeStamp()
        val shopId: String = selectedShopId.toString()
        val menuCat: String = menuCatId.toString()
        val keyString =
            myId + shopId + menuCat + timeStamp + KEY_SALT
        val key = Utils.getMd5For(keyString)

        req.timestamp = timeStamp
        req.offset = offset
        req.key = key
        req.shop_id = selectedShopId
        req.menu_category_id = menuCatId
        req.keyword = ""
        return req
    }

    /**
     * Deletes an order and, on success, removes the row at position from inboxList and redraws the
     * list. A failed check is repeated with showMsg true so the server message is shown.
     */
    private fun callDeleteOrderAPI(id: String, position: Int) {
        if (Utils.isOnline(context as BaseActivity)) {
            showProgress(true, viewMain!!)
            MyApplication.apiService!!.ordersCustomersDelete(fillDataDelete(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<BaseResponse> ->
                    showProgress(false, viewMain!!)
                    if ((context as BaseActivity).checkResponse(
                            response,
                            showMsg = false,
                            fromLogin = false
                        )
                    ) {
                        inboxList.removeAt(position)
                        shopMenuAdapter!!.notifyDataSetChanged()
                    } else (context as BaseActivity).checkResponse(
                        response,
                        showMsg = true,
                        fromLogin = false
                    )
                }) { throwable: Throwable ->
                    showProgress(false, viewMain!!)
                    (context as BaseActivity).checkResponse(
                        Result.error<BaseResponse>(throwable),
                        showMsg = true,
                        fromLogin = false
                    )
                }
        }
    }

    /**
     * The delete key covers only the user id, the timestamp and the salt, not the order id.
     */
    private fun fillDataDelete(id: String): OrderCommonReq {
        val req = OrderCommonReq()
        val myId = "" + Prefs.userResponse!!.id
        val timestamp = DateFormatter.getTimeStamp()
        val keyString =
            myId + timestamp + KEY_SALT
        val key = Utils.getMd5For(keyString)
        req.timestamp = timestamp
        req.orderId = id
        req.key = key
        return req
    }

    /**
     * Sends the three ratings for an order. Success hides the tvRate view that was passed in, and
     * error code 599 shows the no-internet view.
     */
    private fun callRateApi(
        rbOverallExperience: Float,
        rbCommunications: Float,
        rbOnTime: Float,
        orderId: String,
        toUserId: Int?,
        tvRate: TextView
    ) {
        if (Utils.isOnline(context as BaseActivity)) {
            showProgress(true, viewMain!!)
            MyApplication.apiService!!.feedbackOrderFeedback(
                fillRateDataOrder(
                    rbOverallExperience,
                    rbCommunications,
                    rbOnTime,
                    orderId,
                    toUserId
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<BaseResponse> ->
                    showProgress(false, viewMain!!)
                    if ((context as BaseActivity).checkResponse(
                            response,
                            showMsg = false,
                            fromLogin = false
                        )
                    ) {
                        tvRate.visibility = View.GONE
                    } else if ((context as BaseActivity).getErrorCode(response.error()) == 599.toString()) {
                        showNoInternet(true)
                    } else {
                        showNoInternet(false)
                    }

                }) { throwable: Throwable ->
                    showProgress(false, viewMain!!)
                    (context as BaseActivity).checkResponse(
                        Result.error<BaseResponse>(throwable),
                        showMsg = true,
                        fromLogin = false
                    )
                }
        }
    }

    private fun fillRateDataOrder(
        rbOverallExperience: Float,
        rbCommunications: Float,
        rbOnTime: Float,
        orderId: String,
        toUserId: Int?
    ): FeedbackReq {
        val req = FeedbackReq()
        req.order_id = orderId
        // Concatenated into a string, so a null toUserId is sent as "null".
        req.to_user_id = "" + toUserId
        req.overall_experience = rbOverallExperience
        req.communication = rbCommunications
        req.on_time = rbOnTime
        return req
    }


    /**
     * Each time the fragment becomes visible, the first page is fetched again after a 50 ms delay
     * on the main thread; a hide does nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isVisibleToUser) {
                refresh()
            }
        }, 50)
    }

    /**
     * Every clickable row view carries its adapter position as an Int tag. The position is checked
     * against inboxList before use, because the list can shrink between binding and the tap.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cardFoodMenu -> {
                val position = v.tag as Int
                if (position < inboxList.size) {
                    val item = inboxList[position]
                    if (item is CategoryMenu) {
                        if (item.id != null && item.id!! > 0) {
                            // isOnlyMenu selects startActivityOrder, which is passed the fixed
                            // value 117; otherwise the plain details screen opens.
                            if(isOnlyMenu == true) {
                                ShopMenuDetailsActivity.startActivityOrder(
                                    context as BaseActivity,
                                    item.id!!,
                                    117
                                )
                            } else{
                                ShopMenuDetailsActivity.startActivity(
                                    context as BaseActivity,
                                    item.id!!
                                )
                            }
                        }
                    }
                }
            }
            R.id.ivPlus -> {
                val position = v.tag as Int
                if (position < inboxList.size) {
                    val item = inboxList[position]
                    if (item is CategoryMenu) {
                        // Items from a shop marked "CLOSED" show a toast instead of starting the
                        // add flow.
                        if(item.shop_open_status != null && item.shop_open_status == "CLOSED") {
                            Utils.showToast(
                                context as BaseActivity,
                                getString(R.string.shop_is_temporary_closed_now),
                                true
                            )
                        } else
                            if (item.id != null && item.id!! > 0) {
                                // The item is stored first, so the option fetch or the dialog that
                                // follows works on it.
                                setSelectedCategoryMenu(item)
                                // If the item has price options or addons flagged Y, they are
                                // fetched first; otherwise the option dialog opens with an empty
                                // PriceOptionResponse.
                                if ((item.price_option != null && item.price_option == Enums.Raining.Y.toString())
                                    || (item.addons != null && item.addons == Enums.Raining.Y.toString())
                                ) {
                                    callPriceOptionWithMenuIDAPI(item)
                                } else {
                                    showPriceOptionDialog(item, PriceOptionResponse())
                                }
                                // The add event is logged with quantity 1 as soon as the plus is
                                // tapped, before any dialog choice.
                                if(context is BaseActivity) {
                                    (context as BaseActivity).callAddToCartEventLog(item.id!!,item.name,Enums.ActionTypeCart.ADD.toString(),item.price,1,item.shop_id)
                                }
                            }
                    }
                }
            }
            // The cast assumes this fragment is hosted by ShopDetailsNewActivity.
            R.id.ivMinus -> {
                (context as ShopDetailsNewActivity).callOrderCartList()
            }
        }
    }

    /**
     * Adds an item to the cart. The key joins the user id, menu id, shop id, quantity, timestamp
     * and salt. Optional fields are only set when they carry a value: a non-zero price option or
     * cart id, a non-empty addon list and a positive promotion id.
     */
    private fun callAddToCartAfterClear(
        menu_id: Int,
        shopId: Int,
        cartId: Int,
        actionTypeCart: String,
        priceOptionId: Int,
        addonsId: List<Int>,
        qty: Int,
        specialRequest: String,
        promotionId: Int,
        clearAll: Boolean
    ) {
        if (Utils.isOnline(context as BaseActivity)) {
            showProgress(true, viewMain!!)
            val timeStamp = DateFormatter.getTimeStamp()
            val keyString =
                Prefs.userResponse!!.id.toString() + menu_id + shopId + qty + timeStamp + KEY_SALT
            val key = Utils.getMd5For(keyString)
            val req: AddCartReq = AddCartReq()
            req.quantity = qty
            req.timestamp = timeStamp
            req.key = key
            req.menu_id = menu_id
            req.shop_id = shopId
            req.special_request = specialRequest
            if(priceOptionId != 0) {
                req.price_option_id = priceOptionId
            }
            if(addonsId.isNotEmpty()) {
                req.addons = addonsId
            }
            req.action_type=actionTypeCart
            if(cartId != 0) {
                req.cart_id = cartId
            }
            if (promotionId > 0) {
                req.promotion_id = promotionId
            }
            MyApplication.apiService!!.ordersAddToCart(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ menuResponse: Result<CartAddResponse> ->
                    showProgress(false, viewMain!!)
                    val responseCall = menuResponse!!.response()
                    // On success, the host recounts the cart and the server's result is passed
                    // with clearAll to MyApplication.updateCardAnyWhere; any other status is
                    // routed to checkResponseCheckCode with the same parameters, so a retry can
                    // resend them.
                    if (responseCall!!.isSuccessful) {
                        if (context is ShopDetailsNewActivity) {
                            (context as ShopDetailsNewActivity).getCartItemCount()
                        }
                        MyApplication.updateCardAnyWhere(context as BaseActivity, menu_id,qty,actionTypeCart,menuResponse.response()?.body()?.result!!,clearAll)
                    } else {
                        checkResponseCheckCode(
                            menuResponse, menu_id,
                            shopId,
                            cartId,
                            actionTypeCart,
                            priceOptionId,
                            addonsId,
                            qty,
                            specialRequest,
                            promotionId
                        )
                    }

                }) { throwable: Throwable ->
                    showProgress(false, viewMain!!)
                    throwable.printStackTrace()
                    (context as BaseActivity).checkResponse(
                        Result.error<CartAddResponse>(throwable),
                        showMsg = true,
                        fromLogin = true
                    )
                }
        }
    }

    /**
     * Reads the error body of a failed cart call. Code 101 opens the clear-cart sheet with the
     * original add parameters, any other parsed code shows its message as a toast, and a missing
     * or unparsed body falls back to checkResponse with showMsg true. It returns false on every
     * path.
     */
    fun <T> checkResponseCheckCode(
        response: Result<T>?,
        menu_id: Int,
        shopId: Int,
        cartId: Int,
        actionTypeCart: String,
        priceOptionId: Int,
        addonsId: List<Int>,
        qty: Int,
        specialRequest: String,
        promotionId: Int
    ): Boolean {
        if (response != null) {
            Log.e("response_code", "STATUS_UNAUTHORIZED 1 : " + response.response()?.code())
            if (response.response()?.errorBody() != null) {
                val errorResponse: BaseResponse? =
                    (context as BaseActivity).getErrorResponse(response.response()?.errorBody())
                if (errorResponse != null) {
                    if (errorResponse.code != null && errorResponse.code == 101) {
                        showCartError(
                            errorResponse.message!!, errorResponse.code!!,
                            menu_id,
                            shopId,
                            cartId,
                            actionTypeCart,
                            priceOptionId,
                            addonsId,
                            qty,
                            specialRequest,
                            promotionId
                        )
                    } else {
                        Utils.showToast(
                            context as BaseActivity,
                            errorResponse.message!!,
                            true
                        )
                    }
                } else {
                    (context as BaseActivity).checkResponse(
                        response,
                        showMsg = true,
                        fromLogin = false
                    )
                }
            } else {
                (context as BaseActivity).checkResponse(
                    response,
                    showMsg = true,
                    fromLogin = false
                )
            }
            return false
        }
        return false
    }

    /**
     * Shows the clear-cart sheet with the server message. tvYes and rlClose only dismiss it, while
     * tvNo dismisses it and calls clearCart with the original add parameters.
     */
    private fun showCartError(
        message: String, code: Int,
        menu_id: Int,
        shopId: Int,
        cartId: Int,
        actionTypeCart: String,
        priceOptionId: Int,
        addonsId: List<Int>,
        qty: Int,
        specialRequest: String,
        promotionId: Int
    ) {
        val view = layoutInflater.inflate(R.layout.layout_clear_cart, null)
        val dialog = BottomSheetDialog(context as BaseActivity)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        // Posted so that it runs after the dialog has built its design_bottom_sheet container; the
        // sheet is then forced fully open.
        view.post {
            val parent =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(parent!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.setCancelable(false)


        val rlClose = view.findViewById<RelativeLayout>(R.id.rlClose)
        val tvNo = view.findViewById<TextView>(R.id.tvNo)
        val tvErrorMessage = view.findViewById<TextView>(R.id.tvErrorMessage)
        tvErrorMessage.text = message
        val tvYes = view.findViewById<TextView>(R.id.tvYes)
        tvYes.setOnClickListener {
            dialog.dismiss()
        }
        rlClose.setOnClickListener {
            dialog.dismiss()
        }
        tvNo.setOnClickListener {
            dialog.dismiss()
            clearCart(
                menu_id,
                shopId,
                cartId,
                actionTypeCart,
                priceOptionId,
                addonsId,
                qty,
                specialRequest,
                promotionId
            )
        }
        dialog.show()
    }


    /**
     * Clears the whole cart, keyed with the user id, timestamp and salt only. On success the add
     * is retried with clearAll true, which makes updateMenuListFromCart zero every other row. A
     * network error only hides the progress.
     */
    private fun clearCart(
        menu_id: Int,
        shopId: Int,
        cartId: Int,
        actionTypeCart: String,
        priceOptionId: Int,
        addonsId: List<Int>,
        qty: Int,
        specialRequest: String,
        promotionId: Int
    ) {
        if (Utils.isOnline(context as BaseActivity)) {
            showProgress(true, viewMain!!)
            val timeStamp = DateFormatter.getTimeStamp()
            val keyString =
                Prefs.userResponse!!.id.toString() +
                        timeStamp + KEY_SALT
            val key = Utils.getMd5For(keyString)
            val req = ClearCartReq()
            req.timestamp = timeStamp
            req.key = key

            MyApplication.apiService!!.getCartClear(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    showProgress(false, viewMain!!)
                    if ((context as BaseActivity).checkResponse(
                            response,
                            showMsg = false,
                            fromLogin = false
                        )
                    ) {
                        // The retry goes through callAddToCartAfterClear, so another code 101
                        // failure would open the clear-cart sheet again.
                        callAddToCartAfterClear(
                            menu_id,
                            shopId,
                            cartId,
                            actionTypeCart,
                            priceOptionId,
                            addonsId,
                            qty,
                            specialRequest,
                            promotionId,
                            true
                        )
                    } else (context as BaseActivity).checkResponse(
                        response,
                        showMsg = true,
                        fromLogin = false
                    )
                }) {
                    showProgress(false, viewMain!!)
                }
        }
    }

}
