/*
 * Shows a paged list of the user's withdrawals in a RecyclerView placed inside a NestedScrollView,
 * fetching each page from the API service by offset. onCreate wires the views, adapter and
 * pull-to-refresh, then loads the first page, and scrolling to the bottom loads the next. The
 * offset and loading fields are the shared paging state: each response replaces offset with the
 * server's next_offset, and every finished request sets loading true so the scroll listener may
 * start another. Tapping a row opens its receipt, and the retry button reloads from the start.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.WithdrawHistoryAdapter
import com.brarenor.model.WithdrawData
import com.brarenor.model.request.InboxReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class WithdrawHistoryActivity : BaseActivity(), View.OnClickListener {
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Backing list shared with the adapter; it is changed only in this class, and each change is
     * followed by notifyDataSetChanged.
     */
    private val inboxList: ArrayList<WithdrawData> = ArrayList()

    /**
     * Offset of the next page to request; 0 means the first page, and -1 stops the scroll listener
     * from asking for more.
     */
    private var offset = 0
    /**
     * Gate for loading more pages: it starts false, is cleared just before a scroll-triggered
     * request, and is set true again when any request ends.
     */
    private var loading = false

    private var rvInbox: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var nestedScroll: NestedScrollView? = null
    var edtSearch: EditText? = null
    var inboxAdapter: WithdrawHistoryAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_doc_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.withdraw_history))
        setScreenName(getString(R.string.withdraw_history))

        initViews()
        setViews()
        setAdapter()

        // Clearing the list and resetting offset to 0 makes the reload count as a first page,
        // which keeps the refresh spinner instead of the full-screen progress.
        swipeRefreshLayout!!.setOnRefreshListener {
            inboxList.clear()
            inboxAdapter!!.notifyDataSetChanged()
            offset = 0
            callInboxListAPI()
        }


        inboxList.clear()
        offset = 0
        callInboxListAPI()

    }

    private fun setViews() {

    }

    private fun initViews() {
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
        edtSearch = findViewById(R.id.edtSearch)

        // The search action only hides the keyboard when text is present and filters nothing; it
        // returns true to consume the action either way.
        edtSearch!!.setOnEditorActionListener { v: TextView, actionID: Int, event: KeyEvent? ->
            if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                if (edtSearch!!.text.toString().length > 0) {
                    Utils.hideSoftKeyBoard(this, edtSearch!!)
                }

                true
            } else {
                false
            }
        }
    }

    private fun setAdapter() {
        inboxList.clear()

        linearLayoutManager = WrapContentLinearLayoutManager(this)
        inboxAdapter = WithdrawHistoryAdapter(inboxList, this)
        rvInbox!!.adapter = inboxAdapter
        rvInbox!!.layoutManager = linearLayoutManager

        // With nested scrolling off, the outer NestedScrollView does the scrolling, so its
        // listener is what detects reaching the end.
        rvInbox!!.isNestedScrollingEnabled = false

        // Load the next page once the user scrolls down to the end of the list
        nestedScroll!!.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView, scrollX: Int, scrollY: Int,
                oldScrollX: Int, oldScrollY: Int
            ) {
                if (v.getChildAt(v.childCount - 1) != null) {
                    // Fires only when scrolling down and at the bottom, e.g. with content 2000 px
                    // tall in an 800 px viewport, once scrollY is at least 1200.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                        scrollY > oldScrollY) {
                        val visibleItemCount = linearLayoutManager!!.childCount
                        val totalItemCount = linearLayoutManager!!.itemCount
                        val pastVisibleItems = linearLayoutManager!!.findFirstVisibleItemPosition()

                        if (inboxList.size > 0) {
                            if (offset != -1) {
                                if (loading) {
                                    // For example, 10 items attached from position 0 with 10 in
                                    // total gives 10 >= 10, so the next page is requested.
                                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                        // Cleared before the call so further scroll events cannot
                                        // start a duplicate request until a callback sets it
                                        // again.
                                        loading = false
                                        callInboxListAPI()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }


    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.rlChatDetails -> {
                // The row's tag must hold its list position as an Int, or this cast throws.
                val intPosition: Int = v.tag as Int
                val inboxData = inboxList[intPosition]

                // Only rows with a positive id open a receipt.
                if (null != inboxData.id && inboxData.id!! > 0) {
                    inboxData.id?.let {
                        WithdrawReceiptActivity.startActivity(
                            this,
                            it
                        )
                    }
                }
            }

            R.id.btnRetry -> {
                offset = 0
                inboxList.clear()
                inboxAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }
        }
    }


    private fun callInboxListAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // A first page shows the full-screen progress unless the refresh spinner is already
            // visible; later pages show the load-more indicator.
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true)
                }
            } else {
                showProgressLoadMore(true)
            }

            MyApplication.apiService!!.getWithdrawHistoryList(
                "" + offset
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        swipeRefreshLayout!!.isRefreshing = false
                        // Set on every outcome, success or failure, so scrolling to the end can
                        // try again.
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        if (checkResponse(result, false, false)) {
                            val respCallModel = result.response()!!.body()

                            if (respCallModel != null) {
                                if (respCallModel!!.list != null) {
                                    inboxList.addAll(respCallModel!!.list!!)
                                }

                                // next_offset must be present or this throws; a value of -1 ends
                                // paging.
                                offset = respCallModel!!.next_offset!!
                            }
                            inboxAdapter!!.notifyDataSetChanged()
                            // Passing the list size lets the empty state appear when no items are
                            // loaded.
                            setNoResult(
                                inboxList.size, R.mipmap.ic_launcher,
                                getString(R.string.no_history_available),
                                getString(R.string.no_history_available)
                            )

                        } else {
                            // An error code of "599" is treated as a lost connection and shows the
                            // no-internet view.
                            if (getErrorCode(result.error()).equals(599.toString()))
                                showNoInternet(true)
                            else
                                showNoInternet(false)
                        }

                    },
                        { error ->
                            swipeRefreshLayout!!.isRefreshing = false
                            loading = true
                            showProgress(false)
                            showProgressLoadMore(false)
                            // Wrapping the throwable in Result.error lets the same checkResponse
                            // handling report it.
                            checkResponse(Result.error<Any>(error), true, false)
                        })
        } else {
            // Even offline the gate is reopened, so a later scroll or retry can call again.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    // Request key is the md5 of user id, timestamp and a fixed salt
    private fun fillData(): InboxReq {
        // The same timestamp goes into both the key and the request, so the two stay consistent.
        val timeStamp: String = DateFormatter.getTimeStamp()
        val app_key: String = Utils.getMd5For(
            "" +
                    Prefs.userResponse!!.id + timeStamp + "SALT_PLACEHOLDER"
        )

        val req = InboxReq()
        req.offset = offset
        req.timestamp = timeStamp
        req.key = app_key
        return req
    }

    companion object {
        /**
         * Launches this screen from any BaseActivity without extras.
         */
        fun startActivity(activity: BaseActivity) {
            val intent = Intent(activity, WithdrawHistoryActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
