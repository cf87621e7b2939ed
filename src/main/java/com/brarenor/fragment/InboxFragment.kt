/*
 * Shows the signed-in user's message inbox as a paged list and opens a chat when an entry is
 * tapped. onCreateView binds the views, attaches the adapter and scroll listener, then loads the
 * first page. callInboxListAPI is the single loader: it sends the current offset, appends the
 * returned entries to inboxList and stores next_offset for the next request. A pull-to-refresh,
 * the retry button and the first load each reset offset to 0 and clear the list first. Further
 * pages load when the outer scroll view reaches its bottom, gated by the loading flag.
 */
package com.brarenor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.activity.BaseActivity
import com.brarenor.activity.ChatActivity
import com.brarenor.adapters.InboxAdapter
import com.brarenor.model.Inbox
import com.brarenor.model.request.InboxReq
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class InboxFragment : BaseFragment(), View.OnClickListener {
    private lateinit var nestedScroll: NestedScrollView
    private lateinit var rvInbox: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var viewMain: View
    /**
     * Nullable but assigned in setAdapter during onCreateView; later uses force-unwrap it.
     */
    var inboxAdapter: InboxAdapter? = null
    /**
     * The list handed to InboxAdapter, which is mutated in place and followed by
     * notifyDataSetChanged.
     */
    private var inboxList = ArrayList<Inbox>()
    private var toUserId: Int? = null
    /**
     * Gate for scroll-triggered loads: false until the first request finishes, set true by every
     * response, error or offline result, and set false just before a scroll load so repeated
     * scroll events start only one request.
     */
    private var loading: Boolean = false
    private lateinit var edtSearch: EditText
    /**
     * 0 requests the first page; afterwards it holds the server's next_offset, and a value of -1
     * stops further scroll loads.
     */
    private var offset: Int = 0
    private var name = ""
    /**
     * Cleared in onDestroyView so responses that arrive after the view is gone are not delivered
     * to the destroyed views.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewMain = inflater.inflate(R.layout.fragment_inbox, container, false)
        // initViews must run before setAdapter, which reads rvInbox and nestedScroll; lateinit
        // would throw otherwise.
        initViewList(viewMain, this)
        initViews()
        setViews()
        setAdapter()
        // Pull-to-refresh discards the loaded pages and reloads from offset 0; the full-screen
        // progress is skipped because the swipe spinner is already showing.
        swipeRefreshLayout.setOnRefreshListener {
            inboxList.clear()
            inboxAdapter!!.notifyDataSetChanged()
            offset = 0
            callInboxListAPI()
        }

        refresh()
        return viewMain
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun refresh() {
        inboxList.clear()
        inboxAdapter!!.notifyDataSetChanged()
        offset = 0
        callInboxListAPI()
    }

    private fun initViews() {
        rvInbox = viewMain.findViewById(R.id.rvInbox)
        swipeRefreshLayout = viewMain.findViewById(R.id.swipeRefreshLayout)
        nestedScroll = viewMain.findViewById(R.id.nestedScroll)
        edtSearch = viewMain.findViewById(R.id.edtSearch)
        // Search only hides the keyboard when the field is non-empty; the action is consumed
        // either way.
        edtSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (edtSearch.text.toString().isNotEmpty()) {
                    Utils.hideSoftKeyBoard(mContext as BaseActivity, edtSearch)
                }
                return@OnEditorActionListener true
            }
            false
        })

    }

    private fun setViews() {

    }

    private fun setAdapter() {
        inboxList.clear()
        val layoutManager1 = LinearLayoutManager(mContext as BaseActivity)
        inboxAdapter = InboxAdapter(inboxList, this)
        rvInbox.adapter = inboxAdapter
        rvInbox.layoutManager = layoutManager1
        // The outer NestedScrollView does the scrolling, which is why end-of-list detection is
        // attached to it instead of the RecyclerView.
        rvInbox.isNestedScrollingEnabled = false
        nestedScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Load the next page once scrolled down to the bottom
                if (v.getChildAt(v.childCount - 1) != null) {
                    val viewAt = v.getChildAt(v.childCount - 1)
                    // Bottom test: with a 3000 px child in an 800 px scroll view, this fires once
                    // scrollY is at least 2200 and the user is scrolling down.
                    if (scrollY >= viewAt.measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                        val visibleItemCount = layoutManager1.childCount
                        val totalItemCount = layoutManager1.itemCount
                        val pastVisiblesItems = layoutManager1.findFirstVisibleItemPosition()
                        if (inboxList.size > 0) {
                            if (offset != -1) {
                                if (loading)
                                    // For example, 20 items with the first visible at 12 and 8
                                    // laid out gives 20 >= 20, so the next page is requested.
                                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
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

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnRetry -> {
                offset = 0
                inboxList.clear()
                inboxAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }
            R.id.rlChatDetails -> {
                // The row's tag must hold its Inbox, or this cast throws.
                val inbox = v.tag as Inbox
                val orderID: String = "${inbox.order_id}"
                name = inbox.from_user!!.first_name ?: ""
                // The chat partner is whichever side is not the current user: to_user when the
                // current user sent the message, otherwise from_user.
                if (inbox.from_user_id == Prefs.userResponse!!.id) {
                    toUserId = inbox.to_user!!.id
                    name = Utils.getFullName(inbox.to_user)
                } else {
                    toUserId = inbox.from_user!!.id
                    name = Utils.getFullName(inbox.from_user)
                }
                ChatActivity.startActivity(mContext as BaseActivity, orderID, name, "${toUserId}")
            }
        }
    }

    private fun callInboxListAPI() {
        if (Utils.isOnline(mContext as BaseActivity)) {
            showNoInternet(false)
            // A first-page load shows the full-screen progress, and a later page shows the
            // load-more indicator.
            if (offset == 0) {
                if (!swipeRefreshLayout.isRefreshing)
                    showProgress(true, viewMain)
            } else {
                showProgressLoadMore(true, viewMain)
            }
            // The request runs on the IO scheduler and its results are handled on the main thread,
            // where the views and list are touched.
            disposables.add(MyApplication.apiService!!.getInboxList(fillData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { result ->
                swipeRefreshLayout.isRefreshing = false
                loading = true
                showProgress(false, viewMain)
                showProgressLoadMore(false, viewMain)
                if ((mContext as BaseActivity).checkResponse(result, false, false)) {
                    val response = result?.response()?.body()
                    if (response != null) {
                        // Replaces the offset with the server's cursor before the entries are
                        // appended.
                        offset = response.next_offset
                        if (response.list != null)
                            inboxList.addAll(response.list!!)
                    }
                    inboxAdapter!!.notifyDataSetChanged()

                    // Empty-state text when no messages are loaded
                    setNoResult(inboxList.size, R.mipmap.ic_launcher, getString(R.string.no_messages_available), getString(R.string.no_messages_available))
                } else {
                    // An error code of "599" shows the no-internet view; any other error hides it.
                    if ((mContext as BaseActivity).getErrorCode(result.error()) == 599.toString()) {
                        showNoInternet(true)
                    } else {
                        showNoInternet(false)
                    }
                }
            }, Consumer<Throwable> { error ->
                swipeRefreshLayout.isRefreshing = false
                loading = true
                showProgress(false, viewMain)
                showProgressLoadMore(false, viewMain)
                (mContext as BaseActivity).checkResponse(Result.error(error), true, false)
            }))
        } else {
            // Offline still sets loading to true so a later scroll can retry once connectivity
            // returns.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun fillData(): InboxReq {
        // The request carries only the current offset.
        val inboxReq = InboxReq()
        inboxReq.offset = offset
        return inboxReq
    }
}
