/*
 * Shows the user's notifications as a paged list, with pull-to-refresh, loading of further pages
 * when the scroll view reaches its bottom, routing from a tapped notification to a related screen,
 * and a menu action that marks every notification read. Each load goes through callInboxListAPI,
 * which sends the current offset, appends the returned page to notificationsList, stores the
 * server's next offset and notifies the adapter. The loading flag gates paging: the scroll
 * listener clears it before a request and every completion path of callInboxListAPI sets it back.
 * The unread count from the server decides whether the mark-all-read menu item is visible.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.NotificationsAdapter
import com.brarenor.model.NotificationData
import com.brarenor.model.NotificationsResponse
import com.brarenor.model.request.InboxReq
import com.brarenor.model.request.NotificationReq
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class NotificationsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Page data shown by the adapter; it is cleared whenever offset is reset to 0, so a first-page
     * response replaces the list rather than extending it.
     */
    private var notificationsList: ArrayList<NotificationData> = ArrayList()
    private var notificationsAdapter: NotificationsAdapter? = null
    private var edtSearch: EditText? = null
    private var rvInbox: RecyclerView? = null
    /**
     * True means no page request is in flight and another may start. It begins false, so scroll
     * paging stays off until the first list request finishes.
     */
    private var loading = false
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Offset of the next page to request: 0 means the first page, later values come from
     * next_offset, and -1 makes the scroll listener stop paging.
     */
    private var offset = 0
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var nestedScroll: NestedScrollView? = null
    private var actionHelp: MenuItem? = null
    /**
     * Unread total reported by the server; it is reset on each first-page load and decides whether
     * the mark-all-read item is visible.
     */
    private var unreadCount = 0

    override fun getLayoutRes(): Int {
        return R.layout.activity_notifications
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(getString(R.string.notifications))
        setScreenName(getString(R.string.notifications))
        setStatusBarGradiant()
        initViewList(this)
        initViews()
        setViews()
        setAdapter()
        // Refresh empties the list before the request. Because the swipe spinner is already
        // showing, callInboxListAPI skips the full-screen progress.
        swipeRefreshLayout!!.setOnRefreshListener {
            notificationsList.clear()
            notificationsAdapter!!.notifyDataSetChanged()
            offset = 0
            callInboxListAPI()
        }
        // Initial load of the first page.
        notificationsList.clear()
        offset = 0
        callInboxListAPI()
    }

    private fun initViews() {
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
        edtSearch = findViewById(R.id.edtSearch)
        // The search action only hides the keyboard when text is present. It is consumed either
        // way, and no filtering of the list is done here.
        edtSearch!!.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (edtSearch!!.text.toString().length > 0) {
                    Utils.hideSoftKeyBoard(this@NotificationsActivity, edtSearch!!)
                }
                true
            } else false
        }
    }

    private fun setViews() {}
    private fun setAdapter() {
        notificationsList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        notificationsAdapter = NotificationsAdapter(notificationsList, this)
        rvInbox!!.adapter = notificationsAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        // Scrolling is handled by the outer NestedScrollView, so paging is detected through its
        // scroll listener below.
        rvInbox!!.isNestedScrollingEnabled = false
        // Load the next page once the scroll view reaches its bottom
        nestedScroll!!.setOnScrollChangeListener { view: NestedScrollView, i: Int, i1: Int, i2: Int, oldScrollY: Int ->
            if (view.getChildAt(view.childCount - 1) != null) {
                // i1 is the new scrollY. The check fires at the bottom while scrolling down; for
                // example, with a 3000 px child and a 1200 px viewport it fires once scrollY
                // reaches 1800.
                if (i1 >= view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight && i1 > oldScrollY) {
                    val visibleItemCount = linearLayoutManager!!.childCount
                    val totalItemCount = linearLayoutManager!!.itemCount
                    val pastVisiblesItems = linearLayoutManager!!.findFirstVisibleItemPosition()
                    // Pages only when something is loaded, more pages exist (offset not -1) and no
                    // request is in flight.
                    if (notificationsList.size > 0) if (offset != -1) if (loading) {
                        // Checks that the last loaded item is laid out; for example, 8 children
                        // starting at position 12 give 20, which meets a total of 20.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            // Cleared first so further scroll events cannot send the same page
                            // request twice.
                            loading = false
                            callInboxListAPI()
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Retry restarts from the first page with an empty list.
            R.id.btnRetry -> {
                offset = 0
                notificationsList.clear()
                notificationsAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }
            R.id.llChatDetails -> {
                // The row's tag holds its list position. An out-of-range index or other exception
                // inside the try is swallowed, so the tap does nothing and the item is not marked
                // read.
                val posType = v.tag as Int
                try {
                    val data = notificationsList[posType]
                    val notificationsType = data.type
                    if (!notificationsType.isNullOrEmpty()) {
                        // Order-related types open an order screen. Canceled, auto-canceled or
                        // deleted orders open nothing, PENDING orders open the pending screen, and
                        // any other status opens order details. The order's id and status must
                        // both be present.
                        if (notificationsType == Enums.Notifications.PICK_UP.toString() || notificationsType == Enums.Notifications.IS_AT_PICKUP.toString() || notificationsType == Enums.Notifications.START_DROPOFF.toString() || notificationsType == Enums.Notifications.DROPOFF.toString() || notificationsType == Enums.Notifications.COMPLETED_BY_RIDER.toString() || notificationsType == Enums.Notifications.ACCEPT_PAYMENT.toString() || notificationsType == Enums.Notifications.CANCELED_ORDER.toString() || notificationsType == Enums.Notifications.ADMIN.toString() || notificationsType == Enums.Notifications.IS_AT_DROPOFF.toString() || notificationsType == Enums.Notifications.RIDER_ASSGINED.toString() || notificationsType == Enums.Notifications.ORDER_REMINDER.toString()) {
                            if (!data.order?.id.isNullOrEmpty() && !data.order?.status.isNullOrEmpty()) {
                                if (data.order!!.status.equals(Enums.OrderStatus.CANCELED_BY_ADMIN.toString()) || data.order!!.status.equals(
                                        Enums.OrderStatus.CANCELLED.toString()
                                    ) || data.order!!.status.equals(Enums.OrderStatus.AUTO_CENCELED.toString()) || data.order!!.status.equals(
                                        Enums.OrderStatus.DELETED.toString()
                                    )
                                ) {
                                } else if (data.order!!.status.equals(Enums.OrderStatus.PENDING.toString()))
                                    PendingOrderDetailsActivity.startActivity(this, data.order!!.id!!, 0)
                                else OrderDetailsActivity.startActivity(this, data.order!!.id.toString(), 0)
                            }
                        } else if (notificationsType == Enums.WalletType.SEND_POINTS.toString() || notificationsType == Enums.WalletType.RECEIVED_POINTS.toString()) {
                            // Wallet point transfers use the notification's order_id as the
                            // transaction id to fetch.
                            callTranHistoryAPI(data.order_id!!)
                        } else if (notificationsType == Enums.Notifications.RECEIVED_LOYALTY_POINTS.toString()) {
                            LoyaltyPointsHistoryActivity.startActivity(this)
                        }
                    }
                    // Runs for every tapped item that did not throw, including types that lead to
                    // no screen.
                    callNotificationsReadCountAPI(data.id.toString(), posType)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Marks one notification read. On success it sets is_read to Y and redraws only that row. If
     * the list changed meanwhile, pos may point at another item or out of range; an out-of-range
     * index is swallowed.
     */
    private fun callNotificationsReadCountAPI(id: String, pos: Int) {
        if (Utils.isOnline(this)) {
            MyApplication.apiService!!.notificationsMarkAsRead(fillLoginData(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (checkResponse(result, false, true)) {
                        try {
                            notificationsList[pos].is_read = Enums.Type.Y.toString()
                            notificationsAdapter!!.notifyItemChanged(pos)
                        } catch (e: Exception) {
                        }
                    } else {
                        checkResponse(result, true, true)
                    }
                }) { error: Throwable ->
                    error.printStackTrace()
                    // Wraps the throwable as a failed Result so the same checkResponse handling
                    // applies to network errors.
                    checkResponse(Result.error<NotificationsResponse>(error), true, true)
                }
        }
    }

    /**
     * Builds a request carrying only the notification id.
     */
    private fun fillLoginData(id: String): NotificationReq {
        val req = NotificationReq()
        req.notification_id = id
        return req
    }

    private fun callInboxListAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // The first page gets the full-screen progress unless the swipe spinner is showing;
            // later pages use the load-more indicator.
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true)
                }
            } else {
                showProgressLoadMore(true)
            }
            MyApplication.apiService!!.getNotification(fillData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    swipeRefreshLayout!!.isRefreshing = false
                    // Re-enables scroll paging now that the request is done.
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    if (offset == 0) {
                        // Reset only on the first page. A later page overwrites the count only
                        // when it reports more than 0, so a later 0 keeps the earlier count.
                        unreadCount = 0
                    }
                    if (checkResponse(result, false, false)) {
                        if (result?.response()?.body() != null) {
                            val response = result.response()!!.body()
                            if (response!!.unread_count != null && response.unread_count!! > 0) {
                                unreadCount = response.unread_count!!
                            }
                            // next_offset must be non-null here; it becomes the offset sent by the
                            // next fillData, and -1 stops paging.
                            offset = response.next_offset!!
                            if (response.list != null) {
                                notificationsList.addAll(response.list!!)
                            }
                        }
                        notificationsAdapter!!.notifyDataSetChanged()
                        // Receives the current list size, so the empty-state texts can reflect
                        // whether anything was loaded.
                        setNoResult(
                            notificationsList.size,
                            R.mipmap.ic_launcher,
                            getString(R.string.no_notifications_found),
                            getString(R.string.we_didnt_find_any_notifications)
                        )
                    } else if (getErrorCode(result.error()) == 599.toString()) {
                        showNoInternet(true)
                    } else {
                        showNoInternet(false)
                    }
                    if (unreadCount > 0) {
                        showMenu(true)
                    } else {
                        showMenu(false)
                    }
                }) { error: Throwable ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    checkResponse(Result.error<NotificationsResponse>(error), true, false)
                }
        } else {
            // Without a connection, paging is re-enabled so a later scroll or refresh can try
            // again.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Sends only the current offset.
     */
    private fun fillData(): InboxReq {
        val req = InboxReq()
        req.offset = offset
        return req
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dot, menu)
        actionHelp = menu.findItem(R.id.actionSetting)
        // The item starts hidden; callInboxListAPI shows it once the server reports unread
        // notifications.
        showMenu(false)
        return super.onCreateOptionsMenu(menu)
    }

    private fun showMenu(b: Boolean) {
        // Applied 100 ms later on the main looper, and ignored while the menu item has not been
        // created.
        Handler(Looper.getMainLooper()).postDelayed({
            if (actionHelp != null) {
                actionHelp!!.isVisible = b
            }
        }, 100)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionSetting -> {
                markReadDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun markReadDialog() {
        val view = layoutInflater.inflate(R.layout.layout_mark_read, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        // Posted so the dialog's sheet container exists before it is forced fully expanded.
        view.post {
            val parent = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(parent!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Neither touches outside nor back dismiss the sheet; only its two buttons do.
        dialog.setCancelable(false)
        val doneTxt = view.findViewById<TextView>(R.id.btnDone)
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        doneTxt.setOnClickListener { view1: View? ->
            callNotificationsReadCountAPI()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener { view1: View? -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * Marks all notifications read. On success it reloads from the first page so read states and
     * the unread count are refetched; errors are only printed.
     */
    private fun callNotificationsReadCountAPI() {
        if (Utils.isOnline(this)) {
            MyApplication.apiService!!.notificationsMarkAsRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (checkResponse(result, false, true)) {
                        offset = 0
                        notificationsList.clear()
                        notificationsAdapter!!.notifyDataSetChanged()
                        callInboxListAPI()
                    } else {
                        checkResponse(result, true, true)
                    }
                }) { error: Throwable? -> error!!.printStackTrace() }
        }
    }

    /**
     * Fetches transaction details and opens SendPointsDetailsActivity only when a result is
     * present. Errors and empty bodies just hide the progress.
     */
    private fun callTranHistoryAPI(order_id: String) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            MyApplication.apiService!!.getTransactionDetails(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showProgress(false)
                    if (checkResponse(result, false, false)) {
                        if (result?.response()?.body() != null) {
                            if (result.response()!!.body()!!.result != null) {
                                SendPointsDetailsActivity.startActivity(
                                    this,
                                    result.response()!!.body()!!.result!!
                                )
                            }
                        }
                    }
                }) { error: Throwable? -> showProgress(false) }
        }
    }

    companion object {
        /**
         * Starts this screen from any BaseActivity.
         */
        fun startActivity(activity: BaseActivity) {
            activity.startActivity(
                Intent(activity, NotificationsActivity::class.java)
            )
        }
    }
}
