/*
 * Lets the user pick cancellation reasons for one order and submit the cancellation. The order id
 * arrives through the "ID" extra set by startActivity. The reason list is fetched from the API
 * into a list held in the companion object, which the adapter shows and onTextChange edits by
 * position. Row taps go through onClick, which toggles selection, picks an image or submits.
 * cancelReason checks the selected items and builds the ReasonReq list that fillData puts into the
 * signed request; on success the activity finishes with RESULT_OK.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brarenor.R
import com.brarenor.adapters.CancelReasonsAdapter
import com.brarenor.model.request.BaseReq
import com.brarenor.model.request.CancelOrderReq
import com.brarenor.model.request.ReasonReq
import com.brarenor.rider.model.CancelReasons
import com.brarenor.rider.model.CancelReasonsResponse
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.SimpleDividerItemDecorationNew
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.theartofdev.edmodo.cropper.CropImage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import retrofit2.adapter.rxjava2.Result

/**
 * Extends ImagePicker, which supplies showTakeImagePopup and the updatedImageFile field that the
 * crop result fills.
 */
class CancelOrderActivity : ImagePicker(), View.OnClickListener {

    private var tvAppReasonHeader: TextView? = null

    private var rvInbox: RecyclerView? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var nestedScroll: NestedScrollView? = null

    /**
     * The image view of the row whose reason image was last tapped; the crop result is loaded into
     * it, so it must be set before the picker opens.
     */
    private var ivReason: ImageView? = null
    private lateinit var linearLayoutManager: WrapContentLinearLayoutManager
    private var notificationAdapter: CancelReasonsAdapter? = null
    /**
     * Filled by cancelReason and read by fillData; it is cleared on every submit attempt, so it
     * holds only the current selection.
     */
    private var reasons = ArrayList<ReasonReq>()

    private var selectedOrderId: String? = null
    /**
     * Set from the list response; an empty value is stored as "" rather than null.
     */
    private var selectionType: String? = ""


    /* ---------------------- onCreate ---------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(getString(R.string.reasons_for_cancellation))
        setScreenName(getString(R.string.reasons_for_cancellation))
        // init and initViews must run before setAdapter and the refresh listener, because those
        // use selectedOrderId, rvInbox and swipeRefreshLayout.
        init()
        setStatusBarGradiant()
        initViewList(this);
        initViews()
        setAdapter()
        // Pull-to-refresh clears the list first because callInboxListAPI appends to inboxList
        // rather than replacing it.
        swipeRefreshLayout!!.setOnRefreshListener {
            inboxList.clear()
            notificationAdapter!!.notifyDataSetChanged()
            callInboxListAPI()
        }
        inboxList.clear()
        callInboxListAPI()
    }

    private fun init() {
        selectedOrderId = intent.getStringExtra("ID")
    }

    companion object {

        /**
         * Held in the companion object, so every instance of this activity and the static
         * onTextChange share one list, and the adapter is built on this same object.
         */
        private var inboxList = ArrayList<CancelReasons>()

        fun startActivity(activity: BaseActivity, orderId: String?, requestCode: Int) {
            val intent = Intent(activity, CancelOrderActivity::class.java)
            intent.putExtra("ID", orderId)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Writes the entered value straight into the shared list item at that position, so
         * cancelReason later reads it from the same object; position must be within the list's
         * current bounds.
         */
        fun onTextChange(goalName: String, position: Int) {
            val goalListItem = inboxList[position]
            goalListItem.selected_value = goalName
        }
    }


    private fun initViews() {
        tvAppReasonHeader = findViewById(R.id.tvAppReasonHeader)
        rvInbox = findViewById(R.id.rvInbox)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        nestedScroll = findViewById(R.id.nestedScroll)
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
    }

