/*
 * Shows the signed-in customer's orders of one type as a paged list and handles the actions on
 * each row. onCreateView builds the views and the adapter. onResume registers a local broadcast
 * receiver and reloads from the first page, and onPause unregisters it. callInboxListAPI appends
 * each page to inboxList, which the adapter shares, while offset and loading decide when a scroll
 * fetches more. Row taps go through onClick to detail screens, a delete confirmation, a rider
 * rating dialog, or a reorder flow that fetches order details before opening
 * AddOrderDetailsActivity.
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
import android.provider.AlarmClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.activity.AddOrderDetailsActivity
import com.brarenor.activity.BaseActivity
import com.brarenor.activity.MyRepeatOrdersActivity
import com.brarenor.activity.OrderDetailsActivity
import com.brarenor.activity.PendingOrderDetailsActivity
import com.brarenor.activity.PendingOrderPaymentActivity
import com.brarenor.adapters.MyOrderAdapter
import com.brarenor.model.BaseResponse
import com.brarenor.model.CartShopDataResponce
import com.brarenor.model.MyOrderResponse
import com.brarenor.model.Order
import com.brarenor.model.OrderResponse
import com.brarenor.model.RiderDetailsResponse
import com.brarenor.model.request.FeedbackReq
import com.brarenor.model.request.InboxReq
import com.brarenor.model.request.OrderCommonReq
import com.brarenor.model.request.OrderReq
import com.brarenor.model.request.SaveRiderReq
import com.brarenor.model.request.ShopReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.SimpleRatingBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import retrofit2.adapter.rxjava2.Result

/**
 * The fragment is its own View.OnClickListener and is also handed to MyOrderAdapter, so onClick
 * dispatches on the id of whichever view was tapped.
 */
class MyOrderFragment : BaseFragment(), View.OnClickListener {
    private var viewMain: View? = null
    private var tvPlaceAnOrder: TextView? = null
    private var rvInbox: RecyclerView? = null
    /**
     * This is the same list instance given to MyOrderAdapter; the shown code only clears it and
     * adds to it in place, so the adapter sees each change once notifyDataSetChanged is called.
     */
    private var inboxList: ArrayList<Order> = ArrayList()
    private var linearLayoutManager: LinearLayoutManager? = null
    var myOrderAdapter: MyOrderAdapter? = null
    /**
     * Page offset sent with each list request; 0 asks for the first page, and after every
     * successful response it is replaced by the server's next_offset. refresh and btnRetry reset
     * it to 0.
     */
    private var offset = 0
    /**
     * Starts false, so scrolling cannot request a page until the first request has finished; it is
     * set back to true on every success, error and offline path of callInboxListAPI.
     */
    private var loading = false
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Overwritten in onCreateView from the fragment arguments and sent as the type of every list
     * request.
     */
    private var type: String = Enums.OrderReqType.PENDING.toString()
    /**
     * callInboxListAPI adds its subscription here so onDestroyView can stop callbacks that would
     * touch views that no longer exist.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Stores the order type under the AlarmClock.EXTRA_MESSAGE key; onCreateView reads it back
        // as type, e.g. newInstance(Enums.OrderReqType.PENDING.toString()) lists pending orders.
        fun newInstance(message: String): MyOrderFragment {
            val fragment = MyOrderFragment()
            val args = Bundle(1)
            args.putString(AlarmClock.EXTRA_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewMain = inflater.inflate(R.layout.activity_my_order, container, false)
        // requireArguments throws when no arguments were set and !! throws when the key is
        // missing, so the fragment must be created through newInstance.
        type = requireArguments().getString(AlarmClock.EXTRA_MESSAGE)!!
        initViewList(viewMain!!, this)
        // initViews must run before setAdapter, because setAdapter uses rvInbox and
        // swipeRefreshLayout, which initViews looks up.
        initViews(viewMain!!)
        setViews()
        setAdapter()

        // A pull-to-refresh gesture discards the loaded pages and reloads from offset 0.
        swipeRefreshLayout!!.setOnRefreshListener {
            refresh()
        }

        // Created here but registered only between onResume and onPause, so pushes received while
        // the fragment is paused do not trigger a reload.
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "PUSH_NOTIFICATION") {
                    refresh()
                }
            }
        }

        // The !! accesses throw if the application instance or analytics object is missing; the
        // empty catch keeps that from stopping the view from being built.
        try {
            MyApplication.instance!!.firebaseAnalytics!!.setAnalyticsCollectionEnabled(true)
            MyApplication.instance!!.firebaseAnalytics!!
                .setCurrentScreen(
                    mContext as BaseActivity,
                    "order history",
                    MyOrderFragment::class.java.simpleName
                )
        } catch (e: Exception) {
        }
        return viewMain!!
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable for requests made after the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with unregistration in onPause, so the receiver is
        // registered at most once at a time.
        LocalBroadcastManager.getInstance(mContext as BaseActivity)
            .registerReceiver(
                mRegistrationBroadcastReceiver!!,
                IntentFilter("PUSH_NOTIFICATION")
            )
        // Runs on every resume, including the first, so returning from a detail or reorder screen
        // always shows a fresh first page.
        refresh()
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(mContext as BaseActivity)
            .unregisterReceiver(mRegistrationBroadcastReceiver!!)
        super.onPause()
    }

    /**
     * Clearing the list and notifying before the request removes the old rows right away, so new
     * first-page results are never appended after stale ones.
     */
    private fun refresh() {
        inboxList.clear()
        offset = 0
        myOrderAdapter!!.notifyDataSetChanged()
        callInboxListAPI()
    }

