/*
 * Runs the wallet screen: a profile header, the wallet balance, a paged list of wallet
 * transactions, and shortcuts that open card, send, reload, rewards and QR-payment screens.
 * onCreateView binds the views, attaches CreditPointsAdapter to the shared inboxList, then loads
 * the first page and refreshes the stored user details. callInboxListAPI fills inboxList page by
 * page: offset holds the next page start and loading lets only one scroll-triggered request run at
 * a time. Screens opened with RC_CREDIT set isRefreshData, so the following onResume reloads the
 * list and user data. A scanned payment code is split into parts and sent to callValidateQR, which
 * hands a valid order to the hosting activity.
 */
package com.brarenor.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.activity.BankCardListActivity
import com.brarenor.activity.BaseActivity
import com.brarenor.activity.CheckOutActivity
import com.brarenor.activity.CreditPointsPaymentActivity
import com.brarenor.activity.MyProfileActivity
import com.brarenor.activity.OrderDetailsActivity
import com.brarenor.activity.SendPointCheckActivity
import com.brarenor.activity.SendPointsDetailsActivity
import com.brarenor.activity.ToolbarCaptureActivity
import com.brarenor.activity.WebActivity
import com.brarenor.activity.WebInvoiceActivity
import com.brarenor.adapters.CreditPointsAdapter
import com.brarenor.model.MyWalletResponse
import com.brarenor.model.Order
import com.brarenor.model.OrderResponse
import com.brarenor.model.SignupResponse
import com.brarenor.model.UserResponse
import com.brarenor.model.Wallet
import com.brarenor.model.request.InboxReq
import com.brarenor.model.request.ValidateQRReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.google.zxing.integration.android.IntentIntegrator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

/**
 * The fragment is also passed as the click listener to CreditPointsAdapter, so onClick handles ids
 * such as ivDownload and rlChatDetails that initViews never binds.
 */
class WalletProfileFragment : BaseFragment(), View.OnClickListener {
    private var viewMain: View? = null
    private var llManageMyCards: LinearLayout? = null
    private var llSend: LinearLayout? = null
    private var llPay: LinearLayout? = null
    private var llReload: LinearLayout? = null
    private var llRewards: LinearLayout? = null
    private var llTotal: LinearLayout? = null
    private var tvTotalBalance: TextView? = null
    private var tvViewAll: TextView? = null
    private var llName: LinearLayout? = null
    private var edtSearch: EditText? = null
    private var rvInbox: RecyclerView? = null
    private var nestedScroll: NestedScrollView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var myOrderAdapter: CreditPointsAdapter? = null
    /**
     * The adapter holds this same list instance, so it is only cleared and appended to in place.
     * Reassigning it would leave the adapter showing a stale list.
     */
    private var inboxList: ArrayList<Wallet> = ArrayList()
    lateinit var tvLoyaltyPoints: TextView
    /**
     * Start of the next page to request. 0 means the first page and also turns on the balance
     * update. After each response it becomes the server's next_offset, and the scroll listener
     * stops paging while it is -1.
     */
    private var offset = 0
    /**
     * Gate for scroll paging. It starts false, so no more pages are requested before the first
     * response or an offline attempt sets it true. The scroll listener sets it false just before
     * asking for the next page.
     */
    private var loading = false
    /**
     * Sent as list_type in every wallet request. Nothing in this class changes it.
     */
    private var sTypeHistory = Enums.PaymentHistory.RECENT_TRANSACTION.toString()
    /**
     * Set before opening screens that can change the balance. onResume consumes it once, reloading
     * and then clearing it.
     */
    private var isRefreshData = false
    /**
     * Only the wallet-list subscriptions are added here. They are cleared in onDestroyView so late
     * responses do not touch destroyed views.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.fragment_wallet_profile, container, false)
        viewMain = view
        // initViews must run before setViews and setAdapter, because both dereference the fields
        // it assigns with !!.
        initViewList(view, this)
        initViews()
        setViews()
        setAdapter()
        swipeRefreshLayout!!.setOnRefreshListener { refreshData() }
        // Loads the first page, with offset reset to 0, and then refreshes the cached user record
        // from the server.
        refreshData()
        callUserDetailsAPI()
        return view
    }

    override fun onDestroyView() {
        // Clearing before super drops pending wallet callbacks that would otherwise call viewMain
        // and swipeRefreshLayout after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before reloading, so a second resume with no new result does not fetch
        // again.
        if (isRefreshData) {
            isRefreshData = false
            refreshData()
            callUserDetailsAPI()
        }
        // Runs on every resume, so edits saved to Prefs by other screens, such as the profile
        // screen, show up when the user returns.
        updateUserData()
    }

    /**
     * Fills the header from the user record in Prefs and does nothing when none is saved. Email is
     * only written when non-empty, so an empty email leaves the layout's existing text in place.
     */
    private fun updateUserData() {
        val userResponse: UserResponse? = Prefs.userResponse
        if (userResponse != null) {
            val tvName: TextView = view!!.findViewById(R.id.tvName)
            tvName.text = Utils.getFullName(userResponse)
            if (!userResponse.email.isNullOrEmpty()) {
                val tvEmail: TextView = view!!.findViewById(R.id.tvEmail)
                tvEmail.text = userResponse.email
            }
            if (!userResponse.image.isNullOrEmpty()) {
                ImageSetter.loadRoundedImage(mContext as BaseActivity, userResponse.image!!, R.drawable.ic_profile_placeholder_small, view!!.findViewById(R.id.imgUser))
            } else {
                val imgUser: ImageView = view!!.findViewById(R.id.imgUser)
                imgUser.setImageResource(R.drawable.ic_profile_placeholder_small)
            }
        }
    }

