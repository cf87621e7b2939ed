/*
 * Shows the signed-in user's wallet balance and a paged list of wallet entries. Entries come from
 * the wallet endpoint and are appended to inboxList, which MyWalletAdapter displays. onCreate
 * wires the views, builds the adapter over that list and loads the first page with offset 0.
 * Pull-to-refresh and the retry button clear the list and reset offset before reloading. Later
 * pages load when the NestedScrollView reaches its bottom, gated by the loading flag and by
 * offset, which takes the server's next_offset after each response. Deleting an entry goes through
 * a confirmation dialog and, on success, removes matching entries from the list.
 */
package com.brarenor.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.MyWalletAdapter
import com.brarenor.model.BaseResponse
import com.brarenor.model.MyWalletResponse
import com.brarenor.model.Order
import com.brarenor.model.Wallet
import com.brarenor.model.request.InboxReq
import com.brarenor.model.request.OrderCommonReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class MyWalletActivity : BaseActivity(), View.OnClickListener {
    /**
     * Passed to MyWalletAdapter in setAdapter; each change here is followed by
     * notifyDataSetChanged so the RecyclerView stays in step.
     */
    private val inboxList = ArrayList<Wallet>()


    private var linearLayoutManager: WrapContentLinearLayoutManager? = null

    /**
     * Offset sent with the next page request. A value of 0 means the first page, each successful
     * response replaces it with next_offset, and the scroll listener requests no more pages while
     * it is -1.
     */
    private var offset: Int = 0

    private var rvInbox: RecyclerView? = null

    /**
     * Allows a new page request only when true. It starts false, is set true once a response, an
     * error or the offline branch finishes, and is set false just before a scroll-triggered load,
     * so repeated scroll events at the bottom cannot start a second request while one is in
     * flight.
     */
    private var loading: Boolean = false


    private var edtSearch: EditText? = null

    private var searchString: String = ""

    private var typeId: Int? = null

    private var name: String = ""
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var myOrderAdapter: MyWalletAdapter? = null
    private var nestedScroll: NestedScrollView? = null
    private var tvTotalBalance: TextView? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_my_wallet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.my_wallet))
        setScreenName(getString(R.string.my_wallet))
        initViews()
        setViews()
        setAdapter()
        // Clearing the rows and resetting offset before fetching makes the first page replace the
        // shown rows instead of being appended after them.
        swipeRefreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                inboxList.clear()
                myOrderAdapter!!.notifyDataSetChanged()
                offset = 0
                callInboxListAPI()
            }

        })
        inboxList.clear()
        offset = 0
        // First page load; loading stays false until it returns, so scrolling cannot trigger
        // paging before then.
        callInboxListAPI()
    }


    override fun onClick(view: View) {
        when (view.id) {

            R.id.ivDelete -> {
                // The delete icon's tag holds the row's index in inboxList; an entry with a null
                // or empty id opens no dialog.
                val pos = view.tag as Int?
                var giveId = inboxList.get(pos!!)!!.id
                if (giveId.isNullOrEmpty()) {
                    return;
                }
                showYesNoDialog(giveId!!, pos)
            }
            R.id.rlChatDetails -> {
                val order = view.tag as Order?
                if (order?.id?.length ?: 0 > 0) {

                }
            }
            // Retry follows the same reset-then-fetch order as pull-to-refresh.
            R.id.btnRetry -> {
                offset = 0
                inboxList.clear()
                myOrderAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back press or outside touch, so it closes only through No
     * or Yes. Yes starts the delete call and dismisses at once, without waiting for the result.
     */
    private fun showYesNoDialog(id: String, position: Int) {
        val mDialog = Dialog(this@MyWalletActivity, R.style.ThemeDialog)
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = mDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_yes_no)
        mDialog.setCancelable(false)

        val tvNo = mDialog.findViewById<TextView>(R.id.tvNo)
        val tvYes = mDialog.findViewById<TextView>(R.id.tvYes)
        val tvAreYouSure = mDialog.findViewById<TextView>(R.id.tvAreYouSure)
        val tvTitle = mDialog.findViewById<TextView>(R.id.tvTitle)
        tvAreYouSure.text = getString(R.string.delete_order_des)
        tvTitle.text = getString(R.string.delete_order)

        tvNo.setOnClickListener { mDialog.dismiss() }

        tvYes.setOnClickListener {
            callDeleteOrderAPI(id, position)
            mDialog.dismiss()
        }
        mDialog.show()
    }

    private fun initViews() {
        tvTotalBalance = findViewById(R.id.tvTotalBalance)

        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById<NestedScrollView>(R.id.nestedScroll)

        edtSearch = findViewById(R.id.edtSearch)
        edtSearch!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
                // Returning true consumes the search action even when the field is empty; other
                // actions return false so default handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Only hides the keyboard when there is text to search for
                    if (edtSearch!!.text.toString().length > 0) {
                        Utils.hideSoftKeyBoard(this@MyWalletActivity, edtSearch!!)
                    }
                    return true
                }
                return false
            }
        })

    }

    private fun setViews() {

    }

    companion object {
        private val INDUSTRY_CODE: Int = 111

        /**
         * Starts the screen with no extras; its data comes from Prefs and the API.
         */
        fun startActivity(activity: BaseActivity) {
            val intent = Intent(activity, MyWalletActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this@MyWalletActivity)

        myOrderAdapter = MyWalletAdapter(inboxList, this@MyWalletActivity)

        rvInbox!!.setAdapter(myOrderAdapter)
        rvInbox!!.setLayoutManager(linearLayoutManager)
        // With nested scrolling off, the NestedScrollView does all the scrolling, so paging is
        // detected from its scroll events rather than from the RecyclerView.
        rvInbox!!.setNestedScrollingEnabled(false)
        nestedScroll!!.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(nestedScrollView: NestedScrollView?, i: Int, i2: Int, i3: Int, i4: Int) {
                if (nestedScrollView!!.getChildAt(nestedScrollView.childCount - 1) != null) {
                    // Fires when scrollY (i2) has reached the last child's height minus the
                    // viewport height and the user is scrolling down (i2 greater than the old
                    // scrollY i4). Example: with 2000 px content and an 800 px viewport, scrolling
                    // from 1150 to 1200 meets 1200 >= 1200.
                    if (i2 >= nestedScrollView!!.getChildAt(nestedScrollView!!.childCount - 1).measuredHeight - nestedScrollView!!.measuredHeight &&
                            i2 > i4) {
                        val visibleItemCount = linearLayoutManager!!.childCount
                        val totalItemCount = linearLayoutManager!!.getItemCount()
                        val firstVisibleItemPosition = linearLayoutManager!!.findFirstVisibleItemPosition()

                        // A page is requested only when rows exist, offset is not -1, loading
                        // allows it and the last item lies within the visible range. loading is
                        // cleared first to block repeat triggers.
                        if (inboxList.size > 0) {
                            if (offset != -1) {
                                if (loading && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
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

    private fun callInboxListAPI() {
        // Nothing happens when no user is stored or its id is not positive; fillData builds its
        // key from that id.
        if (Prefs.userResponse != null && Prefs.userResponse!!.id!! > 0) {
            if (Utils.isOnline(this@MyWalletActivity)) {
                showNoInternet(false)
                // The first page shows the full progress view unless the swipe spinner is already
                // visible; later pages use the load-more indicator.
                if (offset == 0) {
                    if (!swipeRefreshLayout!!.isRefreshing)
                        showProgress(true)
                } else {
                    showProgressLoadMore(true)
                }
                MyApplication.apiService!!.userWallet(fillData()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<Result<MyWalletResponse>> {
                            override fun accept(t: Result<MyWalletResponse>?) {
                                swipeRefreshLayout!!.isRefreshing = false
                                // Re-enabled whether or not the response succeeds, so later
                                // scrolling can request pages again.
                                loading = true

                                showProgress(false)
                                showProgressLoadMore(false)

                                if (checkResponse(t, false, false)) {
                                    val inboxResponse = t?.response()?.body()
                                    if (inboxResponse != null) {
                                        // The server's next_offset becomes the offset for the next
                                        // request; -1 stops the scroll listener from loading more.
                                        offset = inboxResponse!!.next_offset
                                        val user_wallet_amount: Double? = inboxResponse.user_wallet_amount

                                        // Only a positive amount is formatted; a null, zero or
                                        // negative amount shows RM0.0.
                                        if (user_wallet_amount != null && user_wallet_amount > 0) {
                                            tvTotalBalance!!.text = "RM" + Utils.getFormatted(user_wallet_amount)
                                        } else {
                                            tvTotalBalance!!.text = "RM" + "0.0"
                                        }
                                        if (inboxResponse!!.list != null) {
                                            inboxList.addAll(inboxResponse!!.list!!)
                                        }

                                    }
                                    myOrderAdapter!!.notifyDataSetChanged()

                                    // Uses the size of the whole accumulated list, so the
                                    // empty-state message appears only when no page has returned
                                    // any entries.
                                    setNoResult(inboxList.size, R.mipmap.ic_launcher, getString(R.string.no_transactions_history), getString(R.string.we_didnt_find_any_transactions_history))
                                } else {
                                    // An error code of "599" shows the no-internet view; any other
                                    // failed response hides it.
                                    if (getErrorCode(t!!.error()) == 599.toString()) {
                                        showNoInternet(true)
                                    } else {
                                        showNoInternet(false)
                                    }
                                }
                            }

                        }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable?) {
                        swipeRefreshLayout!!.isRefreshing = false
                        loading = true

                        showProgress(false)
                        showProgressLoadMore(false)
                        // Wrapping the throwable in a Result lets network exceptions pass through
                        // the same checkResponse call used for API results.
                        checkResponse(Result.error(throwable), true, false)
                    }

                })
            } else {
                // In the offline branch, loading is re-enabled and the refresh spinner is stopped
                // so a later scroll or retry can try again.
                loading = true
                showNoInternet(true)
                swipeRefreshLayout!!.isRefreshing = false
            }
        }
    }

    /**
     * The request body holds the current offset, a timestamp and an MD5 of the user id, that same
     * timestamp and a fixed suffix string. The user id is not null-checked here, so callers must
     * first check that Prefs.userResponse is set, as callInboxListAPI does.
     */
    private fun fillData(): InboxReq {
        var data = InboxReq()
        data.offset = offset
        val timestamp = DateFormatter.getTimeStamp()
        var enrc = Utils.getMd5For(Prefs.userResponse!!.id.toString() + timestamp + "KEY_SALT_PLACEHOLDER")
        data.key = (enrc.toString())
        data.timestamp = timestamp
        return data
    }

    /**
     * When the device is offline, nothing is sent and no message is shown.
     */
    private fun callDeleteOrderAPI(id: String, position: Int) {
        if (Utils.isOnline(this@MyWalletActivity)) {
            showProgress(true)
            MyApplication.apiService!!.ordersCustomersDelete(fillDataDelete(id)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<retrofit2.adapter.rxjava2.Result<BaseResponse>> {
                        override fun accept(t: retrofit2.adapter.rxjava2.Result<BaseResponse>?) {

                            showProgress(false)

                            if (checkResponse(t, true, false)) {
                                // Removes every entry whose id matches, so the list is filtered by
                                // id rather than by the tapped position.
                                inboxList.removeAll { wallet -> wallet.id == id }
                                myOrderAdapter!!.notifyDataSetChanged()
                            }
                        }

                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable?) {
                            showProgress(false)
                            checkResponse(Result.error(throwable), true, false)
                        }

                    })
        }
    }

    /**
     * Builds the delete body the same way as fillData, with the entry id as orderId in place of an
     * offset.
     */
    private fun fillDataDelete(id: String): OrderCommonReq {
        var data = OrderCommonReq()
        val timestamp = DateFormatter.getTimeStamp()
        var enrc = Utils.getMd5For(Prefs.userResponse!!.id.toString() + timestamp + "KEY_SALT_PLACEHOLDER")
        data.orderId = id
        data.key = (enrc.toString())
        data.timestamp = timestamp
        return data
    }
}
