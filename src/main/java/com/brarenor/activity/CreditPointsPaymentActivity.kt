/*
 * Shows the signed-in user's wallet history as a paged list with a total balance, and switches
 * between two history types by tab. refreshData clears the list, the adapter and the cursor, then
 * calls callInboxListAPI. That call builds a keyed request in fillData, appends each page to
 * inboxList and stores the server's next_offset. The scroll listener in setAdapter asks for more
 * pages only while loading is true and offset is not -1. onClick opens checkout, withdraw,
 * send-point, order or invoice screens, and isRefreshData makes onResume reload after some of
 * them.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brarenor.R
import com.brarenor.adapters.CreditPointsAdapter
import com.brarenor.model.Wallet
import com.brarenor.model.request.InboxReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class CreditPointsPaymentActivity : BaseActivity(), View.OnClickListener {

    /**
     * Paging cursor sent with each request. It is 0 for the first page, which is also the only
     * page that updates the balance, and each response overwrites it with next_offset. The scroll
     * listener stops paging once it is -1.
     */
    private var offset = 0
    /**
     * Set before opening the checkout or send-point screens. onResume clears it and reloads once,
     * and onActivityResult skips its own reload while the flag is set, so the list is not fetched
     * twice on return.
     */
    private var isRefreshData = false
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var linearLayoutManager: WrapContentLinearLayoutManager
    private lateinit var tabLayout: TabLayout
    private lateinit var rvInbox: RecyclerView
    private lateinit var tvSendPoint: TextView
    private lateinit var nestedScroll: NestedScrollView
    /**
     * Passed to CreditPointsAdapter in setAdapter. The code changes this list in place and then
     * calls notifyDataSetChanged.
     */
    private val inboxList: ArrayList<Wallet> = ArrayList()
    private lateinit var myOrderAdapter: CreditPointsAdapter
    /**
     * Guards the load-more check. The scroll listener sets it false before asking for a page, and
     * every success, failure or offline attempt sets it true again. It starts false, so scrolling
     * cannot page until the first response arrives.
     */
    private var loading = false
    /**
     * Subscription of the current list request. refreshData disposes it, so a late page from an
     * earlier tab or offset is not appended after the reset.
     */
    private var inboxDisposable: Disposable? = null
    private lateinit var edtSearch: EditText
    private lateinit var btnBuyMorePoints: Button
    private lateinit var btnBuyMorePointsOnly: Button
    private lateinit var llWithBothBTN: LinearLayout
    /**
     * Sent as list_type. Tab 0 selects TRANSACTION_HISTORY and any other tab selects
     * RECHARGE_HISTORY.
     */
    private var sTypeHistory =
            Enums.PaymentHistory.TRANSACTION_HISTORY.toString()
    private lateinit var llTotal: LinearLayout
    private lateinit var tvTotalBalance: TextView

    override fun getLayoutRes(): Int {
        return R.layout.activity_credit_point
    }

    companion object {

        /**
         * Request code shared by the checkout, withdraw and send-point launches. onActivityResult
         * reloads only for this code together with RESULT_OK.
         */
        private const val RC_CREDIT = 100

        // Salt appended to the values hashed into request keys
        private const val SECURITY_KEY_PASS = "YOUR_SECURITY_KEY"

        /**
         * Plain launch with no extras and no request code, so the caller gets no result back.
         */
        fun startActivity(activity: BaseActivity) {
            val intent = Intent(activity, CreditPointsPaymentActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.payment))
        setScreenName(getString(R.string.payment))

        // Order matters: initViews binds the views that setViews and setAdapter use. setAdapter
        // must create myOrderAdapter before the first refreshData, which calls
        // notifyDataSetChanged on it.
        initViews()
        setViews()
        setAdapter()

        swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        refreshData()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Each selection switches sTypeHistory and restarts from offset 0 through refreshData,
            // so pages of the two history types are never mixed in inboxList.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                sTypeHistory = if (tab!!.position == 0) {
                    Enums.PaymentHistory.TRANSACTION_HISTORY.toString()
                } else {
                    Enums.PaymentHistory.RECHARGE_HISTORY.toString()
                }

                refreshData()
            }

        })
    }

    /**
     * Runs after returning from a screen opened with isRefreshData set. The flag is cleared first
     * so the reload happens only once, and callUserDetailsAPI also refreshes the cached profile.
     */
    override fun onResume() {
        super.onResume()
        if (isRefreshData) {
            isRefreshData = false
            refreshData()
            callUserDetailsAPI()
        }
    }

    /**
     * Fetches the profile and saves it through Utils.setUserData when the body has a result. When
     * offline it does nothing, and errors are only printed.
     */
    private fun callUserDetailsAPI() {
        if (Utils.isOnline(this)) {
            MyApplication.apiService!!.getUserDetails()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (checkResponse(it, false, false)) {
                            if (it.response()?.body()?.result != null) {
                                Utils.setUserData(it.response()!!.body()!!.result)
                            }
                        }
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    /**
     * Restarts paging. It cancels the pending request, empties the list and notifies the adapter
     * at once so old rows disappear, then asks for offset 0.
     */
    private fun refreshData() {
        inboxDisposable?.dispose()
        inboxList.clear()
        myOrderAdapter.notifyDataSetChanged()
        offset = 0
        callInboxListAPI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reloads only while isRefreshData is false. When the flag is set, onResume runs after
        // this callback and does the reload, so this branch covers the withdraw screen, whose
        // launch does not set the flag.
        if (resultCode == RESULT_OK && requestCode == RC_CREDIT && !isRefreshData) {
            refreshData()
        }
    }

    private fun initViews() {
        tvSendPoint = findViewById(R.id.tvSendPoint)
        // The label is underlined and coloured by wrapping the string resource in HTML tags before
        // Html.fromHtml parses it.
        var test: String = "<u><font color='#074484'>" + getString(R.string.send_point_to_friends) + "</font></u>"
        tvSendPoint.text = Html.fromHtml(test)
        tabLayout = findViewById(R.id.tabs)
        llTotal = findViewById(R.id.llTotal)
        llTotal.visibility = View.VISIBLE
        tvTotalBalance = findViewById(R.id.tvTotalBalance)

        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
        edtSearch = findViewById(R.id.edtSearch);
        btnBuyMorePoints = findViewById(R.id.btnBuyMorePoints);
        btnBuyMorePointsOnly = findViewById(R.id.btnBuyMorePointsOnly);
        llWithBothBTN = findViewById(R.id.llWithBothBTN);

        // This screen always shows the total row and the single buy button, and keeps the
        // two-button row hidden.
        btnBuyMorePointsOnly.visibility = View.VISIBLE
        llWithBothBTN.visibility = View.GONE

        // On the search action the keyboard is hidden only when text is present. The action is
        // consumed either way, and other IME actions return false.
        edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (edtSearch.text.toString().isNotEmpty()) {
                    Utils.hideSoftKeyBoard(this, edtSearch)
                }
                true
            } else false

        }
    }

    private fun setViews() {
        btnBuyMorePoints.setOnClickListener(this)
        btnBuyMorePointsOnly.setOnClickListener(this)
        tvSendPoint.setOnClickListener(this)
        val button: Button = findViewById(R.id.btnWithdraw)
        button.setOnClickListener(this)
    }

    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        myOrderAdapter = CreditPointsAdapter(inboxList, this)
        rvInbox.adapter = myOrderAdapter
        rvInbox.layoutManager = linearLayoutManager
        // Nested scrolling is off, so the list sits inside the NestedScrollView. Paging therefore
        // watches the outer scroll view rather than the RecyclerView.
        rvInbox.isNestedScrollingEnabled = false

        nestedScroll.setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, oldScrollY: Int ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // True only when scrolling down at the bottom of the last child. For example, with
                // a child height of 2000 and a view height of 800, it fires once scrollY reaches
                // 1200.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                    if (inboxList.size > 0) {
                        if (offset != -1) {
                            // Loads the next page only when a previous response has set loading
                            // and the last item is visible. loading is cleared first, so repeated
                            // scroll events do not start duplicate requests.
                            if (loading && visibleItemCount + pastVisibleItem >= totalItemCount) {
                                loading = false
                                callInboxListAPI()
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onClick(v: View?) {

        val id = v!!.id
        when (id) {
            R.id.btnBuyMorePoints -> {
                isRefreshData = true
                CheckOutActivity.startActivity(this, RC_CREDIT)
            }
            R.id.btnBuyMorePointsOnly -> {
                isRefreshData = true
                CheckOutActivity.startActivity(this, RC_CREDIT)
            }
            R.id.btnWithdraw -> WithdrawActivity.startActivity(this, RC_CREDIT)

            R.id.btnRetry -> {
                refreshData()
            }
            // Rows rely on their tag holding a Wallet. Send and received point rows open transfer
            // details when from_user is set. Other typed rows open order details when order_id is
            // positive.
            R.id.rlChatDetails -> {
                val wallet: Wallet? = v.tag as Wallet?
                if (!wallet?.type.isNullOrEmpty()) {
                    if (wallet!!.type == Enums.WalletType.SEND_POINTS.toString() || wallet.type == Enums.WalletType.RECEIVED_POINTS.toString()) {
                        if (wallet.from_user != null) {
                            SendPointsDetailsActivity.startActivity(this, wallet)
                        }
                    } else if ((wallet.order_id ?: 0) > 0) {
                        val orderStatus = wallet.orderStatus
                        // Cancelled, auto-cancelled, admin-cancelled and deleted orders open
                        // nothing. PENDING goes to PendingOrderDetailsActivity, and every other
                        // status goes to OrderDetailsActivity.
                        if (orderStatus == Enums.OrderStatus.CANCELED_BY_ADMIN.toString()
                                || orderStatus == Enums.OrderStatus.CANCELLED.toString()
                                || orderStatus == Enums.OrderStatus.AUTO_CENCELED.toString()
                                || orderStatus == Enums.OrderStatus.DELETED.toString()
                        ) {
                            return
                        }

                        if (orderStatus == Enums.OrderStatus.PENDING.toString()) {
                            PendingOrderDetailsActivity.startActivity(
                                this,
                                wallet.order_id.toString(),
                                0
                            )
                        } else {
                            OrderDetailsActivity.startActivity(this, wallet.order_id.toString(), 0)
                        }
                    }
                } else {
                    // Same order routing as above, used for rows whose type is null or empty.
                    if (wallet != null && (wallet.order_id ?: 0) > 0) {
                        val orderStatus = wallet.orderStatus
                        if (orderStatus == Enums.OrderStatus.CANCELED_BY_ADMIN.toString()
                                || orderStatus == Enums.OrderStatus.CANCELLED.toString()
                                || orderStatus == Enums.OrderStatus.AUTO_CENCELED.toString()
                                || orderStatus == Enums.OrderStatus.DELETED.toString()
                        ) {
                            return
                        }

                        if (orderStatus == Enums.OrderStatus.PENDING.toString()) {
                            PendingOrderDetailsActivity.startActivity(
                                this,
                                wallet.order_id.toString(),
                                0
                            )
                        } else {
                            OrderDetailsActivity.startActivity(this, wallet.order_id.toString(), 0)
                        }
                    }
                }
            }

            R.id.ivDownload -> {
                val wallet = v.tag as Wallet?
                if (!wallet?.invoice_url.isNullOrEmpty()) {
                    // The invoice link is keyed with the digest of user id, wallet id, timestamp
                    // and salt, and the key and timestamp are added as query parameters. The view
                    // and download URLs differ only in the download flag.
                    val timeStamp: String = DateFormatter.getTimeStamp()
                    val md5: String = Utils.getMd5For(
                        (Prefs.userResponse!!.id.toString() + wallet!!.id + timeStamp + SECURITY_KEY_PASS)
                    )
                    var url = wallet.invoice_url + "?key=" + md5 + "&timestamp=" + timeStamp + "&download=N"
                    var downloadUrl = wallet.invoice_url + "?key=" + md5 + "&timestamp=" + timeStamp + "&download=Y"
                    val string = getString(R.string.invoice)
                    WebInvoiceActivity.startActivity(this@CreditPointsPaymentActivity, string, url, downloadUrl)
                }
            }
            R.id.tvSendPoint -> {
                // Set so that onResume reloads the list and profile after the send-point screen
                // returns.
                isRefreshData = true
                SendPointCheckActivity.startActivity(this, RC_CREDIT)

            }
        }
    }


    /**
     * Does nothing unless a stored user has a positive id. Offset 0 shows the full progress unless
     * the swipe indicator is already spinning, and later pages show the load-more indicator.
     */
    private fun callInboxListAPI() {
        if (Prefs.userResponse != null) {
            if (Prefs.userResponse!!.id!! > 0) {
                if (Utils.isOnline(this)) {
                    showNoInternet(false)
                    if (offset == 0) {
                        if (!swipeRefreshLayout.isRefreshing)
                            showProgress(true)
                    } else {
                        showProgressLoadMore(true)
                    }

                    inboxDisposable = MyApplication.apiService!!.userWallet(fillData())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({

                                // Both callbacks reset every indicator and set loading true, so
                                // paging can resume after success or failure.
                                swipeRefreshLayout.isRefreshing = false
                                loading = true
                                showProgress(false)
                                showProgressLoadMore(false)

                                if (checkResponse(it, false, false)) {
                                    val body = it!!.response()!!.body()
                                    // The balance and the stored user's wallet are updated only
                                    // from the first page, so loading later pages never rewrites
                                    // the total.
                                    if (offset == 0 && body != null) {
                                        if (body.user_wallet_amount != null) {
                                            tvTotalBalance.text = Utils.getFormatted(body.user_wallet_amount!!)
                                            updateUserWallet(body.user_wallet_amount)
                                        }
                                    }
                                    if (body != null) {
                                        // next_offset replaces the cursor whenever a body arrives,
                                        // even if its list is null. A value of -1 stops the scroll
                                        // listener.
                                        offset = body.next_offset
                                        val list = body.list
                                        list?.let { it1 -> inboxList.addAll(it1) }
                                    }
                                    myOrderAdapter.notifyDataSetChanged()
                                    // Runs after every successful page with the current row count
                                    // and the empty-state icon and texts, so the empty state
                                    // follows inboxList.size.
                                    setNoResult(
                                            inboxList.size, R.mipmap.ic_launcher,
                                            getString(R.string.no_transactions_history),
                                            getString(R.string.we_didnt_find_any_transactions_history)
                                    )
                                } else {
                                    // A failed response whose error code is "599" turns on the
                                    // no-internet view, and any other failure hides it.
                                    if (getErrorCode(it.error()) == 599.toString()) {
                                        showNoInternet(true)
                                    } else {
                                        showNoInternet(false)
                                    }
                                }

                            }, {
                                swipeRefreshLayout.isRefreshing = false
                                loading = true
                                showProgress(false)
                                showProgressLoadMore(false)
                                // Stream errors are wrapped in a Result so that the shared
                                // checkResponse handling can report them.
                                checkResponse(Result.error(it), true, false)
                            })
                } else {
                    // When offline, loading is set so that a later scroll can try again, and the
                    // swipe indicator is stopped.
                    loading = true
                    showNoInternet(true)
                    swipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }

    /**
     * Reads offset and sTypeHistory at call time, so it sends the cursor from the last response.
     * The key is a fresh digest of user id, timestamp and salt; for example, user 42 at timestamp
     * T hashes "42" followed by T and the salt.
     */
    private fun fillData(): InboxReq {
        val data = InboxReq()
        val userId = Prefs.userResponse!!.id.toString()
        val timeStamp: String = DateFormatter.getTimeStamp()
        val md5: String = Utils.getMd5For(
            (userId + timeStamp + SECURITY_KEY_PASS)
        )

        data.timestamp = timeStamp
        data.offset = offset
        data.key = md5
        data.list_type = sTypeHistory

        return data
    }

    /**
     * Writes the new balance into the cached user and saves it through Utils.setUserData. With a
     * null amount, the cached user is saved unchanged.
     */
    private fun updateUserWallet(userWalletAmount: Double?) {
        val userData = Prefs.userResponse
        if (userWalletAmount != null) {
            userData!!.wallet = userWalletAmount
        }
        Utils.setUserData(userData)
    }
}
