/*
 * Displays a list of Food suggestions loaded page by page from the API into a RecyclerView inside
 * a NestedScrollView. onResume and the swipe-refresh listener both clear the list, reset offset to
 * zero and call callSuggestionsListAPI. The scroll listener asks for the next page when the bottom
 * is reached. offset carries the server's next_offset between requests, and loading gates
 * scroll-triggered requests: it is cleared before one starts and set true again when a request
 * finishes or is skipped offline. initViews must run before setAdapter, which uses the views it
 * binds.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.brarenor.R
import com.brarenor.adapters.SuggestionsAdapter
import com.brarenor.model.Food
import com.brarenor.model.request.SuggestionsReq
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class SuggestionsActivity : BaseActivity(), View.OnClickListener {
    private lateinit var nestedScroll: NestedScrollView
    private lateinit var rvSuggestions: RecyclerView
    private lateinit var suggestionsAdapter: SuggestionsAdapter
    private lateinit var linearLayoutManager: WrapContentLinearLayoutManager
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * The same list instance is passed to SuggestionsAdapter, so responses append here and
     * notifyDataSetChanged redraws the rows.
     */
    private val suggestionsList: ArrayList<Food> = ArrayList()
    /**
     * Sent as the request offset and replaced by next_offset after each successful response; the
     * scroll listener stops paging when it is -1.
     */
    private var offset = 0
    /**
     * True means another page may be requested; it starts false, so scrolling cannot page before
     * the first request completes.
     */
    private var loading = false

    public companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SuggestionsActivity::class.java))
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_suggestions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        setToolBar(getString(R.string.suggestions))
        setScreenName(getString(R.string.suggestions))
        initViews()
        setAdapter()

        swipeRefreshLayout.setOnRefreshListener {
            suggestionsList.clear()
            suggestionsAdapter.notifyDataSetChanged()
            offset = 0
            callSuggestionsListAPI()
        }
    }

    override fun onResume() {
        super.onResume()
        // Onresume also follows onCreate, so this performs the initial load and reloads from the
        // first page whenever the screen returns.
        suggestionsList.clear()
        suggestionsAdapter.notifyDataSetChanged()
        offset = 0
        callSuggestionsListAPI()
    }

    private fun initViews() {
        rvSuggestions = findViewById(R.id.rvSuggestions)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
    }

    private fun callSuggestionsListAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // The full-screen progress is shown only for the first page and only when the swipe
            // spinner is not already visible; later pages use the load-more indicator.
            if (offset == 0) {
                if (!swipeRefreshLayout.isRefreshing)
                    showProgress(true)
            } else
                showProgressLoadMore(true)

            MyApplication.apiService!!
                    .getSuggestionsList(fillData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        swipeRefreshLayout.isRefreshing = false
                        // Set on both success and failure so the next scroll to the bottom can
                        // request again.
                        loading = true
                        showProgress(false)
                        showProgressLoadMore(false)
                        if (checkResponse(it, false, false)) {
                            it!!.response()!!.body()?.let {
                                // Each following request starts from the server-supplied offset;
                                // if it returns 20, the next fillData sends 20.
                                offset = it.next_offset!!
                                val followersList = it.list
                                // Null entries in the returned list are skipped.
                                followersList?.forEach { follow ->
                                    follow?.let { suggestionsList.add(it) }
                                }
                            }
                            suggestionsAdapter.notifyDataSetChanged()
                            // The accumulated size is passed, so the empty state depends on
                            // everything loaded so far, not just this page.
                            setNoResult(suggestionsList.size,
                                    R.mipmap.ic_launcher,
                                    this@SuggestionsActivity.getString(R.string.no_food_found),
                                    this@SuggestionsActivity.getString(R.string.we_didnt_find_any_food))
                        } else {
                            // An error code of "599" switches to the no-internet state; any other
                            // code hides it.
                            if (getErrorCode(it.error()) == "599") {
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
                        // The throwable is wrapped in Result.error so checkResponse handles it
                        // like a failed response.
                        checkResponse(Result.error(it), true, false)
                    })
        } else {
            // No request is made offline, but loading is re-enabled so a later scroll can retry.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun fillData(): SuggestionsReq {
        val req = SuggestionsReq()
        req.offset = offset
        req.keyword = ""
        return req
    }

    private fun setAdapter() {
        suggestionsList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        suggestionsAdapter = SuggestionsAdapter(suggestionsList, this)
        rvSuggestions.adapter = suggestionsAdapter
        rvSuggestions.layoutManager = linearLayoutManager
        // With nested scrolling off, the NestedScrollView scrolls the whole list, which is why the
        // bottom is detected from its scroll events.
        rvSuggestions.isNestedScrollingEnabled = false
        nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view: View? = v.getChildAt(v.childCount - 1)
            if (view != null) {

                // bottom reached while scrolling down
                if (scrollY >= view.measuredHeight - v.measuredHeight &&
                        scrollY > oldScrollY) {
                    // Bottom means scrollY reached child height minus viewport height; with a 3000
                    // px child and 1000 px viewport, scrollY must be at least 2000 while moving
                    // down.
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                    // A page is fetched only when items exist, more pages remain and no
                    // scroll-triggered request is in flight.
                    if (suggestionsList.size > 0 && offset != -1 && loading) {
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            // Cleared before the call so further scroll events do not start
                            // duplicate requests.
                            loading = false
                            //Do pagination.. i.e. fetch new data
                            callSuggestionsListAPI()
                        }
                    }
                }
            }
        })
    }

    /**
     * Clicked next or previous views carry their ViewPager in the tag; the pager moves one page
     * forward or back with animation.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivNext -> {
                val viewPager: ViewPager? = view.tag as ViewPager?
                viewPager?.setCurrentItem(viewPager.currentItem + 1, true)
            }
            R.id.ivPrevious -> {
                val viewPager: ViewPager? = view.tag as ViewPager?
                viewPager?.setCurrentItem(viewPager.currentItem - 1, true)
            }
        }
    }

}
