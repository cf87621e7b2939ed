/*
 * Lists the loyalty rewards of one category passed in by intent, with pull-to-refresh and paging
 * on scroll. refresh clears the list and restarts from offset 0, then callTrendingAPI fetches a
 * page on an IO thread and appends it on the main thread, storing the server's next offset. A
 * scroll listener on the enclosing NestedScrollView asks for the next page at the bottom, guarded
 * by the loading flag and by offset -1. The class also handles clicks for the retry button and for
 * reward rows.
 */
package com.brarenor.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.LoyaltyRewardsAdapter
import com.brarenor.model.LoyaltyRewardsData
import com.brarenor.model.LoyaltyRewardsListResponse
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class LoyaltyRewardsWithCategoryActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutRes(): Int {
        return R.layout.activity_loyalty_rewards_with_category
    }

    private lateinit var rvInbox: RecyclerView
    private lateinit var inboxAdapter: LoyaltyRewardsAdapter
    /**
     * Set true once a response, failure or offline check finishes, and set false when a
     * scroll-triggered request starts, so scrolling launches at most one request at a time.
     */
    private var loading: Boolean = false
    private var inboxList = ArrayList<LoyaltyRewardsData>()
    /**
     * Offset of the next page to request; 0 means the first page and -1 stops scroll paging.
     */
    private var offset = 0
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var nestedScroll: NestedScrollView
    private var categoryId: String = ""
    private var categoryName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the extras first because setToolBar below uses categoryName.
        initData()
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(categoryName)
        setScreenName("Loyalty Rewards With Category")
        initViews()
        setViews()
        // setAdapter must run before refresh, which calls notifyDataSetChanged on the adapter it
        // creates.
        setAdapter()
        refresh()
        swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    private fun initData() {
        // Both extras are required: a missing one throws NullPointerException here, and the
        // companion startActivity always puts both.
        categoryId = intent.getStringExtra("category_id")!!
        categoryName = intent.getStringExtra("category_type")!!
    }

    fun refresh() {
        // Clearing the list and resetting offset to 0 makes the next call replace the list and
        // show the full-screen progress instead of the load-more one.
        inboxList.clear()
        inboxAdapter.notifyDataSetChanged()
        offset = 0
        callInboxListAPI()
    }

    private fun callInboxListAPI() {
        callTrendingAPI()
    }

    private fun initViews() {
        rvInbox = findViewById(R.id.rv_inbox)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        nestedScroll = findViewById(R.id.nested_scroll)
    }

    private fun setViews() {}

    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = LinearLayoutManager(this)
        inboxAdapter = LoyaltyRewardsAdapter(
            inboxList,
            this
        )
        rvInbox.adapter = inboxAdapter
        rvInbox.layoutManager = linearLayoutManager
        // With its own nested scrolling off, the RecyclerView scrolls with the enclosing
        // NestedScrollView, whose listener below drives paging.
        rvInbox.isNestedScrollingEnabled = false
        // Load the next page once the user scrolls down to the end of the content
        nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (view.getChildAt(view.childCount - 1) != null) {
                // True when scrolled to the bottom while moving down; for example, content 2000 px
                // high in an 800 px view triggers from scrollY 1200.
                if (scrollY >= view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight && scrollY > oldScrollY) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                    if (inboxList.size > 0 && offset != -1) {
                        if (loading) {
                            // For example, 5 visible rows starting at position 15 out of 20 gives
                            // 20 >= 20, so the next page loads; loading is cleared first so
                            // repeated scroll events do not start a second call.
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                loading = false
                                callInboxListAPI()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRetry -> refresh()
            R.id.containerRewards -> {
                // The clicked row's tag is read as LoyaltyRewardsData; a null tag or an empty uuid
                // opens nothing.
                val data = v.tag as LoyaltyRewardsData?
                if (data?.uuid.isNullOrEmpty().not()) {
                    LoyaltyRewardsDetailsActivity.startActivity(this, data!!.uuid, false)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun callTrendingAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            if (offset == 0) {
                // During pull-to-refresh the swipe spinner already shows progress, so the
                // full-screen one is skipped.
                if (swipeRefreshLayout.isRefreshing.not())
                    showProgress(true)
            } else {
                showProgressLoadMore(true)
            }
            // The category id and the offset of the page to fetch are sent.
            MyApplication.apiService!!.getLoyaltyWithCategory(categoryId, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    swipeRefreshLayout.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    if (checkResponse(response, false, false)) {
                        val res = response.response()!!
                        val data = res.body()!!
                        // Stored before appending so the next scroll asks for the page after this
                        // one; a value of -1 stops scroll paging.
                        offset = data.next_offset
                        data.list?.let { inboxList.addAll(it) }
                        inboxAdapter.notifyDataSetChanged()
                        // Called with the total list size after appending, so the empty state
                        // reflects all loaded pages.
                        setNoResult(
                            inboxList.size,
                            R.mipmap.ic_launcher, getString(R.string.no_rewards_found),
                            getString(R.string.no_rewards_found)
                        )
                    } else {
                        // An error code of 599 shows the no-internet view; any other failure hides
                        // it.
                        if (getErrorCode(response.error()) == 599.toString()) {
                            showNoInternet(true)
                        } else {
                            showNoInternet(false)
                        }
                    }
                }, { error ->
                    swipeRefreshLayout.isRefreshing = false
                    loading = true
                    showProgress(false)
                    showProgressLoadMore(false)
                    checkResponse(Result.error<LoyaltyRewardsListResponse>(error), true, false)
                })
        } else {
            // Offline, loading is still set true so a later scroll can try again.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout.isRefreshing = false
        }
    }

    companion object {
        fun startActivity(activity: BaseActivity, category_id: String, category_type: String) {
            val intent = Intent(activity, LoyaltyRewardsWithCategoryActivity::class.java)
            // These keys must match the ones read in initData.
            intent.putExtra("category_id", category_id)
            intent.putExtra("category_type", category_type)
            activity.startActivity(intent)
        }
    }
}