    /**
     * Skipped when offline. A successful response is written through Utils.setUserData and does
     * not touch the header directly; updateUserData picks it up on the next resume. Failures are
     * only printed.
     */
    fun callUserDetailsAPI() {
        if (Utils.isOnline(mContext)) {
            val apiService = MyApplication.apiService
            apiService!!.getUserDetails().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ signupResponseResult: Result<SignupResponse> ->
                        if (checkResponse(signupResponseResult, false, false)) {
                            var userResponse: UserResponse? = null
                            if (signupResponseResult.response()?.body() != null) {
                                userResponse = signupResponseResult.response()?.body()?.result
                                if (userResponse != null) {
                                    // Only reached when body and result are both non-null, so the
                                    // chained !! here cannot hit a null.
                                    Utils.setUserData(signupResponseResult.response()!!.body()!!.result!!)
                                }
                            }
                        }
                    }) { t: Throwable? -> t!!.printStackTrace() }
        }
    }

    private fun refreshData() {
        // The list is cleared and the adapter notified before the request, so old rows vanish at
        // once. offset = 0 makes fillData request the first page and lets the response refresh the
        // balance.
        inboxList!!.clear()
        myOrderAdapter?.notifyDataSetChanged()
        offset = 0
        callInboxListAPI()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK from a RC_CREDIT screen marks data stale. onResume, which runs after
            // this callback, does the reload.
            if (requestCode == RC_CREDIT) {
                isRefreshData = true
            } else if (requestCode == CUSTOMIZED_REQUEST_CODE) {
                val result = IntentIntegrator.parseActivityResult(resultCode, data)
                // No contents means the scan was abandoned. A null original intent shows the
                // cancelled toast, and a MISSING_CAMERA_PERMISSION extra shows the permission
                // toast.
                if (result.contents == null) {
                    val originalIntent: Intent? = result.originalIntent
                    if (originalIntent == null) {
                        Utils.showToast(mContext!!, getString(R.string.cancelled), true)
                    } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                        Utils.showToast(mContext!!, getString(R.string.cancelled_due_to_missing), true)
                    }
                } else {
                    if (!TextUtils.isEmpty(result.contents)) {
                        // The code must have exactly four "::"-separated parts. For example,
                        // "12::7::50.00::abc" gives orderID "12" and hashKey "abc". Three or five
                        // parts show the try-again toast, and only the first and last parts go to
                        // callValidateQR.
                        val strings = result.contents.split("::".toRegex()).toTypedArray()
                        if (strings.size == 4) {
                            val orderID = strings[0]
                            val userID = strings[1]
                            val totalAmount = strings[2]
                            val hashKey = strings[3]
                            Log.e("Scanned", "orderID : $orderID")
                            Log.e("Scanned", "userID : $userID")
                            Log.e("Scanned", "totalAmount : $totalAmount")
                            Log.e("Scanned", "hashKey : $hashKey")
                            callValidateQR(orderID, hashKey)
                        } else {
                            Utils.showToast(mContext!! as BaseActivity, getString(R.string.places_try_again), true)
                        }
                    }
                }
            }
        }
    }

    private fun initViews() {
        llManageMyCards = viewMain!!.findViewById(R.id.llManageMyCards)
        llSend = viewMain!!.findViewById(R.id.llSend)
        llPay = viewMain!!.findViewById(R.id.llPay)
        llReload = viewMain!!.findViewById(R.id.llReload)
        llRewards = viewMain!!.findViewById(R.id.llRewards)
        tvLoyaltyPoints = viewMain!!.findViewById(R.id.tvLoyaltyPoints)
        llName = viewMain!!.findViewById(R.id.llName)
        llTotal = viewMain!!.findViewById(R.id.llTotal)
        // The total-balance row is forced visible here, whatever visibility the layout sets.
        llTotal!!.visibility = View.VISIBLE
        tvTotalBalance = viewMain!!.findViewById(R.id.tvTotalBalance)
        tvViewAll = viewMain!!.findViewById(R.id.tvViewAll)
        rvInbox = viewMain!!.findViewById(R.id.rvInbox)
        swipeRefreshLayout = viewMain!!.findViewById(R.id.swipeRefreshLayout)
        nestedScroll = viewMain!!.findViewById(R.id.nestedScroll)
        edtSearch = viewMain!!.findViewById(R.id.edtSearch)
        // A search action hides the keyboard only when text was entered and is always consumed by
        // returning true. Other editor actions return false, so the default handling applies. No
        // filtering of inboxList happens here.
        edtSearch!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (edtSearch!!.text.length > 0) {
                    Utils.hideSoftKeyBoard(mContext as BaseActivity, edtSearch!!)
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun setViews() {
        llManageMyCards!!.setOnClickListener(this)
        llName!!.setOnClickListener(this)
        tvViewAll!!.setOnClickListener(this)
        // Utils.textWithLine is given the label's current text, so the text must be set in the
        // layout before this call.
        Utils.textWithLine(tvViewAll!!.text.toString(), tvViewAll!!)
        llSend!!.setOnClickListener(this)
        llPay!!.setOnClickListener(this)
        llReload!!.setOnClickListener(this)
        llRewards!!.setOnClickListener(this)
    }

    private fun setAdapter() {
        inboxList!!.clear()
        // mLayoutManager is captured by the scroll listener below, which reads its item counts to
        // decide when to page.
        val mLayoutManager = LinearLayoutManager(mContext as BaseActivity)
        myOrderAdapter = CreditPointsAdapter(inboxList, this)
        rvInbox!!.adapter = myOrderAdapter
        rvInbox!!.layoutManager = mLayoutManager
        // Scrolling is turned off because the RecyclerView sits inside the NestedScrollView, so
        // the end of the list is detected from the outer scroll view's position instead.
        rvInbox!!.isNestedScrollingEnabled = false
        nestedScroll!!.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // This fires only when scrolling down at the bottom. With a content height of 2000
                // and a viewport of 800, scrollY must be at least 1200 and greater than
                // oldScrollY.
                if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) &&
                        scrollY > oldScrollY) {
                    val visibleItemCount = mLayoutManager.childCount
                    val totalItemCount = mLayoutManager.itemCount
                    val pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition()
                    // It also needs at least one loaded row, offset not -1, and no request in
                    // flight. With 5 visible rows starting at position 15 and 20 items in total, 5
                    // + 15 >= 20 triggers the next page.
                    if (inboxList!!.size > 0 && offset != -1) {
                        if (loading) {
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                // Cleared before the call, so further scroll events are ignored
                                // until the response or error sets it back to true.
                                loading = false
                                //Do pagination.. i.e. fetch new data
                                callInboxListAPI()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBuyMorePoints, R.id.btnBuyMorePointsOnly -> {
                isRefreshData = true
                CheckOutActivity.startActivity(mContext!! as BaseActivity, RC_CREDIT)
            }
            R.id.btnRetry -> refreshData()
            R.id.ivDownload -> {
                // The Wallet comes from the clicked view's tag. A null wallet or an empty
                // invoice_url does nothing.
                val wallet = view.tag as Wallet?

                if (wallet?.invoice_url.isNullOrEmpty()) {
                    return
                } else {
                    val userResponse = Prefs.userResponse
                    // The key is the digest of user id, wallet id, timestamp and the salt literal,
                    // concatenated as strings. For user 5 and wallet 42, the input starts with
                    // "542" followed by the timestamp. The same timestamp goes into the query so
                    // both can be checked together.
                    val timeStamp = DateFormatter.getTimeStamp()
                    val tempKey = userResponse!!.id.toString() +
                            wallet!!.id.toString() +
                            timeStamp +
                            "YOUR_API_SALT"
                    val key = Utils.getMd5For(tempKey)
                    // The two URLs differ only in the download flag, N for viewing and Y for
                    // downloading. Both are passed to WebInvoiceActivity.
                    val url = wallet.invoice_url + "?key=" + key + "&timestamp=" + timeStamp + "&download=N"
                    val urlR = wallet.invoice_url + "?key=" + key + "&timestamp=" + timeStamp + "&download=Y"

                    WebInvoiceActivity.startActivity(mContext as BaseActivity, getString(R.string.invoice), url, urlR)
                }
                return
            }
            R.id.llManageMyCards -> BankCardListActivity.startActivity(context as BaseActivity)
            R.id.llName -> MyProfileActivity.startActivity(mContext as BaseActivity)
            R.id.llPay -> {
                IntentIntegrator.PRODUCT_CODE_TYPES
                // Scanning uses ToolbarCaptureActivity, and the result returns to onActivityResult
                // under CUSTOMIZED_REQUEST_CODE.
                IntentIntegrator(mContext as BaseActivity).setCaptureActivity(ToolbarCaptureActivity::class.java)
                        .setRequestCode(CUSTOMIZED_REQUEST_CODE).initiateScan()
            }
            R.id.llReload -> {
                isRefreshData = true
                CheckOutActivity.startActivity(mContext!! as BaseActivity, RC_CREDIT)
            }
            R.id.llRewards -> {
                val userResponseReq = Prefs.userResponse
                // With no saved rewards URL, the user details are fetched instead of opening
                // anything. A later tap can open the URL once Utils.setUserData has stored it.
                if (userResponseReq?.reward_weburl.isNullOrEmpty()) {
                    callUserDetailsAPI()
                } else {
                    WebActivity.startActivity(mContext!! as BaseActivity,
                            getString(R.string.rewards), userResponseReq!!.reward_weburl!!)
                }
            }
            R.id.llSend -> {
                isRefreshData = true
                SendPointCheckActivity.startActivity(mContext!! as BaseActivity, RC_CREDIT);
            }
            // Send-points and received-points rows open SendPointsDetailsActivity only when
            // from_user is set, and return in either case. Any other row, or one with an empty
            // type, opens order details when order_id is above 0.
            R.id.rlChatDetails -> {
                val wallet = view.tag as Wallet?
                if (!wallet?.type.isNullOrEmpty()) {
                    if (wallet!!.type!! == Enums.WalletType.SEND_POINTS.toString()
                            || wallet!!.type!! == Enums.WalletType.RECEIVED_POINTS.toString()) {
                        if (wallet!!.from_user != null) {
                            SendPointsDetailsActivity.startActivity(mContext as BaseActivity, wallet)
                        }
                        return
                    }
                }
                if (wallet?.order_id != null &&
                        wallet!!.order_id!! > 0) {
                    OrderDetailsActivity.startActivity(mContext as BaseActivity,
                            wallet!!.order_id.toString(),
                            0)
                }
            }
            R.id.tvViewAll -> CreditPointsPaymentActivity.startActivity(mContext as BaseActivity)
            else -> {
            }
        }
    }

    private fun callInboxListAPI() {
        val userResponse = Prefs.userResponse
        // Nothing happens without a stored user whose id is above 0, so a signed-out state leaves
        // the list and spinners untouched.
        if (userResponse != null &&
                userResponse.id!! > 0) {
            if (!Utils.isOnline(mContext as BaseActivity)) {
                // Offline sets loading back to true, so a later scroll can retry paging. It also
                // shows the no-internet view and stops the pull-to-refresh spinner.
                loading = true
                showNoInternet(true)
                swipeRefreshLayout!!.isRefreshing = false
                return
            } else {
                showNoInternet(false)
                // The first page shows the full-screen progress unless the swipe spinner is
                // already showing. Later pages show the load-more indicator instead.
                if (offset == 0) {
                    if (!swipeRefreshLayout!!.isRefreshing) {
                        showProgress(true, viewMain!!)
                    }
                } else {
                    showProgressLoadMore(true, viewMain!!)
                }
                val apiService = MyApplication.apiService
                apiService!!.userWallet(fillData()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ outletResponseResult: Result<MyWalletResponse> ->
                            swipeRefreshLayout!!.isRefreshing = false
                            // Every response, good or bad, stops all spinners and re-enables
                            // scroll paging.
                            loading = true
                            showProgress(false, viewMain!!)
                            showProgressLoadMore(false, viewMain!!)
                            if (checkResponse(outletResponseResult, false, false)) {
                                val outletResponse: MyWalletResponse? = outletResponseResult.response()?.body()
                                if (outletResponse != null) {
                                    // The balance is only refreshed from the first page. It is
                                    // written both to the label and to the cached user record.
                                    if (offset == 0) {
                                        if (outletResponse!!.user_wallet_amount != null) {
                                            tvTotalBalance!!.text = Utils.getFormattedNew(outletResponse!!.user_wallet_amount!!)
                                            updateUserWallet(outletResponse!!.user_wallet_amount)
                                        }
                                    }
                                    // Taken from the server before rows are appended. A
                                    // next_offset of -1 ends scroll paging.
                                    offset = outletResponse.next_offset
                                    if (outletResponse.list != null) {
                                        inboxList!!.addAll(outletResponse.list!!)
                                    }
                                }
                                myOrderAdapter!!.notifyDataSetChanged()
                                // setNoResult gets the list size after appending, so the
                                // empty-state view follows the total count, not the last page.
                                setNoResult(inboxList!!.size, R.mipmap.ic_launcher, getString(R.string.no_transactions_history),
                                        getString(R.string.we_didnt_find_any_transactions_history))
                            } else {
                                // A failed check shows the no-internet view only when getErrorCode
                                // returns the string "599". Otherwise that view is hidden.
                                if (getErrorCode(outletResponseResult.error()) == 599.toString()) {
                                    showNoInternet(true)
                                } else {
                                    showNoInternet(false)
                                }
                            }
                        }
                        ) { throwableResult: Throwable? ->
                            swipeRefreshLayout!!.isRefreshing = false
                            loading = true
                            showProgress(false, viewMain!!)
                            showProgressLoadMore(false, viewMain!!)
                            // Unlike the response branch, errors from the stream itself go through
                            // checkResponse with its second flag true.
                            checkResponse(Result.error(throwableResult), true, false)
                        }.let { disposables.add(it) }
            }
        }
    }

    /**
     * Writes the new balance into the cached user record when one was returned, and saves the
     * record through Utils.setUserData either way.
     */
    private fun updateUserWallet(wallet: Double?) {
        var userResponse: UserResponse? = Prefs.userResponse
        if (wallet != null) {
            userResponse!!.wallet = wallet
        }
        Utils.setUserData(userResponse!!)
    }

    /**
     * Builds the request for the current offset. The key is the digest of user id, timestamp and
     * the salt literal, and the same timestamp is sent alongside it.
     */
    private fun fillData(): InboxReq {
        val inboxReq = InboxReq()
        val userResponse = Prefs.userResponse
        val timeStamp = DateFormatter.getTimeStamp()
        val tempKey = userResponse!!.id.toString() +
                timeStamp +
                "YOUR_API_SALT"
        val key = Utils.getMd5For(tempKey)
        inboxReq.timestamp = timeStamp
        inboxReq.offset = offset
        inboxReq.key = key
        inboxReq.list_type = sTypeHistory
        return inboxReq
    }

    /**
     * Skipped when offline. The key also includes orderID and hashKey from the scan, in this
     * order: user id, order id, hash, timestamp, salt.
     */
    private fun callValidateQR(orderID: String, hashKey: String) {
        if (Utils.isOnline(mContext as BaseActivity)) {
            val timeStamp = DateFormatter.getTimeStamp()
            val userResponse = Prefs.userResponse
            val tempKey = userResponse!!.id.toString() + orderID + hashKey + timeStamp + "YOUR_API_SALT"
            val key = Utils.getMd5For(tempKey)
            val validateQRReq = ValidateQRReq()
            validateQRReq.orderId = orderID
            validateQRReq.timestamp = timeStamp
            validateQRReq.key = key
            validateQRReq.hash = hashKey
            // With no device id stored in MyApplication, an empty string is sent.
            if (MyApplication.deviceUniqueId != null && !TextUtils.isEmpty(MyApplication.deviceUniqueId)) {
                validateQRReq.deviceId = MyApplication.deviceUniqueId
            } else {
                validateQRReq.deviceId = ""
            }
            showProgress(true, viewMain!!)
            val apiService = MyApplication.apiService
            apiService!!.validateQR(validateQRReq).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ orderResponseResult: Result<OrderResponse> ->
                        showProgress(false, viewMain!!)
                        if (checkResponse(orderResponseResult, false, false)) {
                            val orderResponse: OrderResponse = orderResponseResult.response()!!.body()!!
                            // Only a non-null result opens the order status screen, and only when
                            // the fragment's context is a BaseActivity. The early return skips the
                            // error handling below.
                            if (orderResponse.result != null) {
                                val order: Order = orderResponse.result as Order
                                if (getContext() is BaseActivity) {
                                    (getContext() as BaseActivity).goOrderStatusScreen(order, hashKey, orderID)
                                }
                                return@subscribe
                            }
                        }
                        // Reached when the check fails or the result is null, and reports through
                        // checkResponse with its second flag true.
                        checkResponse(orderResponseResult, true, false)
                    }) { throwableResult: Throwable? -> showProgress(false, viewMain!!) }
        }
    }

    companion object {
        private val RC_CREDIT = 100
        /**
         * Passed to the scanner as its request code and matched in onActivityResult to tell scan
         * results apart from RC_CREDIT results.
         */
        private val CUSTOMIZED_REQUEST_CODE = 0x0000ffff
    }
}