    private fun setViews() {}
    private fun initViews(viewMain: View) {
        tvPlaceAnOrder = viewMain.findViewById(R.id.tvPlaceAnOrder)
        tvPlaceAnOrder!!.setOnClickListener(this)
        tvPlaceAnOrder!!.visibility = View.GONE
        rvInbox = viewMain.findViewById(R.id.rv_inbox)
        swipeRefreshLayout = viewMain.findViewById(R.id.swipe_refresh_layout)
    }

    private fun setAdapter() {
        inboxList.clear()
        // The layout manager is kept in a field because the scroll listener below queries its
        // visible positions.
        linearLayoutManager = LinearLayoutManager(mContext as BaseActivity)
        myOrderAdapter = MyOrderAdapter(inboxList, this)
        rvInbox!!.adapter = myOrderAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        // Nested scrolling is turned off for the list.
        rvInbox!!.isNestedScrollingEnabled = false
        rvInbox!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is enabled only while the first item is fully visible; with item
                // 3 at the top, a downward drag scrolls the list instead of refreshing.
                swipeRefreshLayout!!.isEnabled =
                        linearLayoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
                // Load the next page once the end of the list is reached; an offset of -1 means no more pages
                if (dy > 0) {
                    if (inboxList.size > 0 && offset != -1) {
                        val visibleItemCount = linearLayoutManager!!.childCount
                        val totalItemCount = linearLayoutManager!!.itemCount
                        val pastVisibleItems =
                            linearLayoutManager!!.findFirstVisibleItemPosition()
                        // Example: 10 rows on screen, first visible position 40, 50 items in total
                        // gives 10 + 40 = 50 >= 50, so the next page is requested; dy > 0 limits
                        // this to scrolling toward the end.
                        if (loading && visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // Cleared before the call so further scroll events during the request
                            // cannot start duplicate page loads; callInboxListAPI sets it back
                            // when the request ends.
                            loading = false
                            callInboxListAPI()
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivRecurringCalendar -> MyRepeatOrdersActivity.startActivity(mContext as BaseActivity)
            R.id.rlChatDetails -> {
                // The tapped view's tag must hold the Order; a missing order or an empty id does
                // nothing.
                val selectedOrder = v.tag as Order?
                if (selectedOrder != null && selectedOrder.id != null && selectedOrder.id!!
                        .isNotEmpty()
                ) {
                    val status = selectedOrder.status
                    if (status != null && status.isNotEmpty()) {
                        // Cancelled, inactive and admin-cancelled orders open nothing. Pending
                        // orders open the payment screen when payment_gateway_status is also
                        // PENDING and the pending-details screen otherwise; every other status
                        // opens OrderDetailsActivity.
                        if (status != Enums.OrderStatus.CANCELLED.toString() && status != Enums.OrderStatus.INACTIVE.toString() && status != Enums.OrderStatus.CANCELED_BY_ADMIN.toString()) {
                            if (status == Enums.OrderStatus.PENDING.toString()) {
                                if (selectedOrder.order_data != null && selectedOrder.order_data!!.payment_gateway_status != null && selectedOrder.order_data!!.payment_gateway_status!!
                                        .isNotEmpty() && selectedOrder.order_data!!.payment_gateway_status == Enums.OrderStatus.PENDING.toString()
                                ) {
                                    PendingOrderPaymentActivity.startActivity(
                                        mContext as BaseActivity, selectedOrder.id!!, 0
                                    )
                                } else PendingOrderDetailsActivity.startActivity(
                                    mContext as BaseActivity,
                                    selectedOrder.id!!, 0
                                )
                            } else OrderDetailsActivity.startActivity(
                                mContext as BaseActivity,
                                selectedOrder.id!!, 0
                            )
                        }
                    }
                }
            }
            // Same reset as refresh: clear, notify, then load from offset 0.
            R.id.btnRetry -> {
                offset = 0
                inboxList.clear()
                myOrderAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }
            R.id.tvRateIt -> {
                val order = v.tag as Order?
                if (order?.id != null && !TextUtils.isEmpty(order.id))
                    // The tapped TextView is passed along so callRateApi can hide it once the
                    // rating is accepted.
                    showRateOnOrderDialog(order, v as TextView)
            }
            R.id.tvReorder -> {
                val order = v.tag as Order?
                if (order?.id != null && !TextUtils.isEmpty(order.id))
                    // Reorder first fetches the full order, because the list entry is not what
                    // AddOrderDetailsActivity is given.
                    getOrderDetails(order.id!!)
            }
            R.id.ivDelete -> try {
                // Unlike the other row actions, this tag holds the list position, not the Order; a
                // tag of another type or a position outside the list throws and is swallowed by
                // the catch.
                val position = v.tag as Int
                val order = inboxList[position]
                if (order?.id != null && order.id!!.isNotEmpty()) showYesNoDialog(order.id!!, position)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A confirmation dialog that cannot be dismissed by tapping outside it or pressing back. Only
     * Yes or No closes it. The order id is taken when the dialog opens and is used to remove the
     * row after a successful delete.
     */
    private fun showYesNoDialog(orderId: String, position: Int) {
        val dialog = Dialog(mContext as BaseActivity, R.style.ThemeDialog)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_yes_no)
        dialog.setCancelable(false)
        val tvNo = dialog.findViewById<TextView>(R.id.tvNo)
        val tvYes = dialog.findViewById<TextView>(R.id.tvYes)
        val tvAreYouSure = dialog.findViewById<TextView>(R.id.tvAreYouSure)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        // The shared yes/no layout is reused, with its title and message replaced by the delete
        // texts.
        tvAreYouSure.text = getString(R.string.delete_order_des)
        tvTitle.text = getString(R.string.delete_order)
        tvNo.setOnClickListener {
            dialog.dismiss()
        }
        tvYes.setOnClickListener {
            // The delete request is started before the dialog closes; its result arrives later on
            // the main thread.
            callDeleteOrderAPI(orderId, position)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Requests the page at offset and appends it. On success offset becomes next_offset and the
     * empty state is updated from the total list size; error code 599 shows the no-internet view
     * and other failures hide it. Every outcome, including being offline, sets loading back to
     * true so a later scroll can try again.
     */
    private fun callInboxListAPI() {
        if (Utils.isOnline(mContext as BaseActivity)) {
            showNoInternet(false)
            // For the first page a full-screen spinner is shown unless the swipe spinner is
            // already running, e.g. after a pull-to-refresh; later pages show only the load-more
            // indicator.
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) showProgress(true, viewMain!!)
            } else showProgressLoadMore(true, viewMain!!)
            MyApplication.apiService!!.getCustomersMyOrders(fillData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<MyOrderResponse> ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false, viewMain!!)
                    showProgressLoadMore(false, viewMain!!)
                    if ((mContext as BaseActivity).checkResponse(
                            response, false,
                            false
                        )
                    ) {
                        val resultResponse = response.response()!!
                            .body()
                        if (resultResponse != null) {
                            // A next_offset of -1 makes the scroll listener stop requesting pages.
                            offset = resultResponse.next_offset
                            if (resultResponse.list != null) inboxList.addAll(resultResponse.list!!)
                        }
                        myOrderAdapter!!.notifyDataSetChanged()
                        // setNoResult is given the size of the whole list after appending, not the
                        // size of this page.
                        setNoResult(
                            inboxList.size, R.mipmap.ic_launcher, getString(
                                R.string.no_order_found
                            ),
                            getString(R.string.we_didnt_find_any_order)
                        )
                    } else if (getErrorCode(response.error()) == 599.toString()
                    ) showNoInternet(true) else {
                        showNoInternet(false)
                    }
                }) { throwable: Throwable? ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false, viewMain!!)
                    showProgressLoadMore(false, viewMain!!)
                }.let { disposables.add(it) }
        } else {
            // When offline no request is made, but loading is restored so scrolling stays able to
            // retry once the connection returns.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * The key is the MD5 of user id + timestamp + a constant suffix; e.g. user 42 at timestamp T
     * hashes "42" + T + suffix. With no stored user the id part is empty, and a stored user whose
     * id is null throws at the !!.
     */
    private fun fillData(): InboxReq {
        var id = ""
        if (Prefs.userResponse != null && Prefs.userResponse!!.id!! > 0)
            id = Prefs.userResponse!!.id.toString() + ""
        // The offset in effect when the request is built is sent, 0 for a refresh and next_offset
        // for later pages.
        val offset = this.offset
        val timestamp = DateFormatter.getTimeStamp()
        val key = Utils.getMd5For(id + timestamp + "API_SALT_PLACEHOLDER")
        val request = InboxReq()
        request.timestamp = timestamp
        request.offset = offset
        request.key = key
        request.type = type
        return request
    }

    /**
     * Does nothing when offline. A thrown error is wrapped by Result.error so it reaches
     * checkResponse the same way as an error response, with the second argument true.
     */
    private fun callDeleteOrderAPI(id: String, position: Int) {

        if (Utils.isOnline(mContext as BaseActivity)) {
            showProgress(true, viewMain!!)
            MyApplication.apiService!!.ordersCustomersDelete(fillDataDelete(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<BaseResponse> ->
                    showProgress(false, viewMain!!)
                    if ((mContext as BaseActivity).checkResponse(
                            response, false,
                            false
                        )
                    ) {
                        // Removes by order id rather than position, since the list may have been
                        // reloaded while the request was pending.
                        inboxList.removeAll { order -> order.id == id }
                        myOrderAdapter!!.notifyDataSetChanged()
                    } else checkResponse(response, true, false)
                }) { throwable: Throwable? ->
                    showProgress(false, viewMain!!)
                    checkResponse(Result.error(throwable), true, false)
                }
        }
    }

    /**
     * Needs a stored user, since userResponse is read with !!. The key is the MD5 of user id +
     * timestamp + suffix, and the order id travels in orderId without being part of the key.
     */
    private fun fillDataDelete(id: String): OrderCommonReq {
        val reqBody = StringBuilder().append(Prefs.userResponse!!.id)
            .toString()
        val timestamp = DateFormatter.getTimeStamp()
        val key = Utils.getMd5For(reqBody + timestamp + "API_SALT_PLACEHOLDER")
        val request = OrderCommonReq()
        request.timestamp = timestamp
        request.orderId = id
        request.key = key
        return request
    }

    /**
     * No dialog appears for an order without a rider. The favourite checkbox calls the API as soon
     * as it is toggled, separately from the rating, which is sent only when all three answers are
     * given.
     */
    private fun showRateOnOrderDialog(order: Order, tvRate: TextView) {
        if (order.rider != null) {
            val dialog = Dialog(mContext as BaseActivity, R.style.ThemeDialog)
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_new_rate_on)
            dialog.setCancelable(false)
            val tvYes = dialog.findViewById<TextView>(R.id.tvYes)
            val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
            val cbFavorite = dialog.findViewById<CheckBox>(R.id.cbFavorite)
            // The initial state is set before the change listener is attached, so showing the
            // dialog does not call the favourite API.
            cbFavorite.isChecked =
                order.rider != null && !order.rider!!.isFavourite
                    .isNullOrEmpty() && order.rider!!.isFavourite == Enums.Type.Y.toString()
            // Checking saves the rider as a favourite and unchecking deletes it, each right away
            // and independent of whether a rating is submitted.
            cbFavorite.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) callFavoriteRiderApi(order.rider!!.id) else callRiderDeleteAPI(
                    order.rider!!.id
                )
            }
            val imgUserRider = dialog.findViewById<ImageView>(R.id.imgUserRider)
            val tvNameRider = dialog.findViewById<TextView>(R.id.tvNameRider)

            tvNameRider.text = Utils.getFullName(order.rider!!)
            // The rider image is loaded only when its URL is non-empty; otherwise the view keeps
            // whatever the layout defines.
            if (order.rider != null && order.rider!!.image != null && order.rider!!
                    .image!!.isNotEmpty()
            ) ImageSetter.loadRoundedImage(
                mContext as BaseActivity, order.rider!!.image!!,
                R.mipmap.brarenor_scooter, imgUserRider
            )
            tvTitle.text = getString(R.string.rate_your_rider)
            val radioAnswer = dialog.findViewById<RadioGroup>(R.id.radio_answer)
            val rbCommunications = dialog.findViewById<SimpleRatingBar>(R.id.rbCommunications)
            val rbOnTime = dialog.findViewById<SimpleRatingBar>(R.id.rbOnTime)
            // Tapping the title closes the dialog without sending a rating.
            tvTitle.setOnClickListener { v: View? -> dialog.dismiss() }

            tvYes.setOnClickListener {
                var rbOverallExperience = 0F
                try {
                    // Excellent maps to 5, Good 4, Average 3, Poor 2 and Very Poor 1; with nothing
                    // checked the id matches no branch and the score stays 0.
                    val i = radioAnswer.checkedRadioButtonId
                    when {
                        i == R.id.rbExcellent -> rbOverallExperience = 5F
                        i == R.id.rbPoor -> rbOverallExperience = 2F
                        i == R.id.rbGood -> rbOverallExperience = 4F
                        i == R.id.rbAverage -> rbOverallExperience = 3F
                        i == R.id.rbVeryPoor -> rbOverallExperience = 1F
                    }
                } catch (e: Exception) {
                }

                if (order.rider != null) {
                    // Checked in order: overall, communication, on time. The first missing one
                    // shows its toast and the dialog stays open; e.g. overall 4 with communication
                    // 0 shows the communication message.
                    if (rbOverallExperience <= 0) {
                        Toast.makeText(
                            mContext!!,
                            getString(R.string.please_rate_for_satisfaction), Toast.LENGTH_LONG
                        ).show()
                    } else if (rbCommunications.rating <= 0) {
                        Toast.makeText(
                            mContext!!,
                            getString(R.string.please_rate_for_rider_communication),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (rbOnTime.rating <= 0) {
                        Toast.makeText(
                            mContext!!,
                            getString(R.string.please_rate_for_on_time_delivery),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        callRateApi(
                            rbOverallExperience, rbCommunications.rating, rbOnTime.rating,
                            order.id, order.rider!!.id, tvRate
                        )
                        // Closed as soon as the request starts; success or failure is handled
                        // later in callRateApi.
                        dialog.dismiss()
                    }
                }
            }
            dialog.show()
        }
    }

    /**
     * Does nothing when offline. On success the rate button of that row is hidden; on error, code
     * 599 shows the no-internet view and other errors hide it.
     */
    private fun callRateApi(
        rbOverallExperience: Float,
        rbCommunications: Float,
        rbOnTime: Float,
        orderId: String?,
        riderId: Int?,
        tvRate: TextView
    ) {
        if (Utils.isOnline(mContext as BaseActivity)) {
            showProgress(true, viewMain!!)
            MyApplication.apiService!!.feedbackOrderFeedback(
                fillRateDataOrder(
                    rbOverallExperience, rbCommunications, rbOnTime, orderId, riderId
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<BaseResponse> ->
                    showProgress(false, viewMain!!)
                    if ((mContext as BaseActivity).checkResponse(response, false, false)) {
                        tvRate.visibility = View.GONE
                    } else if (getErrorCode(response.error()) == 599.toString()) showNoInternet(
                        true
                    ) else {
                        showNoInternet(false)
                    }
                }) { showProgress(false, viewMain!!) }
        }
    }

    /**
     * Unlike the other requests this one carries no timestamp or key; the rider id is sent as a
     * string in to_user_id.
     */
    private fun fillRateDataOrder(
        rbOverallExperience: Float, rbCommunications: Float, rbOnTime: Float,
        orderId: String?, riderId: Int?
    ): FeedbackReq {
        val request = FeedbackReq()
        request.order_id = orderId
        request.to_user_id = riderId.toString() + ""
        request.overall_experience = rbOverallExperience
        request.communication = rbCommunications
        request.on_time = rbOnTime
        return request
    }

    /**
     * Unlike the delete key, this key covers the order id too: MD5 of user id + order id +
     * timestamp + suffix. Orders without shop_master_category lead nowhere; an order whose shop
     * has a positive id goes through callReOrderCartList, and any other order opens
     * AddOrderDetailsActivity directly.
     */
    private fun getOrderDetails(selectedOrderId: String) {
        val userId = StringBuilder().append(Prefs.userResponse!!.id).toString()
        val timestamp = DateFormatter.getTimeStamp()
        val keyStr = userId + selectedOrderId + timestamp + "API_SALT_PLACEHOLDER"
        val key = Utils.getMd5For(keyStr)
        val request = OrderReq()
        request.orderId = selectedOrderId
        request.userId = userId
        request.timestamp = timestamp
        request.key = key
        request.orderSource = "APP"
        showProgress(true, viewMain!!)
        MyApplication.apiService!!.ordersDetails(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Result<OrderResponse> ->
                showProgress(false, viewMain!!)
                if ((mContext as BaseActivity).checkResponse(
                        response, false,
                        false
                    )
                ) {
                    val resultResponse = response.response()!!
                        .body()!!
                    val selectedOrder = resultResponse.result
                    if (selectedOrder != null && selectedOrder.shop_master_category != null) {
                        if (selectedOrder.shop != null && selectedOrder.shop!!.id != null && selectedOrder.shop!!
                                .id!! > 0
                        ) {
                            callReOrderCartList(selectedOrder)
                        } else {
                            // The shared MyApplication.sPostType is set to REORDER before the
                            // activity is started, the same as in callReOrderCartList.
                            MyApplication.sPostType = Enums.PostType.REORDER.toString()
                            AddOrderDetailsActivity.startActivity(
                                mContext as BaseActivity,
                                selectedOrder
                            )
                        }
                    }
                } else checkResponse(response, true, false)
            }) { throwable: Throwable ->
                showProgress(false, viewMain!!)
                throwable.printStackTrace()
            }
    }

    /**
     * The cart response body is not read; a successful check only lets the order fetched in
     * getOrderDetails go on to AddOrderDetailsActivity. Does nothing when offline or when the
     * order is null.
     */
    private fun callReOrderCartList(selectedOrder: Order?) {
        if (selectedOrder != null && Utils.isOnline(mContext as BaseActivity)) {
            showProgress(true, viewMain!!)
            val timestamp = DateFormatter.getTimeStamp()
            val userId = StringBuilder().append(Prefs.userResponse!!.id)
                .toString()
            // Requires a non-null order id, which getOrderDetails has already checked before this
            // is called.
            val key = Utils.getMd5For(userId + selectedOrder.id!! + timestamp + "API_SALT_PLACEHOLDER")
            val request = ShopReq()
            request.order_id = selectedOrder.id!!
            request.key = key
            request.timestamp = timestamp
            MyApplication.apiService!!.getReOrderCartList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Result<CartShopDataResponce> ->
                    showProgress(false, viewMain!!)
                    if ((mContext as BaseActivity).checkResponse(result, false, false)) {

                        MyApplication.sPostType = Enums.PostType.REORDER.toString()
                        AddOrderDetailsActivity.startActivity(
                            mContext as BaseActivity,
                            selectedOrder
                        )
                    } else {
                        checkResponse(result, true, false)
                    }
                }) { showProgress(false, viewMain!!) }
        }
    }

