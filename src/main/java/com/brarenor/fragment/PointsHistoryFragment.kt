/*
 * Shows a paged list of loyalty-points history, with pull-to-refresh and scroll-triggered loading
 * of more pages. A full reload, from the first load, a swipe or the retry button, empties the
 * shared list, resets offset to 0 and calls callInboxListAPI. callInboxListAPI requests the
 * current offset and appends the returned page. The response's next_offset becomes the offset for
 * the following page, and -1 stops further paging. The loading flag allows only one
 * scroll-triggered request at a time: the scroll listener clears it before requesting, and every
 * response, failure or offline check sets it again.
 */
package com.brarenor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brarenor.R
import com.brarenor.activity.BaseActivity
import com.brarenor.adapters.LoyaltyPointsHistoryAdapter
import com.brarenor.model.LoyaltyPointsHistory
import com.brarenor.model.LoyaltyPointsHistoryResponse
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PointsHistoryFragment : BaseFragment(),View.OnClickListener {
    /**
     * The same list instance is handed to the adapter, so it must be changed in place
     * (clear/addAll) and followed by a notify call.
     */
    private var inboxList = arrayListOf<LoyaltyPointsHistory>()
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Offset of the next page to request: 0 means first page, and -1 (copied from next_offset)
     * means no more pages.
     */
    private var offset = 0
    /**
     * Starts false, so no load-more can fire until the first response or failure has set it to
     * true.
     */
    private var loading: Boolean = false
    private var type: String = Enums.LoyaltyPointsReqType.POINT_USED.toString()

    private var viewMain: View? = null
    private var rvInbox: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    var myOrderAdapter: LoyaltyPointsHistoryAdapter? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewMain = inflater.inflate(R.layout.fragment_points_history, container, false)
        // This value replaces the default above; the fragment must be built through newInstance,
        // otherwise the !! calls throw.
        type = arguments!!.getString(android.provider.AlarmClock.EXTRA_MESSAGE)!!
        initViewList(viewMain!!, this)
        initViews(viewMain!!)
        setViews()
        setAdapter()

        swipeRefreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }
        })
        // Initial load; setAdapter must already have run because refresh dereferences the adapter.
        refresh()

        return viewMain
    }

    private fun refresh() {
        inboxList.clear()
        offset = 0
        // Notify right after clearing so the RecyclerView does not keep showing rows that are no
        // longer in the list.
        myOrderAdapter!!.notifyDataSetChanged()
        callInboxListAPI()
    }

    private fun initViews(view: View) {
        rvInbox = view.findViewById(R.id.rvInbox)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
    }

    private fun setViews() {

    }

    private fun setAdapter() {

        inboxList.clear()
        linearLayoutManager = LinearLayoutManager(mContext as BaseActivity)
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox!!.isNestedScrollingEnabled = false
        myOrderAdapter = LoyaltyPointsHistoryAdapter(inboxList,this)
        rvInbox!!.adapter = myOrderAdapter
        rvInbox!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is enabled only while the first row is fully visible, so the
                // swipe gesture does not fight scrolling down the list.
                swipeRefreshLayout!!.isEnabled = linearLayoutManager!!.findFirstCompletelyVisibleItemPosition() == 0

                // Load the next page when scrolled to the end, unless the last page was reached
                if (dy > 0 && inboxList.size > 0 && offset != -1) {
                    // Example: 5 rows on screen, first visible at 15, 20 items total gives 5 + 15
                    // >= 20, so the next page is requested.
                    val visibleItemCount = linearLayoutManager!!.childCount
                    val totalItemCount = linearLayoutManager!!.itemCount
                    val pastVisibleItems = linearLayoutManager!!.findFirstVisibleItemPosition()

                    // Clearing the flag before the call stops repeated onScrolled events from
                    // sending duplicate requests for the same offset.
                    if (loading) {
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            loading = false
                            callInboxListAPI()
                        }
                    }
                }
            }
        })

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRetry -> {
                offset = 0
                inboxList.clear()
                myOrderAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }
        }
    }

    private fun callInboxListAPI() {
        if (Utils.isOnline(mContext as BaseActivity)) {
            showNoInternet(false)

            // The first page shows the full-screen progress unless the swipe spinner is already
            // visible; later pages show the load-more indicator instead.
            if (offset == 0) {
                if (!swipeRefreshLayout!!.isRefreshing) {
                    showProgress(true, viewMain!!)
                }
            } else {
                showProgressLoadMore(true, viewMain!!)
            }

            // Runs on the IO scheduler and delivers on the main thread, because the callbacks
            // touch views and the adapter.
            disposables.add(MyApplication.apiService!!.getLoyaltyRewardsPoints(type, offset)!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<retrofit2.adapter.rxjava2.Result<LoyaltyPointsHistoryResponse>> { result ->
                        swipeRefreshLayout!!.isRefreshing = false
                        // Set on success and on error alike so that load-more can fire again,
                        // including a retry of the same offset after a failed page.
                        loading = true
                        showProgress(false, viewMain!!)
                        showProgressLoadMore(false, viewMain!!)

                        if ((mContext as BaseActivity).checkResponse(result,false, false)) {

                            val inboxListResponse = result.response()?.body()
                            inboxListResponse?.let {
                                // Offset is taken from the response even when list is null, so an
                                // empty page with next_offset -1 still ends paging.
                                offset = inboxListResponse.next_offset
                                if (inboxListResponse.list != null) {
                                    inboxList.addAll(inboxListResponse.list!!)
                                }
                            }
                            myOrderAdapter!!.notifyDataSetChanged()
                            // Receives the total count, so the empty-state view depends on all
                            // loaded pages, not only the latest one.
                            setNoResult(inboxList.size, R.mipmap.ic_launcher, getString(R.string.point_history_found), getString(R.string.point_history_found))

                        } else {
                            // Errors whose code is 599 show the no-internet view, and any other
                            // error hides it.
                            if (((mContext as BaseActivity).getErrorCode(result.error())) == (599).toString()) // No Internet
                            {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }
                    }, Consumer<Throwable> { e ->
                swipeRefreshLayout!!.isRefreshing = false
                loading = true
                showProgress(false, viewMain!!)
                showProgressLoadMore(false, viewMain!!)
            }))

        } else {
            // Offline: nothing is requested, but the flag is reset so scrolling can try again
            // later.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }


    override fun onDestroyView() {
        // Drops pending callbacks before the views go away; clear keeps the container usable if
        // the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the history type string under EXTRA_MESSAGE, which onCreateView reads back.
         */
        fun newInstance(message: String): PointsHistoryFragment {
            val fragment = PointsHistoryFragment()
            val args = Bundle(1)
            args.putString(android.provider.AlarmClock.EXTRA_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }

}
