/*
 * Shows the user's favourite riders as a paged list, fetching pages from the API by offset and
 * appending them to one list that the adapter displays. onCreate wires up the views, the adapter
 * and pull-to-refresh, then loads the first page. Scroll-to-bottom, retry, refresh and a
 * successful return from rider details all lead to callMyFavouriteRidersListAPI. The offset and
 * loading fields coordinate paging: the server's next_offset becomes the next request's offset,
 * and the scroll listener only loads while loading is true, clearing it until a response or an
 * offline check sets it back.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brarenor.R
import com.brarenor.adapters.MyFavouriteRidersAdapter
import com.brarenor.model.MyFavouriteRidersResponse
import com.brarenor.model.UserResponse
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class MyFavouriteRidersActivity : BaseActivity(), View.OnClickListener {


    /**
     * The adapter is built with this same list, so it is changed in place with clear and addAll,
     * never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private var myFavouriteRidersList = arrayListOf<UserResponse>()
    private var myFavouriteRidersAdapter: MyFavouriteRidersAdapter? = null
    private var rvMyFavouriteRiders: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var linearLayoutManager: WrapContentLinearLayoutManager? = null

    private var nestedScroll: NestedScrollView? = null


    /**
     * Starts false, so scroll paging stays off until the first response or offline check sets it
     * to true.
     */
    private var loading: Boolean = false
    /**
     * Zero means the first page. Any other value is sent as the next page's offset, and -1 stops
     * the scroll listener from requesting more.
     */
    private var offset: Int = 0

    companion object {

        /**
         * Rider details is started with the literal 222, which equals this code, so
         * onActivityResult recognises that return.
         */
        private const val RC_FINISH: Int = 222


        fun startActivity(activity: BaseActivity) {
            val intent = Intent(activity, MyFavouriteRidersActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(getString(R.string.my_favourite_riders))
        setScreenName(getString(R.string.my_favourite_riders))
        setStatusBarGradiant()
        initViewList(this)

        initViews()
        setViews()
        setAdapter()

        // Clears the list and notifies the adapter before resetting offset, so the spinner-driven
        // reload starts from an empty list and page zero.
        swipeRefreshLayout!!.setOnRefreshListener {

            myFavouriteRidersList.clear()
            myFavouriteRidersAdapter!!.notifyDataSetChanged()
            offset = 0

            callMyFavouriteRidersListAPI()

        }


        // The first load runs on an already empty list, since setAdapter cleared it.
        myFavouriteRidersList.clear()
        offset = 0
        callMyFavouriteRidersListAPI()

    }

    private fun initViews() {
        rvMyFavouriteRiders = findViewById(R.id.rv_inbox)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        nestedScroll = findViewById(R.id.nested_scroll)


    }

    private fun setViews() {

    }


    private fun setAdapter() {
        myFavouriteRidersList.clear()

        linearLayoutManager = WrapContentLinearLayoutManager(this)
        myFavouriteRidersAdapter = MyFavouriteRidersAdapter(myFavouriteRidersList, this)
        rvMyFavouriteRiders!!.adapter = myFavouriteRidersAdapter

        rvMyFavouriteRiders!!.layoutManager = linearLayoutManager
        // Turning off nested scrolling lets the outer NestedScrollView do the scrolling, so paging
        // is detected by its listener.
        rvMyFavouriteRiders!!.isNestedScrollingEnabled = false

        nestedScroll!!.setOnScrollChangeListener({

                                                   v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

            // load the next page once the user scrolls down to the bottom; offset -1 means no more pages
            if (v.getChildAt(v.childCount - 1) != null) {

                // Checks that the view has reached the bottom of its content while scrolling down.
                // For example, with a content height of 2000 and a view height of 800, this fires
                // once scrollY is at least 1200.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {

                    val visibleItemCount: Int = linearLayoutManager!!.childCount
                    val totalItemCount: Int = linearLayoutManager!!.getItemCount()
                    val pastVisibleItems: Int = linearLayoutManager!!.findFirstVisibleItemPosition()

                    if (myFavouriteRidersList.size > 0) {
                        if (offset != -1) {
                            if (loading) {
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    // Cleared before the request so that further scroll events
                                    // can't start a duplicate page load.
                                    loading = false

                                    callMyFavouriteRidersListAPI()
                                }

                            }

                        }
                    }

                }
            }


        })


    }


    override fun getLayoutRes(): Int {
        return R.layout.activity_my_favourite_riders
    }

    override fun onClick(view: View?) {

        when (view!!.getId()) {

            R.id.rlRiderDetails->{
                // Relies on the clicked view's tag holding the rider's UserResponse. The id is
                // passed as a string.
                var response = view.tag as UserResponse
                RiderDetailsActivity. startActivity(this, "" + response.id,222)

            }

            R.id.btnRetry -> {

                offset = 0
                myFavouriteRidersList.clear()
                myFavouriteRidersAdapter!!.notifyDataSetChanged()
                callMyFavouriteRidersListAPI()

            }
        }
    }
    private fun callMyFavouriteRidersListAPI() {
        if (!Utils.isOnline(this)) {
            // Re-enabled when offline, so a later scroll to the bottom can try again.
            loading = true
            showNoInternet(true)
            swipeRefreshLayout!!.setRefreshing(false)

        } else {
            showNoInternet(false)
            // The first page shows the full progress view unless the pull-to-refresh spinner is
            // already visible. Later pages show the load-more indicator.
            if(offset==0){
                if(!swipeRefreshLayout!!.isRefreshing()){
                    showProgress(true)
                }
            }
            else{
                showProgressLoadMore(true)
            }

            MyApplication.apiService!!.getFavoriteRidersList(offset).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(object : Consumer<Result<MyFavouriteRidersResponse>> {

                        @Throws(Exception::class)
                        override fun accept(result: Result<MyFavouriteRidersResponse>) {

                            // Every response first hides all indicators and re-enables paging,
                            // whether it succeeded or not.
                            swipeRefreshLayout!!.setRefreshing(false)
                            loading = true
                            showProgress(false)
                            showProgressLoadMore(false)

                            if (checkResponse(result, false, false)) {

                                var list = result.response()!!.body()!!.list
                                // Stores the server's next offset. A null list still leaves the
                                // existing items in place.
                                offset = result.response()!!.body()!!.next_offset
                                if (list != null) {
                                    myFavouriteRidersList.addAll(list)
                                }
                                myFavouriteRidersAdapter!!.notifyDataSetChanged()

                                // The empty state is judged from the size of the accumulated list,
                                // not from this page alone.
                                var totalResult = myFavouriteRidersList.size

                                var strTitle = getString(R.string.no_my_favourite_riders)
                                var strDesc = getString(R.string.no_my_favourite_riders)
                                setNoResult(totalResult, R.mipmap.ic_launcher, strTitle, strDesc)

                            } else {
                                when (getErrorCode(result.error())) {

                                    // The error code is compared as the string "599". That code
                                    // shows the no-internet view, and any other code hides it.
                                    599.toString() -> {
                                        showNoInternet(true)
                                    }
                                    else -> {
                                        showNoInternet(false)
                                    }
                                }
                            }

                        }
                    }, object : Consumer<Throwable> {
                        @Throws(Exception::class)
                        override fun accept(throwable: Throwable) {
                            swipeRefreshLayout!!.setRefreshing(false)
                            loading = true
                            showProgress(false)
                            showProgressLoadMore(false)
                            // Wraps the throwable in an error Result so that checkResponse handles
                            // it the same way as a failed response.
                            checkResponse(Result.error(throwable), true, false)
                        }
                    })

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from page zero only when rider details returns RESULT_OK with this request code
        // and a non-null intent.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_FINISH) {
            if (data != null) {

                offset = 0
                myFavouriteRidersList.clear()
                myFavouriteRidersAdapter!!.notifyDataSetChanged()
                callMyFavouriteRidersListAPI()


            }
        }

    }

}
