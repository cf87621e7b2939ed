/*
 * Shows the signed-in user's wallet screen: a profile header read from the cached user in Prefs,
 * the total balance, and a paged transaction list fetched from the wallet endpoint into a shared
 * list that CreditPointsAdapter displays. refreshData clears that list, resets offset to 0 and
 * calls callInboxListAPI, and a scroll listener on the outer NestedScrollView asks for further
 * pages near the bottom, gated by the loading flag and offset. The action tiles open other
 * screens; Send and Reload use RC_CREDIT and set isRefrshData, so onResume reloads the list and
 * user details once on return. Pay starts a ZXing scan, and a four-part "::" code is validated
 * with an MD5 key built from the user id, order id, hash and timestamp.
 */
package com.brarenor.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.CreditPointsAdapter
import com.brarenor.model.MyWalletResponse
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
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class WallatProfileActivity : BaseActivity(), View.OnClickListener {


    /**
     * Page cursor sent with each wallet request; 0 means first page (full progress indicator and
     * balance update), it is replaced by next_offset from each response, and -1 stops the scroll
     * listener from asking for more.
     */
    private var offset = 0
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var llManageMyCards: LinearLayout
    private lateinit var llSend: LinearLayout
    private lateinit var llPay: LinearLayout
    private lateinit var llReload: LinearLayout
    private lateinit var llRewards: LinearLayout
    private lateinit var llName: LinearLayout
    private lateinit var llTotal: LinearLayout
    private lateinit var tvTotalBalance: TextView
    /**
     * Starts false, so scrolling cannot page before the first response, failure or offline check
     * sets it true; it is cleared just before each paged call so repeated scroll events do not
     * send duplicate requests.
     */
    private var loading: Boolean = false
    private lateinit var rvInbox: RecyclerView
    /**
     * Handed to CreditPointsAdapter by reference and changed in place with clear and addAll, so
     * reassigning it would leave the adapter showing a stale list.
     */
    private var inboxList: java.util.ArrayList<Wallet> = ArrayList()
    /**
     * Sent as list_type in every wallet request; nothing in this class changes it.
     */
    private var sTypeHistory = Enums.PaymentHistory.RECENT_TRANSACTION.toString()
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var nestedScroll: NestedScrollView
    var myOrderAdapter: CreditPointsAdapter? = null
    var edtSearch: EditText? = null
    /**
     * Set before opening screens that can change the balance; onResume consumes it once and
     * reloads.
     */
    private var isRefrshData: Boolean = false
    lateinit var tvLoyaltyPoints: TextView
    override fun getLayoutRes(): Int {
        return R.layout.activity_wallet_profile
    }



    /**
     * Order matters: initViews fills the lateinit views used by setViews and setAdapter, and
     * setAdapter must run before refreshData because refreshData dereferences myOrderAdapter with
     * !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        initViewList(this)
        val header = getString(R.string.profile)
        setToolBar(header)
        setScreenName(getString(R.string.profile))

        initViews()
        setViews()
        setAdapter()
        swipeRefreshLayout.setOnRefreshListener { refreshData() }
        refreshData()
        callUserDetailsAPI()
    }

    /**
     * onActivityResult runs before onResume, so an RC_CREDIT result reloads here; on first start
     * the flag is false and nothing loads twice. updateUserData runs on every resume so profile
     * edits made elsewhere show up.
     */
    override fun onResume() {
        super.onResume()
        if (isRefrshData) {
            isRefrshData = false
            refreshData()
            callUserDetailsAPI()
        }

        updateUserData()
    }

    /**
     * Does nothing when no user is cached; email is only written when non-empty, so the layout's
     * existing text stays otherwise.
     */
    private fun updateUserData() {
        val userResponse = Prefs.userResponse

        if (userResponse != null) {
            //Account Details
            findViewById<TextView>(R.id.tvName)!!.text = Utils.getFullName(userResponse)
            if (!userResponse.email.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvEmail)!!.text = userResponse.email
            }

            val image = userResponse.image
            if (!image.isNullOrEmpty()) {
                ImageSetter.loadRoundedImage(
                    this,
                    image,
                    R.drawable.ic_profile_placeholder_small,
                    findViewById<ImageView>(R.id.imgUser)!!
                )
            } else {
                findViewById<ImageView>(R.id.imgUser)!!.setImageResource(R.drawable.ic_profile_placeholder_small)
            }
        }

    }

    /**
     * Only refreshes the cached user through Utils.setUserData and does not touch views; the
     * header shows the new data on the next updateUserData call. Offline it is skipped, and errors
     * are only printed.
     */
    private fun callUserDetailsAPI() {
        if (Utils.isOnline(this)) {
            val apiService = MyApplication.apiService!!
            val response =
                apiService.getUserDetails()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            response.subscribe({ result ->
                if (checkResponse(result, false, false)) {
                    val signupResponse = result.response()?.body()
                    if (signupResponse?.result != null) {
                        Utils.setUserData(signupResponse.result)
                    }
                }
            }, { e -> e.printStackTrace() })
        }
    }

    /**
     * The list is emptied and the adapter notified first, so the old rows disappear at once; the
     * offset-0 request that follows also reloads the balance.
     */
    private fun refreshData() {
        inboxList.clear()
        myOrderAdapter!!.notifyDataSetChanged()
        offset = 0
        callInboxListAPI()
    }

    companion object {
        /**
         * 65535 is passed as the scan's request code so onActivityResult can tell scan results
         * apart from RC_CREDIT returns.
         */
        private const val CUSTOMIZED_REQUEST_CODE = 0x0000ffff
        private const val RC_CREDIT = 100
        fun startActivity(activity: BaseActivity) {
            val intent = Intent(activity, WallatProfileActivity::class.java)
            activity.startActivity(intent)
        }
    }


    /**
     * Any result code other than RESULT_OK is ignored for both request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_CREDIT) {
                isRefrshData = true
            } else if (requestCode == CUSTOMIZED_REQUEST_CODE) {
                val result =
                    IntentIntegrator.parseActivityResult(resultCode, data)

                // A null result means no code was read: no original intent shows the cancelled
                // toast, the MISSING_CAMERA_PERMISSION extra shows the permission toast, and any
                // other case shows nothing.
                if (result.contents == null) {
                    if (result.originalIntent == null) {
                        Utils.showToast(this, getString(R.string.cancelled), true)
                    } else if (result.originalIntent
                            .hasExtra("MISSING_CAMERA_PERMISSION")
                    ) {
                        Utils.showToast(this, getString(R.string.cancelled_due_to_missing), true)
                    }
                } else {
                    if (!TextUtils.isEmpty(result.contents)) {
                        val strQRCode = result.contents
                        // Example: "12::34::50.00::ab" gives four parts, so order id "12" and hash
                        // "ab" go to callValidateQR, while the user id and amount are only logged.
                        // The split has no limit, so a hash containing "::" yields five parts and
                        // the try-again toast.
                        val arrSplitQR = strQRCode.split("::")
                        if (arrSplitQR.size == 4) {
                            val orderID = arrSplitQR[0]
                            val userID = arrSplitQR[1]
                            val totalAmount = arrSplitQR[2]
                            val hashKey = arrSplitQR[3]

                            Log.e("Scanned", "orderID : $orderID")
                            Log.e("Scanned", "userID : $userID")
                            Log.e("Scanned", "totalAmount : $totalAmount")
                            Log.e("Scanned", "hashKey : $hashKey")

                            callValidateQR(orderID, hashKey)
                        } else {
                            Utils.showToast(this, getString(R.string.places_try_again), true)
                        }
                    }
                }
            }
        }
    }


    /**
     * Each cast throws if the id is missing or of another view type.
     */
    private fun initViews() {
        llManageMyCards = findViewById<View>(R.id.llManageMyCards) as LinearLayout
        llSend = findViewById<View>(R.id.llSend) as LinearLayout
        llPay = findViewById<View>(R.id.llPay) as LinearLayout
        llReload = findViewById<View>(R.id.llReload) as LinearLayout
        llRewards = findViewById<View>(R.id.llRewards) as LinearLayout
        tvLoyaltyPoints = findViewById<View>(R.id.tvLoyaltyPoints) as TextView
        llName = findViewById<View>(R.id.llName) as LinearLayout
        llTotal = findViewById<View>(R.id.llTotal) as LinearLayout
        // The total row is forced visible regardless of the layout's default.
        llTotal.visibility = View.VISIBLE
        tvTotalBalance = findViewById<View>(R.id.tvTotalBalance) as TextView
        tvViewAll = findViewById<View>(R.id.tvViewAll) as TextView
        rvInbox = findViewById<View>(R.id.rvInbox) as RecyclerView
        swipeRefreshLayout = findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout
        nestedScroll = findViewById<View>(R.id.nestedScroll) as NestedScrollView
        edtSearch = findViewById<View>(R.id.edtSearch) as EditText

        // The search action is consumed (returns true) even when empty; a non-empty keyword only
        // hides the keyboard.
        edtSearch!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = edtSearch!!.text.toString()
                if (keyword.length > 0) {
                    Utils.hideSoftKeyBoard(this, edtSearch!!)
                }
                true
            } else {
                false
            }
        }
    }


    /**
     * Declared here but assigned in initViews, which must run before setViews reads it.
     */
    private lateinit var tvViewAll: TextView

    private fun setViews() {
        llManageMyCards.setOnClickListener(this)
        llName.setOnClickListener(this)
        tvViewAll.setOnClickListener(this)

        var text: String? = tvViewAll.getText().toString()
        Utils.textWithLine(text, tvViewAll)

        llSend.setOnClickListener(this)
        llPay.setOnClickListener(this)
        llReload.setOnClickListener(this)
        llRewards.setOnClickListener(this)
    }

    /**
     * Clears the list before binding, so the adapter starts empty and only callInboxListAPI fills
     * it.
     */
    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = LinearLayoutManager(this)
        myOrderAdapter = CreditPointsAdapter(
            inboxList,
            this
        )
        rvInbox.setAdapter(myOrderAdapter)
        rvInbox.setLayoutManager(linearLayoutManager)
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which is why
        // the end of the list is detected on it rather than on the RecyclerView.
        rvInbox.isNestedScrollingEnabled = false

        nestedScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // on scroll change we are checking when users scroll as bottom.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Example: content height 3000 and viewport 1000 means the check passes once
                    // scrollY reaches 2000 while moving down; upward scrolls never trigger paging.
                    if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() &&
                        scrollY > oldScrollY
                    ) {
                        val visibleItemCount: Int = linearLayoutManager!!.getChildCount()
                        val totalItemCount: Int = linearLayoutManager!!.getItemCount()
                        val pastVisiblesItems: Int =
                            linearLayoutManager!!.findFirstVisibleItemPosition()

                        // Paging needs a non-empty list, an offset other than -1, no request in
                        // flight, and the last visible row at the end: first visible 10 plus 8
                        // visible children against 18 items gives 18 ≥ 18, so the next page is
                        // requested.
                        if (inboxList.size != 0) {
                            if (offset != -1 && loading) {
                                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                    loading = false
                                    //Do pagination.. i.e. fetch new data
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
     * Besides the tiles wired in setViews, ids such as ivDownload and rlChatDetails also land here
     * and read a Wallet from the clicked view's tag; unknown ids fall through to the empty else.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.llPay -> {
                val integrator: IntentIntegrator? =
                    IntentIntegrator(this).setCaptureActivity(ToolbarCaptureActivity::class.java)
                integrator?.setRequestCode(CUSTOMIZED_REQUEST_CODE)?.initiateScan()
            }
            R.id.llManageMyCards -> {
                BankCardListActivity.startActivity(this)
            }
            R.id.llSend -> {
                // The flag is set before launching, so the list reloads on return even when the
                // screen ends without RESULT_OK.
                isRefrshData = true
                SendPointCheckActivity.startActivity(this, RC_CREDIT)
            }
            R.id.llReload -> {
                isRefrshData = true
                CheckOutActivity.startActivity(this, RC_CREDIT)
            }
            R.id.llName -> {
                MyProfileActivity.startActivity(this@WallatProfileActivity)
            }
            R.id.tvViewAll -> {
                CreditPointsPaymentActivity.startActivity(this@WallatProfileActivity)
            }
            R.id.btnBuyMorePoints -> {
                isRefrshData = true
                CheckOutActivity.startActivity(this, RC_CREDIT)
            }
            R.id.btnBuyMorePointsOnly -> {
                isRefrshData = true
                CheckOutActivity.startActivity(this, RC_CREDIT)
            }
            R.id.btnRetry -> {
                refreshData()
            }

            R.id.ivDownload -> {
                val item = v.tag as Wallet?
                if (!item?.invoice_url.isNullOrEmpty()) {
                    // Key is the MD5 of the user id, item id, timestamp and a constant suffix
                    // joined as one string; both URLs share key and timestamp and differ only in
                    // download=N versus download=Y.
                    val timestamp = DateFormatter.getTimeStamp()
                    val key =
                        Utils.getMd5For("" + Prefs.userResponse!!.id + item!!.id + timestamp + "<API_KEY_SALT>")

                    val invoiceURL = item.invoice_url +
                            "?key=" + key + "&timestamp=" + timestamp + "&download=N"

                    val invoiceDownloadURL = item.invoice_url +
                            "?key=" + key + "&timestamp=" + timestamp + "&download=Y"
                    WebInvoiceActivity.startActivity(
                        this,
                        getString(R.string.invoice),
                        invoiceURL,
                        invoiceDownloadURL
                    )
                }

            }
            R.id.rlChatDetails -> {
                // Send and received point entries open the points detail only when from_user is
                // set; any other or missing type opens order details when order_id is above 0, and
                // a zero or null order id does nothing.
                val item = v.tag as Wallet?
                if (!item?.type.isNullOrEmpty() &&
                    (item!!.type == Enums.WalletType.SEND_POINTS.toString() || item.type == Enums.WalletType.RECEIVED_POINTS.toString())
                ) {
                    if (item.from_user != null) {
                        SendPointsDetailsActivity.startActivity(this, item)
                    }

                } else if (item?.order_id != null) {
                    if (item.order_id!! > 0) {
                        OrderDetailsActivity.startActivity(
                            this,
                            item.order_id.toString(),
                            0
                        )
                    }
                }

            }
            R.id.llRewards -> {
                showComingSoonRewardsDialog()
            }

            else -> {
            }
        }
    }


    /**
     * Does nothing without a cached user or with an id of 0 or less. The first page shows the full
     * progress view unless the pull-to-refresh spinner is already running; later pages show the
     * load-more indicator.
     */
    private fun callInboxListAPI() {
        val userResponse = Prefs.userResponse
        if (userResponse != null && userResponse.id!! > 0) {
            if (Utils.isOnline(this)) {
                showNoInternet(false)
                if (offset == 0) {
                    if (!swipeRefreshLayout.isRefreshing) {
                        showProgress(true)
                    }
                } else {
                    showProgressLoadMore(true)
                }

                val apiService = MyApplication.apiService!!
                apiService.userWallet(
                    fillData()

                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        swipeRefreshLayout.isRefreshing = false
                        // Set before the response is checked, so a failed page still allows the
                        // next scroll to retry.
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)

                        if (checkResponse(
                                result,
                                false,
                                false
                            )
                        ) {
                            val response = result.response()!!.body()
                            if (response != null) {
                                // Only the first page carries the balance into the header and the
                                // cached user.
                                if (offset == 0) {
                                    if (response.user_wallet_amount != null) {
                                        tvTotalBalance.text =
                                            Utils.getFormattedNew(response.user_wallet_amount!!)
                                        updateUserWallet(response.user_wallet_amount)
                                    }

                                }
                                // Taken from every successful body, so a -1 from the server ends
                                // paging.
                                offset = response.next_offset
                                if (response.list != null) {
                                    inboxList.addAll(response.list!!)
                                }
                            }

                            myOrderAdapter!!.notifyDataSetChanged()
                            // Receives the accumulated size, so the empty-state message only
                            // appears when the list holds no rows at all.
                            setNoResult(
                                inboxList.size,
                                R.mipmap.ic_launcher,
                                getString(R.string.no_transactions_history),
                                getString(R.string.we_didnt_find_any_transactions_history)
                            )
                        } else {
                            // The extracted error code is compared as the string "599" to choose
                            // between showing and hiding the no-internet view.
                            if (getErrorCode(result.error()) == 599.toString()) {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }
                    }, { e ->
                        swipeRefreshLayout.isRefreshing = false
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        // A thrown error is wrapped as a Result so checkResponse handles it, here
                        // with the second flag true, unlike the success path.
                        checkResponse(
                            Result.error<MyWalletResponse>(e),
                            true,
                            false
                        )
                    })
            } else {
                // Offline still sets loading, so a later scroll can retry once the connection
                // returns.
                loading = true
                showNoInternet(true)
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Writes the balance into the cached user and saves it; a null balance still re-saves the user
     * unchanged.
     */
    private fun updateUserWallet(wallet: Double?) {
        val userResponse = Prefs.userResponse
        if (wallet != null) {
            userResponse!!.wallet = wallet
        }
        Utils.setUserData(userResponse)
    }

    /**
     * Key is the MD5 of the user id, timestamp and a constant suffix joined as one string, so the
     * same timestamp must go into the request next to it.
     */
    private fun fillData(): InboxReq {
        val request = InboxReq()
        val timestamp = DateFormatter.getTimeStamp()
        val key =
            Utils.getMd5For("" + Prefs.userResponse!!.id + timestamp + "<API_KEY_SALT>")

        request.timestamp = timestamp
        request.offset = offset
        request.key = key
        request?.list_type = sTypeHistory
        return request
    }

    /**
     * Offline the call is skipped silently. A missing or empty device id is sent as an empty
     * string.
     */
    private fun callValidateQR(orderId: String, hash: String) {

        if (Utils.isOnline(this)) {

            val timestamp = DateFormatter.getTimeStamp()
            val key =
                Utils.getMd5For("" + Prefs.userResponse!!.id + orderId + hash + timestamp + "<API_KEY_SALT>")

            val request = ValidateQRReq()
            request.orderId = orderId
            request.timestamp = timestamp
            request.key = key
            request.hash = hash

            if (MyApplication.deviceUniqueId != null &&
                !TextUtils.isEmpty(MyApplication.deviceUniqueId)
            ) {
                request.deviceId = MyApplication.deviceUniqueId

            } else {
                request.deviceId = ""
            }


            showProgress(true)

            val apiService = MyApplication.apiService!!
            apiService.validateQR(request)
                .subscribeOn(Schedulers.io()) // "work" on io thread
                .observeOn(AndroidSchedulers.mainThread()) // "listen" on UIThread
                .subscribe({ result ->
                    showProgress(false)
                    if (checkResponse(result, false, false)) {
                        // Only a successful response with a non-null result opens the order status
                        // screen; everything else falls through to checkResponse with the second
                        // flag true.
                        if (result.response()!!.body()!!.result != null) {
                            val result = result.response()!!.body()!!.result
                            goOrderStatusScreen(result, hash, orderId)
                            // This screen closes after handing off, so returning from order status
                            // does not come back here.
                            finish()
                            return@subscribe
                        }
                    }
                    checkResponse(result, true, false)
                }, { e ->
                    showProgress(false)
                })
        }
    }

    /**
     * Reuses the thank-you dialog layout with rewards text; with cancelling disabled, back and
     * outside taps do nothing and only a tap on the header closes it.
     */
    private fun showComingSoonRewardsDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_thank_you)
        dialog.setCancelable(false)

        val tv = dialog.findViewById<View>(R.id.tvContent) as TextView
        val tvTitle = dialog.findViewById<View>(R.id.tvTitle) as TextView
        val rlHeader = dialog.findViewById<View>(R.id.rlHeader) as RelativeLayout

        tvTitle.text = getString(R.string.rewards)
        tv.text = getString(R.string.coming_soon_rewards)


        rlHeader.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


}
