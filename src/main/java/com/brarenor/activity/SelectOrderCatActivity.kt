/*
 * Lets the user pick an order category from a server-fetched list and returns the chosen one to
 * the caller. The caller starts it through the companion helper, passing the current category
 * under "DATA", which init reads back so each load can flag the matching category or sub-category
 * as checked. onResume, pull-to-refresh and the retry button all clear the shared inboxList,
 * notify the adapter and reload through callInboxListAPI. Tapping a selectable row sends that
 * category back with RESULT_OK and closes the screen.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.SelectCatCheck
import com.brarenor.model.CategoryListResponse
import com.brarenor.model.HomeCategory
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class SelectOrderCatActivity : BaseActivity(), View.OnClickListener {

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var rvInbox: RecyclerView
    private lateinit var nestedScroll: NestedScrollView
    private var inboxList = ArrayList<HomeCategory>()
    private lateinit var notificationAdapter: SelectCatCheck
    private lateinit var linearLayoutManager: WrapContentLinearLayoutManager
    private lateinit var edtSearch: EditText
    private var selectedUser: HomeCategory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.change_category))
        setScreenName(getString(R.string.change_category))
        initViews()
        setViews()
        // setAdapter must run before the refresh listener or onResume can fire, since both use the
        // lateinit notificationAdapter.
        setAdapter()
        swipeRefreshLayout.setOnRefreshListener {
            // Clearing first matters because the success handler only appends, so a reload would
            // otherwise duplicate every item.
            inboxList.clear();
            notificationAdapter.notifyDataSetChanged()
            callInboxListAPI()
        }
    }

    private fun init() {
        // Stays null when no "DATA" extra was passed, and then no item is marked as checked.
        selectedUser = intent.getParcelableExtra("DATA")
    }

    override fun onResume() {
        super.onResume()
        // onResume also follows onCreate, so the first load happens here, and the list reloads
        // each time the screen returns to the foreground.
        inboxList.clear()
        notificationAdapter.notifyDataSetChanged()
        callInboxListAPI()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_vehicle_type
    }

    private fun initViews() {
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
        edtSearch = findViewById(R.id.edtSearch)
        // The search action only hides the keyboard when text is present and filters nothing. It
        // returns true to consume the search key and false for other actions so they get default
        // handling.
        edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (edtSearch.text.toString().isNotEmpty()) {
                    Utils.hideSoftKeyBoard(this, edtSearch)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun setViews() {

    }

    private fun setAdapter() {
        // The adapter holds this same list object, so later clear and addAll calls plus
        // notifyDataSetChanged change what the list shows.
        inboxList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        notificationAdapter = SelectCatCheck(inboxList,this)
        rvInbox.adapter = notificationAdapter
        rvInbox.layoutManager = linearLayoutManager
        // With nested scrolling off, scrolling is left to the surrounding NestedScrollView.
        rvInbox.isNestedScrollingEnabled = false
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.llMainFilter -> {
                val data = v.tag as HomeCategory
                // Rows whose can_select is false are ignored. A null can_select throws here.
                if (data.can_select!!) {
                    val resultIntent = Intent()
                    // The choice goes back under the same "DATA" key the caller used to send the
                    // current category.
                    resultIntent.putExtra("DATA", data)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
            R.id.btnRetry -> {
                inboxList.clear()
                notificationAdapter.notifyDataSetChanged()
                callInboxListAPI()
            }
        }
    }

    private fun callInboxListAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // During pull-to-refresh the swipe spinner is already showing, so the full progress
            // indicator appears only for other loads.
            if (!swipeRefreshLayout.isRefreshing) {
                showProgress(true)
            }
            // The request runs on the io scheduler and results arrive on the main thread, where
            // the views and the list are touched.
            MyApplication.apiService!!.getMasterCategory().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Result<CategoryListResponse>> { t ->
                        swipeRefreshLayout.isRefreshing = false
                        showProgress(false)
                        showProgressLoadMore(false)
                        if (checkResponse(t, false, false)) {
                            val data = t!!.response()!!
                            // A missing body or list leaves the list empty, which leads to the
                            // no-result state below.
                            if (data.body()?.list != null) {
                                inboxList.addAll(data.body()!!.list!!)
                            }
                            // Mark the previously selected category (or sub-category) as checked
                            selectedUser?.let { data ->
                                inboxList.forEach { item ->
                                    if (item.can_select!!) {
                                        // Selectable items are matched by id directly, while
                                        // non-selectable items act as groups whose sub-items are
                                        // matched instead. For example, if selectedUser's id
                                        // equals a sub-item's id, that sub-item gets isCheck true
                                        // and its group stays unchecked.
                                        run {
                                            if (item.id == data.id) {
                                                item.isCheck = true
                                            }
                                        }
                                    } else {
                                        if (item.list != null && item.list!!.size > 0) {
                                            item.list!!.forEach { subitem ->
                                                run {
                                                    if (subitem.id == data.id) {
                                                        subitem.isCheck = true
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                            notificationAdapter.notifyDataSetChanged()
                            // Passing the list size lets a count of zero show the no-result
                            // message.
                            setNoResult(
                                inboxList.size,
                                R.mipmap.ic_launcher,
                                getString(R.string.no_result_found),
                                getString(R.string.no_result_found)
                            )
                        } else {
                            // An error code of "599" shows the no-internet view, and any other
                            // failure hides it.
                            if (getErrorCode(t.error()) == 599.toString()) {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }

                    }, Consumer<Throwable> { e ->
                        swipeRefreshLayout.isRefreshing = false
                        showProgress(false)
                        showProgressLoadMore(false)
                        // The thrown error is wrapped in a Result so checkResponse can handle it
                        // the same way as a failed response.
                        checkResponse(Result.error(e), true, false)
                    })
        } else {
            // When offline no request is made, and the swipe spinner is stopped at once.
            showNoInternet(true)
            swipeRefreshLayout.isRefreshing = false
        }
    }

    companion object {
        /**
         * reqode comes back to the caller's onActivityResult, with the chosen category under
         * "DATA".
         */
        fun startActivityForResult(activity: Activity, reqode: Int, category: HomeCategory) {
            val intent = Intent(activity, SelectOrderCatActivity::class.java)
            intent.putExtra("DATA", category)
            activity.startActivityForResult(intent, reqode)
        }
    }
}