    /**
     * Sends only the rider id, with no timestamp or key. Success shows the favourite-added toast;
     * failures go to checkResponse with both flags true.
     */
    private fun callFavoriteRiderApi(riderId: Int?) {
        if (Utils.isOnline(activity)) {
            val requestBody = SaveRiderReq()
            requestBody.rider_id = riderId
            MyApplication.apiService!!.getRiderSave(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Result<RiderDetailsResponse> ->
                    if (checkResponse(result, false, false)) Utils.showToast(
                        mContext!!,
                        getString(R.string.favourite_added), false
                    ) else {
                        checkResponse(result, true, true)
                    }
                }) { throwable: Throwable? -> showProgress(false, viewMain!!) }
        }
    }

    /**
     * The rider id is passed to the API as a string; success shows the removal toast and a thrown
     * error is only printed.
     */
    private fun callRiderDeleteAPI(riderId: Int?) {
        if (Utils.isOnline(activity)) {
            MyApplication.apiService!!
                .getRiderDelete(riderId.toString() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<BaseResponse> ->
                    if (checkResponse(response, false, true)) Utils.showToast(
                        mContext,
                        getString(R.string.favourite_remove), false
                    ) else {
                        checkResponse(response, true, true)
                    }
                }) { obj: Throwable -> obj.printStackTrace() }
        }
    }
}
