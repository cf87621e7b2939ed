/*
 * Screen that lists vehicle types fetched from the ride type API and hands the one the user taps
 * back to the calling activity. onCreate reads the intent extras, builds the views and an adapter
 * backed by inboxList, and wires swipe-to-refresh. Every load (resume, refresh or retry) clears
 * inboxList, notifies the adapter and calls callInboxListAPI. That call appends the fetched items
 * and updates the empty-result view. Tapping an llMain row returns its VehicleType as the "DATA"
 * extra with RESULT_OK.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView.OnEditorActionListener

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.SelectVehicleTypeAdapter
import com.brarenor.model.RideTypeListResponse
import com.brarenor.model.VehicleType
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class SelectVehicleTypeActivity : BaseActivity(), View.OnClickListener {
    private var rvInbox: RecyclerView? = null
    private var nestedScroll: NestedScrollView? = null
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    private var notificationAdapter: SelectVehicleTypeAdapter? = null
    /**
     * List backing the adapter. Each load appends to it, so every caller clears it first to avoid
     * duplicate rows.
     */
    private var inboxList = ArrayList<VehicleType>()

    /**
     * Filled from the "name" extra and sent to getRideTypeList, where the !! call fails if the
     * extra was absent.
     */
    private var categoryType: String? = ""
    private var name: String? = ""
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var edtSearch: EditText? = null
    private var selectedCountry: VehicleType? = null
    private var typeId: Int? = null
    private var selectedStateID: Int? = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.vehicle_type))
        setScreenName(getString(R.string.vehicle_type))
        initViews()
        setViews()
        // setAdapter must run before onResume and the refresh listener, since both call
        // notificationAdapter with !!.
        setAdapter()
        swipeRefreshLayout!!.setOnRefreshListener {
            inboxList.clear()
            notificationAdapter!!.notifyDataSetChanged()
            callInboxListAPI()
        }

    }


    private fun init() {
        // startActivityForResult only sets "name". "DATA" and "ID" are read in case a caller
        // supplies them, and ID defaults to 0.
        categoryType = intent.getStringExtra("name")
        selectedCountry = intent.getParcelableExtra("DATA")
        selectedStateID = intent.getIntExtra("ID", 0)

        if (selectedCountry != null) {

        }

    }

    /**
     * Runs after onCreate as well, so this is where the first fetch happens. Each later return to
     * the screen fetches again.
     */
    override fun onResume() {
        super.onResume()
        inboxList.clear()
        notificationAdapter!!.notifyDataSetChanged()
        callInboxListAPI()
    }

    private fun initViews() {
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
        edtSearch = findViewById(R.id.edtSearch)

        edtSearch!!.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (edtSearch!!.text.toString().isNotEmpty()) {
                    Utils.hideSoftKeyBoard(
                        this,
                        edtSearch!!
                    )
                }
                return@OnEditorActionListener true
            }
            false
        })

    }

    private fun setAdapter() {
        inboxList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        notificationAdapter =
            SelectVehicleTypeAdapter(
                inboxList,

                this
            )
        rvInbox!!.adapter = notificationAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox!!.isNestedScrollingEnabled = false

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnRetry -> {
                inboxList.clear()
                notificationAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }
            R.id.llMain -> {
                // A row carries its VehicleType as the view tag. A row without a tag does nothing.
                val data = v.tag as VehicleType?
                if (data != null) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("DATA", data)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
    }


    private fun callInboxListAPI() {
        // When offline, the no-internet view is shown and the refresh spinner is stopped without
        // calling the API.
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // The full-screen progress shows only when the swipe spinner isn't already running, so
            // the two never appear together.
            if (!swipeRefreshLayout!!.isRefreshing) {
                showProgress(true)
            }

            // The fetch runs on an IO thread and is observed on the main thread because both
            // handlers update views. The first and third arguments are fixed at "1" and empty.
            MyApplication.apiService!!.getRideTypeList("1", categoryType!!, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { res: Result<RideTypeListResponse> ->
                    swipeRefreshLayout!!.isRefreshing = false
                    showProgress(false)
                    showProgressLoadMore(false)
                    // Every outcome first stops the spinner and both progress indicators. Only a
                    // response accepted by checkResponse fills the list.
                    if (checkResponse(res, false, false)) {
                        val responseBody = res.response()!!.body()
                        if (responseBody?.list != null) {
                            inboxList.addAll(responseBody.list!!)
                        }
                        if (selectedCountry != null) {
                            for (item in inboxList) {
                                selectedCountry!!.id == item.id
                            }
                        }
                        notificationAdapter!!.notifyDataSetChanged()

                        // Receives the item count after the load, with the same string used for
                        // both texts.
                        setNoResult(
                            inboxList.size,
                            R.mipmap.ic_launcher,
                            getString(R.string.no_result_found),
                            getString(R.string.no_result_found)
                        )
                    } else {
                        // An error code of "599" is treated as lost connectivity and shows the
                        // no-internet view. Any other failure hides it.
                        if (getErrorCode(res.error()) == 599.toString()) {
                            showNoInternet(true)
                        } else {
                            showNoInternet(false)
                        }
                    }
                }, Consumer { t: Throwable? ->
                    swipeRefreshLayout!!.isRefreshing = false
                    showProgress(false)
                    showProgressLoadMore(false)
                    // The Throwable is wrapped in a Result so checkResponse can report it the same
                    // way as a failed response.
                    checkResponse(Result.error(t), true, false)
                })
        } else {
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }


    override fun getLayoutRes(): Int {
        return R.layout.activity_vehicle_type
    }

    private fun setViews() {
    }

    companion object {
        /**
         * Uses request code 0, and the chosen VehicleType comes back as the "DATA" extra of the
         * result intent.
         */
        fun startActivityForResult(activity: Activity, categoryType: String) {
            val intent = Intent(activity, SelectVehicleTypeActivity::class.java)
            intent.putExtra("name", categoryType)
            activity.startActivityForResult(intent, 0)
        }

    }
}