    private fun setAdapter() {
        // Clears the shared list before the adapter is built on it, so items left over from an
        // earlier instance are not shown.
        inboxList.clear()
        linearLayoutManager = WrapContentLinearLayoutManager(this)
        notificationAdapter = CancelReasonsAdapter(inboxList, this)
        rvInbox!!.adapter = notificationAdapter
        rvInbox!!.layoutManager = linearLayoutManager
        rvInbox!!.isNestedScrollingEnabled = false
        rvInbox?.addItemDecoration(SimpleDividerItemDecorationNew(this))
    }


    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnRetry -> {
                inboxList.clear()
                notificationAdapter!!.notifyDataSetChanged()
                callInboxListAPI()
            }
            R.id.btnSubmit -> {
                cancelReason()
            }
            R.id.llMain -> {

                // Choosing another row drops any picked image file.
                updatedImageFile = null
                val position = view.tag as Int
                // The tag holds the row position; positions outside the adapter's current count
                // are ignored.
                if (position != RecyclerView.NO_POSITION && position < notificationAdapter!!.itemCount) {
                    val cancelReasons = notificationAdapter!!.getItem(position) as CancelReasons
                    startSingleCheck(cancelReasons, position)
                }
            }
            R.id.ivReason -> {

                val position = view.tag as Int
                // Kept so that onActivityResult knows which row's image to replace.
                ivReason = view as ImageView
                if (position != RecyclerView.NO_POSITION && position < notificationAdapter!!.itemCount) {
                    val cancelReasons = notificationAdapter!!.getItem(position) as CancelReasons
                    // Only rows whose after-selection type is IMAGE open the picker; other rows
                    // ignore the tap.
                    if (cancelReasons.after_selection_type == Enums.AfterSelectionType.IMAGE.toString()) {
                        showTakeImagePopup(false)
                    }
                }
            }
        }
    }

    /**
     * Toggles the tapped item by id and clears every other one: with A selected, tapping B leaves
     * only B selected, and tapping B again leaves none.
     */
    private fun startSingleCheck(item: CancelReasons, position: Int) {
        for (goalListItem in inboxList) {
            if (goalListItem.id == item.id) {
                goalListItem.isSelected = !goalListItem.isSelected
            } else {
                goalListItem.isSelected = false
            }
        }
        notificationAdapter!!.notifyDataSetChanged()

    }

    private fun callInboxListAPI() {
        if (Utils.isOnline(this)) {
            showNoInternet(false)
            // During pull-to-refresh the swipe spinner already shows, so the full progress view is
            // shown only for other loads.
            if (!swipeRefreshLayout!!.isRefreshing) {
                showProgress(true)
            }
            val request = BaseReq()
            MyApplication.apiService!!.getCancelReasonsList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseBody ->
                    run {
                        // Every loader is hidden in both success and error paths before the
                        // response is examined.
                        swipeRefreshLayout!!.isRefreshing = false
                        showProgress(false)
                        showProgressLoadMore(false)

                        if (checkResponse(responseBody, false, false)) {
                            //handle success response
                            val response: CancelReasonsResponse? = responseBody!!.response()!!.body()
                            // An empty or missing header is shown as an empty text.
                            if (response?.app_reason_header.isNullOrEmpty()) {
                                tvAppReasonHeader?.text = ""
                            } else {
                                tvAppReasonHeader?.text = response!!.app_reason_header
                            }

                            selectionType = if (response?.selection_type.isNullOrEmpty()) {
                                ""
                            } else {
                                response!!.selection_type
                            }


                            if (response?.list != null) {
                                inboxList.addAll(response.list!!)
                            }

                            notificationAdapter!!.notifyDataSetChanged()
                            setNoResult(inboxList.size, R.mipmap.ic_launcher, "", "")
                        } else {

                            //handle other than 'success-response' case
                            if (getErrorCode(responseBody.error()).equals((599).toString())) {
                                showNoInternet(true)
                            } else {
                                showNoInternet(false)
                            }
                        }
                    }
                }, { throwable ->
                    run {
                        swipeRefreshLayout!!.isRefreshing = false
                        showProgress(false)
                        showProgressLoadMore(false)
                        // A thrown error is wrapped in a Result so checkResponse can report it
                        // like a failed response.
                        checkResponse(Result.error<CancelReasonsResponse>(throwable), true, false)
                    }
                })
        } else {
            showNoInternet(true)
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Builds one ReasonReq per selected item and then checks, in this order, that at least one is
     * selected, that no more than two are, and that required values are filled.
     */
    private fun cancelReason() {
        reasons.clear()

        var hasSelectedReason = false
        var isValid = true

        for (goalItem in inboxList) {
            if (goalItem.isSelected) {
                hasSelectedReason = true

                val afterSelectionType: String
                // When an after-selection type is set, the validation field is expected to be
                // non-null; a REQURIED item with an empty selected_value marks the whole submit
                // invalid.
                if (goalItem.after_selection_type != null) {
                    afterSelectionType = goalItem.after_selection_type!!
                    // isValid is and-ed across items, so one failing item blocks the submit even
                    // if the rest pass.
                    isValid = isValid && if (goalItem.after_selection_validation!! == Enums.AfterSelectionValidation.REQURIED.toString()) {
                        !goalItem.selected_value.isNullOrEmpty()
                    } else {
                        true
                    }
                } else {
                    // Items without an after-selection type are sent with an empty type string.
                    afterSelectionType = ""
                }

                val reasonReq = ReasonReq()
                reasonReq.selected_type = afterSelectionType
                reasonReq.selected_value = goalItem.selected_value
                reasonReq.reason_id = goalItem.id
                reasons.add(reasonReq)
            }
        }

        if (hasSelectedReason) {
            // Example: three selected items give the "more than two" toast before validity is
            // checked; two items, one REQURIED with an empty value, give the "please enter reason"
            // toast.
            if (reasons.size <= 2) {
                if (isValid)
                    callMissionCancel()
                else
                    Utils.showToast(this, getString(R.string.please_enter_reason), true)
            } else {
                Utils.showToast(
                    this,
                    getString(R.string.cannot_select_more_than_two_cancellation_reason),
                    true
                )
            }
        } else {
            Utils.showToast(this, getString(R.string.please_select_cancel_reason), true)
        }
    }

    private fun callMissionCancel() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            MyApplication.apiService!!.ordersCancel(fillData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseBody ->
                    run {
                        showProgress(false)
                        // On failure checkResponse is called a second time with its second
                        // argument true, as in the throwable branch, instead of only testing the
                        // result.
                        if (checkResponse(responseBody, false, false)) {
                            //handle success response
                            finishData()
                        } else {
                            //handle other than 'success-response' case
                            checkResponse(responseBody, true, false)
                        }
                    }
                }, { throwable ->
                    run {
                        showProgress(false)
                        checkResponse(Result.error<Any>(throwable), true, false)
                    }
                })
        } else {
            Utils.showToast(this, getString(R.string.plz_check_your_internet_connection), true)
        }
    }


    /**
     * Must run after cancelReason, because it sends the reasons field as that method left it; it
     * also expects a stored user.
     */
    private fun fillData(): CancelOrderReq {

        // The user id is turned into a string so it can be joined with the order id and timestamp
        // for the key.
        val u_id = "" + Prefs.userResponse!!.id
        val timeStamp = DateFormatter.getTimeStamp()
        // request signature: md5 of user id, order id, timestamp and a shared salt
        val key = Utils.getMd5For(u_id + selectedOrderId + timeStamp + "<API_KEY_SALT>")

        val cancelOrderReq = CancelOrderReq()
        cancelOrderReq.orderId = selectedOrderId
        cancelOrderReq.userId = u_id
        cancelOrderReq.timestamp = timeStamp
        cancelOrderReq.key = key
        cancelOrderReq.reasons = reasons

        return cancelOrderReq
    }

    /**
     * Returns RESULT_OK with an empty intent to the activity that started this one through
     * startActivity.
     */
    private fun finishData() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            // Only the crop result is handled here; other request codes are left to the superclass
            // call above.
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                if (data != null) {
                    val result = CropImage.getActivityResult(data)
                    // The cropped file is kept in updatedImageFile and loaded into the last tapped
                    // reason image only if that file exists and a row image was recorded.
                    updatedImageFile = File(result.uri.path!!)
                    val file = updatedImageFile

                    if (file!!.exists()) {
                        if (ivReason != null)
                            ImageSetter.loadImage(
                                updatedImageFile,
                                R.mipmap.image_placeholder,
                                ivReason!!
                            )
                    }
                }

            }
        }
    }


    override fun getLayoutRes() = R.layout.activity_cancel_reasons
}
