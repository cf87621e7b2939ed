/*
 * Shows the user's recurring orders as a paged list and lets them change a sub-order's pickup time
 * or delete it. onCreate wires the adapter, pull-to-refresh and the end-of-scroll listener, then
 * init loads the first page. The offset, repeatOrdersList and loading fields are shared by every
 * path. A refresh, a retry, a successful edit or delete, or an OK result from rider details all
 * reset offset to 0, clear the list, notify the adapter and call getRepeatOrderAPI again.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.brarenor.R
import com.brarenor.adapters.RecurringOrderListAdapter
import com.brarenor.model.RecurringOrder
import com.brarenor.model.RecurringSubOrder
import com.brarenor.model.UserResponse
import com.brarenor.model.request.UpdateRecurringOrderTimeReq
import com.brarenor.model.response.RecurringOrdersResponse
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_my_repeat_orders.*

import retrofit2.adapter.rxjava2.Result

class MyRepeatOrdersActivity : BaseActivity(), View.OnClickListener {


    /**
     * Offset of the next page to request. Each response replaces it with the server's nextOffset,
     * and the scroll listener stops paging once it is -1.
     */
    private var offset: Int = 0
    /**
     * This same list instance is passed to the adapter in initAdapter. It is filled and cleared in
     * place, so it must not be reassigned.
     */
    private var repeatOrdersList = ArrayList<RecurringOrder>()
    private var recurringOrderListAdapter: RecurringOrderListAdapter? = null
    /**
     * Set true only by the scroll listener before it requests a page, and cleared on every
     * completion path, so one scroll burst cannot start duplicate page loads.
     */
    private var loading = false

    override fun getLayoutRes() = R.layout.activity_my_repeat_orders

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(getString(R.string.my_repeat_orders))
        setScreenName(getString(R.string.my_repeat_orders))
        setStatusBarGradiant()

        // initAdapter has to run before init, because getRepeatOrderAPI dereferences
        // recurringOrderListAdapter with !!.
        initViewList(this)
        initAdapter()
        initClickListener()
        init()
    }

    private fun init() {
        repeatOrdersList.clear()
        offset = 0
        getRepeatOrderAPI()
    }

    private fun getRepeatOrderAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            if (offset == 0) {
                // A first-page load shows the full-screen progress unless the pull-to-refresh
                // spinner is already showing. Later pages show the load-more indicator instead.
                if (!swipeRefreshLayout!!.isRefreshing) showProgress(true)
            } else {
                showProgressLoadMore(true)
            }
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // because both handlers update views.
            MyApplication.apiService!!.getRecurringOrderList(offset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Result<RecurringOrdersResponse>> { result ->
                        swipeRefreshLayout!!.isRefreshing = false
                        showProgress(false)
                        showProgressLoadMore(false)
                        if (checkResponse(result, false, false)) {
                            val data = result?.response()?.body()
                            if (data != null) {
                                val list = data.list
                                // Results are appended rather than replaced, so callers must clear
                                // the list before requesting offset 0 or rows would be duplicated.
                                if (!list.isNullOrEmpty()) repeatOrdersList.addAll(data.list!!)
                                // The server's value becomes the next request offset. For example,
                                // a reply with nextOffset 20 makes the next scroll request offset
                                // 20, and -1 ends paging.
                                offset = data.nextOffset
                                recurringOrderListAdapter!!.notifyDataSetChanged()
                            }
                            // This runs after every accepted response, even one with no body, so
                            // an empty list shows the no-recurring-orders state.
                            setNoResult(repeatOrdersList.size, R.mipmap.ic_launcher,
                                    getString(R.string.no_recurring_orders_found), getString(R.string.no_recurring_orders_found))
                        } else {
                            // The error code comes back as a string, so it is compared against
                            // "599". Only that code switches on the no-internet view.
                            if (getErrorCode(result.error()) == 599.toString()) {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }
                        loading = false
                    }, Consumer<Throwable> { e: Throwable ->
                        swipeRefreshLayout!!.isRefreshing = false
                        loading = false
                        showProgress(false)
                        showProgressLoadMore(false)
                        // Wrapping the throwable in Result.error sends it through the same
                        // checkResponse handling as an HTTP error.
                        checkResponse(Result.error<RecurringOrdersResponse>(e), true, false)
                    })
        } else {
            // When offline, loading is reset so a later scroll or retry can try again.
            loading = false
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    private fun initClickListener() {
        // Pull-to-refresh empties the list and the adapter before restarting at offset 0, so the
        // append in getRepeatOrderAPI starts from nothing.
        swipeRefreshLayout!!.setOnRefreshListener {
            repeatOrdersList.clear()
            recurringOrderListAdapter!!.notifyDataSetChanged()
            offset = 0
            getRepeatOrderAPI()
        }

    }

    override fun onClick(v: View?) {
        // The clicked view's tag carries the data for that row: a RecurringSubOrder for edit and
        // delete, and a UserResponse for rider details.
        when (v!!.id) {
            R.id.ivDelete -> {
                val tag = v.tag as RecurringSubOrder?
                if (tag != null) {
                    showEditDeleteDialog(tag, false)
                }
            }

            R.id.ivEdit -> {
                val tag = v.tag as RecurringSubOrder?
                if (tag != null) {
                    showEditDeleteDialog(tag, true)
                }
            }

            R.id.rlRiderDetails -> {
                // Started with RC_FINISH so that onActivityResult reloads the list when rider
                // details returns RESULT_OK with data.
                RiderDetailsActivity.startActivity(this, "" + (v.tag as UserResponse).id, RC_FINISH)
            }

            R.id.btnRetry -> {
                offset = 0
                repeatOrdersList.clear()
                recurringOrderListAdapter!!.notifyDataSetChanged()
                getRepeatOrderAPI()
            }
        }
    }

    /**
     * Builds a yes/no confirmation dialog. Yes either opens the time picker (edit) or calls
     * delete, and the dialog is dismissed in both cases.
     */
    private fun showEditDeleteDialog(value: RecurringSubOrder, isEdit: Boolean) {
        val mDialog = Dialog(this, R.style.ThemeDialog)
        mDialog.setCancelable(true)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_yes_no)

        val tvNo = mDialog.findViewById(R.id.tvNo) as TextView
        val tvYes = mDialog.findViewById(R.id.tvYes) as TextView
        val tvAreYouSure = mDialog.findViewById(R.id.tvAreYouSure) as TextView
        val tvTitle = mDialog.findViewById(R.id.tvTitle) as TextView

        tvAreYouSure.text = getString(if (isEdit) R.string.are_you_sure_edit_scheduled_order else R.string.are_you_sure_delete_scheduled_order)

        tvTitle.text = getString(if (isEdit) R.string.edit_order else R.string.delete_order)
        tvNo.setOnClickListener { mDialog.dismiss() }

        tvYes.setOnClickListener {
            if (isEdit) {
                showTimePicker(value)
            } else {
                callDeleteOrderAPI(value)
            }
            mDialog.dismiss()
        }

        mDialog.show()
    }

    private fun showTimePicker(value: RecurringSubOrder) {

        val hour: Int
        val minute: Int
        // The picker starts at the current pickup time, converted from UTC to a local 24-hour
        // string. For example, "14:05" gives hour 14 and minute 5, and a missing time or one with
        // no colon falls back to 0:00.
        if (!value.pickupDatetime.isNullOrEmpty()) {
            val arr = DateFormatter.getFormattedDateUTCToLocal(DateFormatter.yyyy_mm_dd_HH_mm_ss, value.pickupDatetime!!, DateFormatter.time_at24_str).split(":")
            if (arr.size > 1) {
                hour = arr[0].toInt()
                minute = arr[1].toInt()
            } else {
                hour = 0
                minute = 0
            }
        } else {
            hour = 0
            minute = 0
        }

        // The last argument false gives a 12-hour picker, but the listener still receives hours
        // from 0 to 23.
        val mTimePicker = TimePickerDialog(this@MyRepeatOrdersActivity, TimePickerDialog.OnTimeSetListener { _, selectedHour, selectedMinute ->
            val sh = if (selectedHour > 9) selectedHour.toString() else "0$selectedHour"
            val sm = if (selectedMinute > 9) selectedMinute.toString() else "0$selectedMinute"
            if (!value.pickupDatetime.isNullOrEmpty()) {
                // Keep the local pickup date and combine it with the newly picked time
                val date = DateFormatter.getFormattedDateUTCToLocal(DateFormatter.yyyy_mm_dd_HH_mm_ss, value.pickupDatetime!!, DateFormatter.dd_MM_yyyy_str)
                // The local date is joined with the picked time, for example "<date> 07:30:00",
                // parsed with the yyyy_mm_dd_HH_mm_ss1 pattern, and converted back to UTC in the
                // pickup format.
                val time = DateFormatter.getDateTimeInUTC(DateFormatter.yyyy_mm_dd_HH_mm_ss1, "$date $sh:$sm:00", DateFormatter.yyyy_mm_dd_HH_mm_ss)
                callUpdateOrderTimeAPI(time, value)
            } else {
                Utils.showToast(this, getString(R.string.something_went_wrong_please_try_again), true)
            }
        }, hour, minute, false)
        mTimePicker.show()
    }

    /**
     * When offline this does nothing and shows no message, so the picked time is simply dropped.
     */
    private fun callUpdateOrderTimeAPI(time: String, value: RecurringSubOrder) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val req = UpdateRecurringOrderTimeReq()
            req.applyToAll = Enums.Type.N.toString()
            req.pickupTime = time
            MyApplication.apiService!!.updateRecurringSubOrderTime(value.uuid!!, req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        showProgress(false)
                        // On success the whole list is reloaded from offset 0, so the row shows
                        // the time as stored by the server.
                        if (checkResponse(response, false, true)) {
                            Utils.showToast(this, getString(R.string.order_pickup_time_updated_successfully), false)
                            offset = 0
                            repeatOrdersList.clear()
                            recurringOrderListAdapter!!.notifyDataSetChanged()
                            getRepeatOrderAPI()
                        } else {
                            checkResponse(response, true, true)
                        }
                    }, { error ->
                        showProgress(false)
                        error.printStackTrace()
                    })
        }
    }

    /**
     * Follows the same flow as callUpdateOrderTimeAPI: it does nothing when offline, and after a
     * successful delete it reloads the list from the first page.
     */
    private fun callDeleteOrderAPI(value: RecurringSubOrder) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            MyApplication.apiService!!.deleteRecurringSubOrder(value.uuid!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        showProgress(false)
                        if (checkResponse(response, false, true)) {
                            Utils.showToast(this, getString(R.string.order_deleted_successfully), false)
                            offset = 0
                            repeatOrdersList.clear()
                            recurringOrderListAdapter!!.notifyDataSetChanged()
                            getRepeatOrderAPI()
                        } else {
                            checkResponse(response, true, true)
                        }
                    }, { error ->
                        showProgress(false)
                        error.printStackTrace()
                    })
        }
    }

    private fun initAdapter() {
        repeatOrdersList.clear()
        val linearLayoutManager = WrapContentLinearLayoutManager(this)
        recurringOrderListAdapter = RecurringOrderListAdapter(repeatOrdersList, this)
        rvRepeatOrder.adapter = recurringOrderListAdapter
        rvRepeatOrder.layoutManager = linearLayoutManager
        // Nested scrolling is off so the RecyclerView lays out inside nestedScroll. End-of-list
        // detection therefore relies on the NestedScrollView's scroll events.
        rvRepeatOrder.isNestedScrollingEnabled = false
        // Loads the next page once the list is scrolled down to its end
        nestedScroll!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                val view = v.getChildAt(v.childCount - 1)
                // diff is the content height minus the viewport height. For example, with 3000 px
                // of content and an 1800 px viewport, the bottom is reached at scrollY 1200.
                val diff = view.measuredHeight - v.measuredHeight

                // Only a downward scroll that reaches the bottom can trigger paging, so scrolling
                // back up near the end does not.
                if (scrollY >= diff && scrollY > oldScrollY) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                    // Paging needs a non-empty first page, a next offset other than -1, and no
                    // request already running.
                    if (repeatOrdersList.size > 0 && offset != -1 && !loading) {
                        // For example, with 10 rows visible, the first visible at position 0 and
                        // 10 items in total, 10 >= 10 starts the next page.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            loading = true
                            getRepeatOrderAPI()
                        }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is reloaded only when the rider details screen returns RESULT_OK with a
        // non-null Intent.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_FINISH) {
            if (data != null) {
                offset = 0
                repeatOrdersList.clear()
                recurringOrderListAdapter!!.notifyDataSetChanged()
                getRepeatOrderAPI()
            }
        }
    }

    companion object {
        /**
         * Request code shared by the rider details launch and the check in onActivityResult.
         */
        private const val RC_FINISH = 222
        fun startActivity(activity: BaseActivity) {
            activity.startActivity(Intent(activity, MyRepeatOrdersActivity::class.java))
        }
    }
}
