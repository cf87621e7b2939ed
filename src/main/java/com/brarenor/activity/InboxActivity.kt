/*
 * Shows the user's conversation list, which loads one page at a time from the inbox API and opens
 * a chat screen when a row is tapped. Every load goes through callInboxListAPI. It sends the
 * current offset, appends the returned items to inboxList and stores next_offset as the offset for
 * the following page. onResume, pull-to-refresh and the retry button all reset first: they clear
 * the list, notify the adapter and set offset to 0. Reaching the bottom of the outer
 * NestedScrollView requests the next page, gated by the loading flag that every response or
 * failure sets back to true.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.InboxAdapter
import com.brarenor.model.Inbox
import com.brarenor.model.InboxListResponse
import com.brarenor.model.request.InboxReq
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class InboxActivity : BaseActivity(), View.OnClickListener {
    /**
     * InboxAdapter receives this same list in setAdapter, so it is only changed in place and each
     * change is followed by a notify call.
     */
    private var inboxList = ArrayList<Inbox>()
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var rvInbox: RecyclerView? = null
    /**
     * Offset of the next page to request. 0 starts a fresh first page, and the scroll listener
     * stops paging once this is -1.
     */
    private var offset = 0
    /**
     * True when another page may be requested. It is set after every response, failure or offline
     * check, and cleared just before a paged request.
     */
    private var loading = false
    private var nestedScroll: NestedScrollView? = null
    private var inboxAdapter: InboxAdapter? = null
    private var edtSearch: EditText? = null
    /**
     * Id of the other participant in the last tapped conversation.
     */
    private var toUserId: Int? = null
    private var name: String? = ""

    override fun getLayoutRes(): Int =
        R.layout.activity_inbox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.all_conversations))
        setScreenName(getString(R.string.all_conversations))
        initViews()
        setViews()
        setAdapter()
        // Same reset as onResume. callInboxListAPI skips the full-screen progress while the swipe
        // spinner is showing.
        swipeRefreshLayout!!.setOnRefreshListener {
            inboxList.clear()
            inboxAdapter!!.notifyDataSetChanged()
            offset = 0
            callInboxListAPI()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so the first load happens here. setAdapter has
        // already created inboxAdapter by then.
        inboxList.clear()
        inboxAdapter!!.notifyDataSetChanged()
        offset = 0
        callInboxListAPI()
    }

    private fun initViews() {
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        nestedScroll = findViewById(R.id.nestedScroll)
        edtSearch = findViewById(R.id.edtSearch)

        // The search key only hides the keyboard, and only when text was typed. The event is still
        // consumed so the keyboard's default action does not run.
        edtSearch!!.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (edtSearch!!.getText().toString().length > 0) {
                    Utils.hideSoftKeyBoard(this@InboxActivity, edtSearch!!)
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun setViews() {

    }

    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        inboxAdapter = InboxAdapter(inboxList, this)
        rvInbox!!.adapter = inboxAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        // The outer NestedScrollView does the scrolling, so the end of the list is detected on it
        // and not on the RecyclerView.
        rvInbox!!.isNestedScrollingEnabled = false
        nestedScroll!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // The bottom is reached when scrollY is at least the last child's height minus the
                // viewport height, and only while scrolling down. For example, 2000 px of content
                // in an 800 px view triggers at scrollY 1200.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                    val visibleItemCount = linearLayoutManager!!.childCount
                    val totalItemCount = linearLayoutManager!!.itemCount
                    val firstVisibleItemPosition = linearLayoutManager!!.findFirstVisibleItemPosition()
                    if (inboxList.size > 0) {
                        if (offset != -1) {
                            if (loading) {
                                // Requires the laid-out rows to reach the last item. For example,
                                // 10 visible rows starting at position 10 cover a total of 20.
                                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                                    // Cleared before the request so further scroll events do
                                    // nothing until its response arrives.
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

    override fun onClick(view: View) {
        val i = view.id
        if (i == R.id.btnRetry) {
            offset = 0
            inboxList.clear()
            inboxAdapter!!.notifyDataSetChanged()
            callInboxListAPI()

        } else if (i == R.id.rlChatDetails) {
            // The tapped view's tag must hold an Inbox, or this cast throws.
            val inbox = view.tag as Inbox
            val orderId = "" + inbox.order_id
            name = inbox.from_user!!.first_name

            // The chat partner is whichever side is not the logged-in user. The name set just
            // above is replaced in both branches.
            if (inbox.from_user_id == Prefs.userResponse!!.id) {
                toUserId = inbox.to_user!!.id
                name = Utils.getFullName(inbox.to_user)

            } else {
                toUserId = inbox.from_user!!.id
                name = Utils.getFullName(inbox.from_user)

            }
            ChatActivity.startActivity(this@InboxActivity, orderId, name!!, "" + toUserId)
        }
    }

    private fun callInboxListAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // Offset 0 means a first page, which gets full-screen progress unless the swipe
            // spinner is showing. Later pages use the load-more indicator.
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true)
                }
            } else {
                showProgressLoadMore(true)
            }

            MyApplication.apiService!!.getInboxList(fillData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        swipeRefreshLayout!!.setRefreshing(false)
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        if (checkResponse(response, false, false)) {
                            if (response.response()?.body() != null) {
                                // This value becomes the offset of the next request, and -1 here
                                // ends paging.
                                offset = response.response()!!.body()!!.next_offset
                                if (response.response()!!.body()!!.list != null)
                                    inboxList.addAll(response.response()!!.body()!!.list!!)
                            }
                            inboxAdapter!!.notifyDataSetChanged()
                            // Receives the total list size after appending, not the size of this
                            // page.
                            setNoResult(inboxList.size, R.mipmap.ic_launcher, getString(R.string.no_messages_available),
                                    getString(R.string.no_messages_available))
                        } else {
                            // An error code of 599 shows the no-internet view; any other code
                            // hides it.
                            if (getErrorCode(response.error()) == 599.toString()) {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }
                    }) { throwable ->
                        swipeRefreshLayout!!.setRefreshing(false)
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        // Thrown errors are wrapped in a Result so checkResponse handles them like
                        // failed responses.
                        checkResponse(Result.error<InboxListResponse>(throwable), true, false)
                    }
        } else {
            // Offline: loading is reset so a later scroll or refresh can try again.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.setRefreshing(false)
        }
    }

    /**
     * The request carries only the current offset.
     */
    private fun fillData(): InboxReq {
        val req = InboxReq()
        req.offset = offset
        return req
    }

    companion object {

        fun startActivity(activity: BaseActivity) {
            val intent = Intent(activity, InboxActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
