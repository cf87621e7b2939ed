/*
 * Shows a paged list of wallet transactions for the user id passed in the "ID" extra and loads
 * more as the user scrolls. onCreate wires the views, the adapter and the refresh handler, then
 * requests page 0. callInboxListAPI runs the request on an IO thread and handles the reply on the
 * main thread, appending rows to inboxList, which the adapter reads directly. The offset and
 * loading fields are shared between those callbacks and the scroll listener.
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
import com.brarenor.adapters.PointsHistoryAdapter
import com.brarenor.model.Wallet
import com.brarenor.model.request.InboxReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class SendPointHistoryActivity : BaseActivity(), View.OnClickListener {

    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    private var rvInbox: RecyclerView? = null
    private var inboxAdapter: PointsHistoryAdapter? = null
    /**
     * The adapter holds this same list and it is only changed in place with clear or addAll.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private var inboxList: ArrayList<Wallet> = ArrayList()
    /**
     * This is the offset of the next page to request: 0 for a fresh load, then the server's
     * next_offset. A value of -1 stops scroll loading.
     */
    private var offset: Int = 0
    /**
     * This flag stops duplicate page requests. It is cleared just before a scroll-triggered
     * request and set true again after success, failure or an offline skip. Because it starts
     * false, scroll loading is blocked until the first page answers.
     */
    private var loading: Boolean = false
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var nestedScroll: NestedScrollView? = null
    private var edtSearch: EditText? = null
    /**
     * This is 0 if the "ID" extra is missing.
     */
    private var toUserId:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        toUserId = intent.getIntExtra("ID",0)

        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.transaction_history))
        setScreenName(getString(R.string.transaction_history))
        initViews()
        setViews()
        setAdapter()

        // The rows are cleared and the adapter notified before the reset, so old rows vanish while
        // page 0 is fetched again.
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

    private fun initViews() {

        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
        edtSearch = findViewById(R.id.edtSearch)

        // The search action hides the keyboard only when text is present. Returning true consumes
        // IME_ACTION_SEARCH; all other actions return false.
        edtSearch!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edtSearch!!.text.toString().isNotEmpty()) {
                        Utils.hideSoftKeyBoard(this@SendPointHistoryActivity, edtSearch!!)
                    }
                    true
                } else {
                    false
                }
            }
        })
    }

    private fun setViews() {

    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_doc_history
    }

    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        inboxAdapter = PointsHistoryAdapter(
            inboxList,
            this
        )
        rvInbox!!.adapter = inboxAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        // Nested scrolling is off, so the outer NestedScrollView scrolls the whole list. That is
        // why paging listens to it rather than to the RecyclerView.
        rvInbox!!.isNestedScrollingEnabled = false
        // Load the next page once the list is scrolled to its bottom
        nestedScroll!!.setOnScrollChangeListener { view1: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (view1.getChildAt(view1.childCount - 1) != null) {
                // This fires only on downward scrolls that reach the bottom. For example, 2000 px
                // of content in an 800 px viewport triggers once scrollY reaches 1200.
                if (scrollY >= view1.getChildAt(view1.childCount - 1).measuredHeight - view1.measuredHeight && scrollY > oldScrollY) {
                    val visibleItemCount: Int = linearLayoutManager!!.childCount
                    val totalItemCount: Int = linearLayoutManager!!.itemCount
                    val firstVisibleItem: Int = linearLayoutManager!!.findFirstVisibleItemPosition()
                    // A load needs at least one row, an offset other than -1, no pending request,
                    // and the last item visible. For example, 5 visible rows from position 15 of
                    // 20 gives 20 >= 20.
                    if (inboxList.size > 0 && offset != -1) {
                        if (loading) {
                            if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                                // Clearing the flag first stops further scroll events from sending
                                // a second request for the same offset.
                                loading = false
                                callInboxListAPI()
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Retry resets paging to page 0, the same way pull-to-refresh does.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRetry -> {
                offset = 0
                inboxList.clear()
                inboxAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }


            R.id.rlChatDetails -> {
                val selectedWallet = inboxList[(v.tag as Int)]
            }
        }
    }

    /**
     * The first page uses the full-screen progress unless the refresh spinner is already showing;
     * later pages use the load-more indicator.
     */
    private fun callInboxListAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true)
                }
            } else {
                showProgressLoadMore(true)
            }
            // Both values are sent as strings built by concatenation. Views and inboxList are
            // touched only in the callbacks, which run on the main thread.
            MyApplication.apiService!!.getRecentTransactionsList(""+offset,""+toUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both success and failure stop every spinner and reset loading first, so
                    // paging can resume even when checkResponse rejects the result.
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    if (checkResponse(it, false, false)) {
                        val data = it.response()!!.body()
                        if (data != null) {
                            // This offset is used by the next request. A body without a list still
                            // advances it.
                            offset = data.next_offset
                            if(data.list!=null) {
                                inboxList.addAll(data.list!!)
                            }
                        }
                        inboxAdapter!!.notifyDataSetChanged()
                        // This receives the running total across all loaded pages, not the size of
                        // this page.
                        setNoResult(
                            inboxList.size,
                            R.mipmap.ic_launcher,
                            getString(R.string.no_history_available),
                            getString(R.string.no_history_available)
                        )
                    } else {
                        if (getErrorCode(it.error()) == "599") {
                            showNoInternet(true)
                        } else {
                            showNoInternet(false)
                        }
                    }
                }, {
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    // Throwables from the stream are wrapped in a Result so checkResponse can
                    // handle them like HTTP results.
                    checkResponse(Result.error(it), true, false)
                })
        } else {
            // No request is sent here, but loading becomes true so a later scroll can try again.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    // The request key is the MD5 of user id, timestamp and a shared salt
    private fun fillData(): InboxReq {
        val timeStamp = DateFormatter.getTimeStamp()
        val key =
            Utils.getMd5For(Prefs.userResponse!!.id.toString() + timeStamp + "YOUR_SECRET_SALT")

        val req = InboxReq()
        req.offset = offset
        req.timestamp = timeStamp
        req.key = key
        return req
    }

    companion object {
        /**
         * The id travels as the "ID" extra, which onCreate reads into toUserId.
         */
        fun startActivity(activity: BaseActivity,id:Int) {
            val intent = Intent(activity, SendPointHistoryActivity::class.java)
            intent.putExtra("ID",id)
            activity.startActivity(intent)
        }
    }
}
