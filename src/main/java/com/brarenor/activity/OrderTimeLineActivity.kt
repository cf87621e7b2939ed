/*
 * Shows a timeline for one order, whose id arrives as the "id" intent extra. The entries are
 * fetched from the API on an IO thread and appended on the main thread to a list that the recycler
 * adapter also holds. onCreate sets up the views, the adapter and the pull-to-refresh listener
 * before the first fetch. Every reload clears that list and notifies the adapter first, because
 * the response handler only appends. Clicks on timeline images open a full-screen viewer, and
 * clicks on chat rows open a chat with the other party of the message.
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
import com.brarenor.adapters.TimeLineAdapter
import com.brarenor.model.Inbox
import com.brarenor.model.TimeLineData
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class OrderTimeLineActivity : BaseActivity(), View.OnClickListener {

    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    private var rvInbox: RecyclerView? = null
    private var tvHeader: TextView? = null
    private var edtSearch: EditText? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var nestedScroll: NestedScrollView? = null
    private var inboxAdapter: TimeLineAdapter? = null
    /**
     * The adapter holds this same instance, so any change here must be followed by
     * notifyDataSetChanged for the rows to match.
     */
    private val inboxList = ArrayList<TimeLineData?>()
    private var loading = false
    private var toUserId: Int? = null
    private var name: String? = ""
    /**
     * The screen needs this extra, because the fetch dereferences it with !!; the companion helper
     * below sets it.
     */
    private var selectedOrderId: String? = ""

    companion object {
        fun startActivity(
            activity: BaseActivity,
            orderId: String
        ) {
            val intent = Intent(activity, OrderTimeLineActivity::class.java)
            intent.putExtra("id", orderId)
            activity.startActivity(intent)
        }
    }

    /**
     * The order of steps matters: initViews and setAdapter must run before the refresh listener
     * and the fetch, since both dereference their views and adapter with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedOrderId = intent.getStringExtra("id")
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.order_timeline))
        setScreenName(getString(R.string.order_timeline))
        initViews()
        setViews()
        setAdapter()

        // The list is cleared before refetching because the success path uses addAll; without
        // clearing, each pull would duplicate the timeline.
        swipeRefreshLayout!!.setOnRefreshListener {
            inboxList.clear()
            inboxAdapter!!.notifyDataSetChanged()
            callInboxListAPI()
        }
        inboxList.clear()
        callInboxListAPI()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_timeline
    }


    private fun initViews() {
        tvHeader = findViewById(R.id.tvHeader)
        tvHeader!!.text = ""
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
        edtSearch = findViewById(R.id.edtSearch)
        edtSearch!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                p0: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // The search key only hides the keyboard, and only when text was typed; it still
                // returns true, so the action counts as handled even for empty input.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edtSearch!!.text.toString().length > 0) {
                        Utils.hideSoftKeyBoard(this@OrderTimeLineActivity, edtSearch!!)
                    }
                    return true
                }
                return false
            }
        })
    }

    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        inboxAdapter = TimeLineAdapter(inboxList, this)
        rvInbox!!.adapter = inboxAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox!!.isNestedScrollingEnabled = false
    }

    /**
     * Each clickable view carries its payload in its tag: a String for ivTimeLine and an Inbox for
     * rlChatDetails.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        when (id) {
            R.id.ivTimeLine -> {
                try {
                    FullImageActivity.startActivity(this, v.tag as String)
                } catch (e: Exception) {

                }
            }
            R.id.rlChatDetails -> {
                val inbox: Inbox? = v.tag as Inbox
                val orderId = inbox!!.order_id.toString() + ""
                name = inbox.from_user!!.first_name
                // The chat partner is whichever side is not the logged-in user. For example, if
                // user 7 sends to 12 and 7 is logged in, toUserId becomes 12; otherwise from_user
                // is chosen.
                if (inbox.from_user_id == Prefs.userResponse!!.id) {
                    toUserId = inbox.to_user!!.id
                    name = Utils.getFullName(inbox.to_user)

                } else {
                    toUserId = inbox.from_user!!.id
                    name = Utils.getFullName(inbox.from_user)

                }
                ChatActivity.startActivity(this, orderId, name, toUserId.toString() + "")

            }
            R.id.btnRetry -> {
                inboxList.clear()
                inboxAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }
        }
    }


    private fun callInboxListAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // The full-screen progress only shows for non-pull loads, so a swipe refresh keeps
            // just its own spinner.
            if (!swipeRefreshLayout!!.isRefreshing) {
                showProgress(true)
            }
            MyApplication.apiService!!.getTimeLineList(selectedOrderId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)

                    val isSuccess = checkResponse(response, false, false)
                    if (isSuccess) {
                        val inboxResponse = response?.response()?.body()
                        // A null or empty timeline adds nothing, but the adapter is still notified
                        // and setNoResult gets the size, so zero entries brings up the "no
                        // timeline" message.
                        if (inboxResponse?.timeline != null && inboxResponse.timeline!!.isNotEmpty()) {
                            inboxList.addAll(inboxResponse.timeline!!)
                        }
                        inboxAdapter!!.notifyDataSetChanged()
                        setNoResult(
                            inboxList.size,
                            R.mipmap.ic_launcher,
                            getString(R.string.no_timeline_found),
                            getString(R.string.no_timeline_found)
                        )
                    } else {
                        // error code 599 stands for a missing connection
                        if (getErrorCode(response.error()) == 599.toString()) {
                            showNoInternet(true)
                        } else {
                            showNoInternet(false)
                        }
                    }
                    // This runs after both success and failure. The header shows the first entry's
                    // datetime, converted from one DateFormatter pattern to another. If the list
                    // is empty, the header keeps whatever text it had.
                    if (inboxList.size > 0) {
                        val timeLineData: TimeLineData? = inboxList[0]
                        if (!timeLineData?.datetime.isNullOrEmpty()) {
                            tvHeader!!.text = DateFormatter.getFormattedDate(
                                DateFormatter.yyyy_mm_dd_HH_mm_ss1,
                                timeLineData!!.datetime!!,
                                DateFormatter.dd_MMM_yyyy_str1
                            )

                        } else {
                            tvHeader!!.text = ""
                        }
                    }
                }, Consumer { throwable ->
                    swipeRefreshLayout!!.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    // Result.error wraps the throwable so that transport failures go through the
                    // same checkResponse as server responses, with the first flag set to true.
                    checkResponse(Result.error(throwable), true, false)
                })
        } else {
            // When offline, no request is made; the refresh spinner is stopped and the no-internet
            // view is shown instead.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }


    private fun setViews() {
    }

}
