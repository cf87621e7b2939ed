/*
 * Loads one order by its "id" extra and keeps the screen in step with the server. onCreate binds
 * the views and calls updateDetailsPage, whose reply reaches setOrderData. That fills the header,
 * rider row and stop list and, when isSearchingRider holds, restarts the search countdown and the
 * delayed re-blast offer. An action either opens another screen, whose result comes back through
 * onActivityResult, or sends a change through callOrderChange, which ends by reloading the whole
 * order. Every Rx subscription goes into disposables, which onDestroy clears along with the timer
 * and the posted re-blast runnable.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.adapters.PickDropOrderAdapter
import com.brarenor.adapters.RideTypeAdapter
import com.brarenor.model.BaseResponse
import com.brarenor.model.HomeCategory
import com.brarenor.model.Order
import com.brarenor.model.PickDrop
import com.brarenor.model.VehicleType
import com.brarenor.model.request.OrderReq
import com.brarenor.model.request.ReBlastOrderReq
import com.brarenor.model.request.ShopReq
import com.brarenor.utils.CommonUtils
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.adapter.rxjava2.Result
import java.io.File

/**
 * A placed order still waiting for a rider: its stops, the search countdown with a re-blast
 * offer when it runs out, and the changes allowed meanwhile (tip, extra address, vehicle,
 * category, photo, cancel, complain, re-order). PendingOrderPaymentActivity shows the same
 * order while its online payment is pending.
 */
open class PendingOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    /**
     * Taken from the "id" extra, or empty when the extra is missing. It is sent as is in every
     * request and passed to the screens opened from here.
     */
    var selectedOrderId: String = ""
    /**
     * The last order given to setOrderData, null until the first reply. Until then the category,
     * re-order, call, chat and vehicle actions do nothing.
     */
    protected var selectedOrder: Order? = null
    /**
     * Rows of the stops list: the pick-up as entry 0, then the order's destinations. The adapter
     * holds this same list, so it is refilled in place and never replaced.
     */
    private val stopList = ArrayList<PickDrop>()
    private val rideTypeList = ArrayList<VehicleType>()
    /**
     * Set only by tapping a row in the ride-type dialog. The dialog's Yes button sends a change
     * only once this is non-null.
     */
    private var selectedVehicleType: VehicleType? = null
    private var rideTypeAdapter: RideTypeAdapter? = null
    private var countDownTimer: OrderConfirmActivity.MyCountDownTimer? = null
    /**
     * Set when the re-blast dialog opens and reset when a new countdown starts. A reload after the
     * time has run out therefore does not open the dialog a second time.
     */
    private var isReBlastOffered = false
    /**
     * Posted with the time left in the search. The isFinishing check keeps it from opening a
     * dialog on a closing screen.
     */
    private val reBlastRunnable = Runnable { if (!isFinishing) showReBlastDialog() }
    private val disposables = CompositeDisposable()

    private lateinit var tvOrderId: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvDeliveryStatus: TextView
    private lateinit var tvOrderDetails: TextView
    private lateinit var tvName: TextView
    private lateinit var tvPhone: TextView
    private lateinit var tvVehicleNumber: TextView
    private lateinit var tvTotalKM: TextView
    private lateinit var tvTotalFare: TextView
    private lateinit var tvAddTip: TextView
    private lateinit var tvSpecifyLocation: TextView
    private lateinit var tvErrorTimer: TextView
    private lateinit var tvRemainTime: TextView
    protected lateinit var tvOrderComplete: TextView
    private lateinit var imgUser: ImageView
    private lateinit var llRider: LinearLayout
    private lateinit var llSend: LinearLayout
    protected lateinit var llActionView: LinearLayout
    private var adsLayout: LinearLayout? = null
    private lateinit var rlProgress: RelativeLayout
    private lateinit var progressbar: ProgressBar
    private lateinit var rvStops: RecyclerView

    companion object {
        /**
         * Result codes for screens opened from here. The payment subclass uses 103, so the three
         * never collide in onActivityResult.
         */
        private const val RC_CANCEL = 101
        private const val RC_CHANGE_CAT = 102

        /**
         * The "id" extra is the key onCreate reads. The caller gets RESULT_OK back when the order
         * is cancelled from this screen.
         */
        fun startActivity(activity: BaseActivity, orderId: String, requestCode: Int) {
            val intent = Intent(activity, PendingOrderDetailsActivity::class.java)
            intent.putExtra("id", orderId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_pending_order_details

    /**
     * Used for both the toolbar and the screen name. It is open so the payment subclass can swap
     * it.
     */
    protected open val screenTitle: Int = R.string.your_order_detail

    /** False where the order is not yet offered to riders (its payment is pending). */
    protected open val isSearchingRider: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedOrderId = intent.getStringExtra("id") ?: ""
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(screenTitle))
        setScreenName(getString(screenTitle))
        initView()
        // The first load shows the progress overlay; reloads after a change pass false.
        updateDetailsPage(true)
        callAdsAPI()
    }

    private fun initView() {
        tvOrderId = findViewById(R.id.tvOrderId)
        tvDate = findViewById(R.id.tvDate)
        tvStatus = findViewById(R.id.tvStatus)
        tvDeliveryStatus = findViewById(R.id.tvDeliveryStatus)
        tvOrderDetails = findViewById(R.id.tvOrderDetails)
        tvName = findViewById(R.id.tvName)
        tvPhone = findViewById(R.id.tvPhone)
        tvVehicleNumber = findViewById(R.id.tvVehicleNumber)
        tvTotalKM = findViewById(R.id.tvTotalKM)
        tvTotalFare = findViewById(R.id.tvTotalFare)
        tvAddTip = findViewById(R.id.tvAddTip)
        tvSpecifyLocation = findViewById(R.id.tvSpecifyLocation)
        tvErrorTimer = findViewById(R.id.tvErrorTimer)
        tvRemainTime = findViewById(R.id.tvRemainTime)
        tvOrderComplete = findViewById(R.id.tvOrderComplete)
        imgUser = findViewById(R.id.imgUser)
        llRider = findViewById(R.id.llRider)
        llSend = findViewById(R.id.llSend)
        llActionView = findViewById(R.id.llActionView)
        adsLayout = findViewById(R.id.adsLayout)
        rlProgress = findViewById(R.id.rlProgress)
        progressbar = findViewById(R.id.progressbar)
        // The stops list has a different id in some layouts. The elvis falls back to the second id
        // when the first is not in the inflated layout.
        rvStops = findViewById(R.id.pickDropRecyclerView) ?: findViewById(R.id.recyclerView)
        // The countdown area and the payment subclass's button stay hidden until setPendingTimer
        // or setOrderData shows them.
        rlProgress.visibility = View.GONE
        tvOrderComplete.visibility = View.GONE
        tvAddTip.text = getString(R.string.please_add_tip)
        tvSpecifyLocation.text = getString(R.string.add_delivery_location)
        rvStops.layoutManager = WrapContentLinearLayoutManager(this)
        rvStops.adapter = PickDropOrderAdapter(stopList, this)
        rvStops.isNestedScrollingEnabled = false
        // Each of these ids must exist in every layout this class inflates, the payment one
        // included. A missing view makes setOnClickListener fail on null.
        for (id in intArrayOf(R.id.tvAddTip, R.id.tvSpecifyLocation, R.id.tvChangeVehicle, R.id.tvChangeCat, R.id.tvComplain,
                R.id.tvCancel, R.id.tvCancelOrder, R.id.tvReOrder, R.id.tvBackMyOrder, R.id.ivAttachFile1, R.id.ivCall,
                R.id.ivChat, R.id.tvOrderComplete)) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        val order = selectedOrder
        when (v!!.id) {
            R.id.btnRetry -> updateDetailsPage(true)
            R.id.tvAddTip -> showEditDialog(R.layout.dialog_cancel_ok, getString(R.string.please_add_tip), true)
            R.id.tvSpecifyLocation -> showEditDialog(R.layout.dialog_specify_location, getString(R.string.add_delivery_location), false)
            R.id.tvChangeVehicle -> showChangeVehicleDialog()
            // The order's current category goes to the picker, and its choice returns under
            // RC_CHANGE_CAT.
            R.id.tvChangeCat -> order?.shop_master_category?.let { SelectOrderCatActivity.startActivityForResult(this, RC_CHANGE_CAT, it) }
            R.id.tvComplain -> ComplainActivity.startActivity(this, selectedOrderId, 0)
            R.id.tvCancel, R.id.tvCancelOrder -> CancelOrderActivity.startActivity(this, selectedOrderId, RC_CANCEL)
            R.id.tvReOrder -> if (order != null) callReOrder(order)
            R.id.tvBackMyOrder -> {
                MyOrderActivity.startActivity(this)
                finish()
            }
            R.id.ivAttachFile1 -> showTakeImagePopup(false)
            // ACTION_DIAL only opens the dialer with the number filled in: the country code
            // followed by the mobile number. The call is left to the user.
            R.id.ivCall -> if (!order?.rider?.mobile.isNullOrEmpty())
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order!!.rider!!.mobile_country_code + order.rider!!.mobile)))
            R.id.ivChat -> if (order?.rider != null)
                ChatActivity.startActivity(this, selectedOrderId, Utils.getFullName(order.rider), order.rider!!.id.toString())
            // Ride-type rows carry their VehicleType as tag. Every row with the tapped id is
            // marked, all others are cleared, and the choice is kept for the dialog's Yes button.
            R.id.ivCategory, R.id.tvCategory, R.id.rlCategoryDetails -> (v.tag as VehicleType?)?.let { vehicleType ->
                selectedVehicleType = vehicleType
                for (item in rideTypeList) item.is_selected = item.id == vehicleType.id
                rideTypeAdapter?.notifyDataSetChanged()
            }
        }
    }

    /** The details page is loaded again, after a change or an action on the order. */
    fun updateDetailsPage(isShowProgress: Boolean) {
        // When offline, the no-internet view replaces the page and no request is sent.
        if (!Utils.isOnline(this)) {
            showNoInternet(true)
            return
        }
        showNoInternet(false)
        if (isShowProgress) showProgress(true)
        // orderSource is set only for this details call. The other requests built by orderReq keep
        // whatever OrderReq starts with.
        val req = orderReq()
        req.orderSource = "APP"
        MyApplication.apiService!!.ordersDetails(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                // Read before the check, so a reply without an order counts as a failure and
                // leaves the page as it was.
                val order = result.response()?.body()?.result
                if (checkResponse(result, true, false) && order != null) {
                    setOrderData(order)
                } else if (getErrorCode(result.error()) == 599.toString()) {
                    showNoInternet(true)
                }
            }, { throwable ->
                showProgress(false)
                // Network failures are wrapped in a Result so that the same checkResponse path
                // reports them.
                checkResponse(Result.error<BaseResponse>(throwable), true, false)
            }).let { disposables.add(it) }
    }

    protected fun orderReq(): OrderReq {
        // With no stored user, the id part becomes the text "null", because toString is called on
        // the nullable id.
        val userId = Prefs.userResponse?.id.toString()
        val timestamp = DateFormatter.getTimeStamp()
        val req = OrderReq()
        req.orderId = selectedOrderId
        req.userId = userId
        req.timestamp = timestamp
        // The key is getMd5For of the user id, order id and timestamp, followed by a fixed suffix.
        // showReBlastDialog and callReOrder build their keys the same way.
        req.key = Utils.getMd5For(userId + selectedOrderId + timestamp + "SALT_PLACEHOLDER")
        return req
    }

    /**
     * Runs on every successful reload. It is open so the payment subclass can add its button after
     * the shared fields are filled.
     */
    protected open fun setOrderData(order: Order) {
        selectedOrder = order
        tvOrderId.text = String.format(getString(R.string.order_id_hash), order.order_no ?: "-")
        // An empty pickup time leaves the date blank. Otherwise the server format is converted for
        // display.
        tvDate.text = if (order.pickup_time.isNullOrEmpty()) "" else DateFormatter.getFormattedDate(
            DateFormatter.yyyy_mm_dd_HH_mm_ss, order.pickup_time!!, DateFormatter.dd_MMM_yyyy_at_str)
        // The status always reads pending, whatever the order holds.
        tvStatus.text = getString(R.string.pending)
        tvDeliveryStatus.text = order.shop_master_category?.name ?: ""
        tvOrderDetails.text = order.description ?: ""
        tvName.text = order.sender_name ?: ""
        tvPhone.text = order.sender_phone_number ?: ""
        tvVehicleNumber.text = order.vehicle_type?.name ?: ""
        tvTotalKM.text = String.format(getString(R.string.value_km), Utils.getFormatted(order.distance ?: 0.0))
        tvTotalFare.text = String.format(getString(R.string.menu_price), Utils.getFormattedNew(order.total_amount ?: 0.0))
        val rider = order.rider
        // The rider row, send row, call icon and chat icon share one visibility. They are shown
        // only once a rider is attached.
        llRider.visibility = if (rider != null) View.VISIBLE else View.GONE
        llSend.visibility = llRider.visibility
        findViewById<View>(R.id.ivCall).visibility = llRider.visibility
        findViewById<View>(R.id.ivChat).visibility = llRider.visibility
        if (rider != null) ImageSetter.loadRoundedImage(this, rider.image, R.drawable.ic_profile_placeholder_small, imgUser)
        // Only the value N hides both cancel actions. A null or any other value keeps them
        // visible.
        val canCancel = if (order.can_cancel == Enums.Type.N.toString()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.tvCancel).visibility = canCancel
        findViewById<View>(R.id.tvCancelOrder).visibility = canCancel
        stopList.clear()
        // The pick-up is copied into the dropoff fields of a PickDrop so the adapter draws it like
        // any destination, as the first row.
        val pickup = PickDrop()
        pickup.dropoff_address = order.pickup_address
        pickup.dropoff_lat = order.pickup_lat
        pickup.dropoff_long = order.pickup_long
        pickup.landmark = order.pickup_landmark
        pickup.recipient_name = order.sender_name
        pickup.recipient_phone_number = order.sender_phone_number
        stopList.add(pickup)
        order.destinations?.let { stopList.addAll(it) }
        rvStops.adapter?.notifyDataSetChanged()
        // The payment subclass sets this false, so its order shows no countdown and gets no
        // re-blast offer.
        if (isSearchingRider) setPendingTimer(order)
    }

    /** Counts down the rider search like OrderConfirmActivity; once it has run out, a re-blast is offered. */
    private fun setPendingTimer(order: Order) {
        // Cancelling the old timer and runnable first keeps repeated reloads from stacking
        // countdowns or re-blast dialogs.
        countDownTimer?.cancel()
        tvRemainTime.removeCallbacks(reBlastRunnable)
        val timerMinMax = order.vehicle_type?.pending_order_max_time ?: 0
        // If there is no time limit, or the server or created date is missing, the method stops
        // here: no countdown starts and no re-blast is posted.
        if (timerMinMax <= 0 || order.current_server_date.isNullOrEmpty() || order.created_at.isNullOrEmpty()) return
        // updated_at is used when present; otherwise the window starts at created_at.
        val start = if (order.updated_at.isNullOrEmpty()) order.created_at!! else order.updated_at!!
        // Elapsed time uses the server's clock from the reply, not the device's. For example, a
        // server time of 10:05:00 and a start of 10:02:00 give 180000 ms.
        val timeDiffInMill = DateFormatter.getDateInMili(DateFormatter.yyyy_mm_dd_HH_mm_ss, order.current_server_date!!) -
                DateFormatter.getDateInMili(DateFormatter.yyyy_mm_dd_HH_mm_ss, start)
        // When a rider is set and the merchant must still accept, the text says so. Otherwise it
        // states the search limit in minutes.
        tvErrorTimer.text = if (!order.rider_id.isNullOrEmpty() && order.is_need_to_wait_for_merchant_acceptance == Enums.Type.Y.toString())
            getString(R.string.waiting_for_merchant_des)
        else String.format(getString(R.string.it_might_take_up_to_7_minutes_for_a_partner_to_be_assigned), "" + timerMinMax)
        // With a 7-minute limit, 420000 − 180000 = 240000 ms are left, so the re-blast runnable
        // fires in 4 minutes.
        val remaining = 1000L * 60 * timerMinMax - timeDiffInMill
        if (remaining > 0) {
            rlProgress.visibility = View.VISIBLE
            // For a 7-minute limit this gives 7 × 60 × 10 = 4200. The bar, the labels and the
            // elapsed time all go to MyCountDownTimer, which drives them.
            progressbar.max = timerMinMax * 60 * 10
            countDownTimer = OrderConfirmActivity.MyCountDownTimer(1000L * 60, 1000L, progressbar, tvRemainTime,
                timerMinMax, timeDiffInMill, rlProgress, tvErrorTimer, this)
            countDownTimer!!.start()
            isReBlastOffered = false
            // The runnable is posted on tvRemainTime, so every reset and onDestroy remove it from
            // that same view.
            tvRemainTime.postDelayed(reBlastRunnable, remaining)
        } else {
            rlProgress.visibility = View.GONE
            // If the window has already passed, the countdown area is hidden and the re-blast
            // dialog opens at once. It opens only once until a new countdown starts.
            if (!isReBlastOffered) showReBlastDialog()
        }
    }

    private fun newDialog(layout: Int): Dialog {
        // Shared setup for this screen's dialogs: cancelable, no title bar, and a transparent
        // window background behind the layout.
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(layout)
        return dialog
    }

    /**
     * Hooks for the OK button of the tip and address dialogs. The payment subclass returns its own
     * listeners here.
     */
    protected open fun tipClickListener(edtAdd: EditText, dialog: Dialog): View.OnClickListener =
        AddTipsClickListener(this, edtAdd, dialog)

    protected open fun locationClickListener(edtAdd: EditText, dialog: Dialog): View.OnClickListener =
        AddLocationClickListener(this, edtAdd, dialog)

    /** The tip (numeric) or the additional address dialog; the listeners send it to the server. */
    private fun showEditDialog(layout: Int, title: String, isTip: Boolean) {
        val dialog = newDialog(layout)
        dialog.findViewById<TextView>(R.id.tvTitle).text = title
        val edtAdd = dialog.findViewById<EditText>(R.id.edtAdd)
        // Only the tip field is limited to decimal numbers; the address field keeps its layout's
        // input type.
        if (isTip) edtAdd.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        dialog.findViewById<View>(R.id.tvOK).setOnClickListener(if (isTip) tipClickListener(edtAdd, dialog) else locationClickListener(edtAdd, dialog))
        // Cancel uses a separate dismiss listener for each dialog kind.
        dialog.findViewById<View>(R.id.tvCancel).setOnClickListener(
            if (isTip) AddDialogDismissListener(dialog) else AddLocationDialogDismissListener(dialog))
        dialog.show()
    }

    /**
     * Public, so code outside this class can show a message in a one-button dialog with the admin
     * title.
     */
    fun showErrorMsg(msg: String) {
        val dialog = newDialog(R.layout.dialog_ok)
        dialog.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.admin)
        dialog.findViewById<TextView>(R.id.tvAreYouSure).text = msg
        dialog.findViewById<View>(R.id.tvOK).setOnClickListener(ErrorMsgDismissListener(dialog))
        dialog.show()
    }

    private fun showChangeVehicleDialog() {
        val order = selectedOrder ?: return
        val dialog = newDialog(R.layout.dialog_change_vehicle)
        dialog.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.vehicle_type)
        dialog.findViewById<View>(R.id.tvChangeVehicleFare).visibility = View.GONE
        dialog.findViewById<View>(R.id.tvManpower).visibility = View.GONE
        val rvRideType = dialog.findViewById<RecyclerView>(R.id.rvRideType)
        rvRideType.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rideTypeAdapter = RideTypeAdapter(rideTypeList, this)
        rvRideType.adapter = rideTypeAdapter
        dialog.findViewById<View>(R.id.tvNo).setOnClickListener(ChangeVehicleDialogDismissListener(dialog))
        // With no row tapped, Yes only shows a toast and keeps the dialog open.
        dialog.findViewById<View>(R.id.tvYes).setOnClickListener {
            val vehicleType = selectedVehicleType
            if (vehicleType == null) {
                Utils.showToast(this, getString(R.string.please_select_ride_type), true)
            } else {
                dialog.dismiss()
                val req = orderReq()
                req.vehicleTypeId = vehicleType.id.toString()
                callOrderChange(MyApplication.apiService!!.changeVehicleTypeV2(req))
            }
        }
        // Reset on each opening. The current vehicle is pre-marked in the list but must be tapped
        // again before Yes sends a change.
        selectedVehicleType = null
        rideTypeList.clear()
        // The dialog is shown before this list arrives, and rows appear when the adapter is
        // notified. An order without a shop sends an empty shop id.
        MyApplication.apiService!!.getRideTypeList("1", order.order_shop_type ?: "", (order.shop?.id ?: "").toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (checkResponse(result, true, false)) {
                    result.response()!!.body()!!.list?.let { list ->
                        list.forEach { it.is_selected = it.id == order.vehicle_type?.id }
                        rideTypeList.addAll(list)
                    }
                    rideTypeAdapter?.notifyDataSetChanged()
                }
            }, { it.printStackTrace() }).let { disposables.add(it) }
        dialog.show()
    }

    /** Sends a change of the order (vehicle, category, re-blast), then shows the reloaded order. */
    private fun callOrderChange(call: Observable<Result<BaseResponse>>) {
        // When offline, the change is dropped without a message.
        if (!Utils.isOnline(this)) return
        showProgress(true)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                if (checkResponse(result, true, false)) {
                    result.response()!!.body()!!.message?.let { Utils.showToast(this, it, false) }
                    // Reloads without an overlay. The new server state, and a restarted countdown
                    // when one applies, come from that reply.
                    updateDetailsPage(false)
                }
            }, { throwable ->
                showProgress(false)
                checkResponse(Result.error<BaseResponse>(throwable), true, false)
            }).let { disposables.add(it) }
    }

    private fun showReBlastDialog() {
        // Set before the dialog is built, so a reload while it is open does not open another.
        isReBlastOffered = true
        val dialog = newDialog(R.layout.dialog_cancel_reblast)
        dialog.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.sorry_about_this)
        dialog.findViewById<TextView>(R.id.tvContent).text = getString(R.string.no_rider_search_again)
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener(CancelAdminDismissListener(dialog))
        // No leads to cancellation through the same RC_CANCEL path as the cancel buttons. Close
        // only dismisses, so the offer returns only after a new countdown runs out.
        dialog.findViewById<View>(R.id.tvNo).setOnClickListener {
            dialog.dismiss()
            CancelOrderActivity.startActivity(this, selectedOrderId, RC_CANCEL)
        }
        dialog.findViewById<View>(R.id.tvYes).setOnClickListener {
            dialog.dismiss()
            // Re-blast uses its own request type but the same key rule as orderReq.
            val timestamp = DateFormatter.getTimeStamp()
            val req = ReBlastOrderReq()
            req.orderId = selectedOrderId
            req.timestamp = timestamp
            req.key = Utils.getMd5For(Prefs.userResponse?.id.toString() + selectedOrderId + timestamp + "SALT_PLACEHOLDER")
            callOrderChange(MyApplication.apiService!!.reBlastOrder(req))
        }
        dialog.show()
    }

    /** Re-order as MyOrderFragment does: a shop order first rebuilds its cart on the server. */
    private fun callReOrder(order: Order) {
        // Set to REORDER before either branch, and it stays set even if the cart call fails.
        MyApplication.sPostType = Enums.PostType.REORDER.toString()
        // An order without a shop, or with a shop id of 0 or less, skips the cart step and opens
        // the order form directly.
        if ((order.shop?.id ?: 0) <= 0) {
            AddOrderDetailsActivity.startActivity(this, order)
            return
        }
        val timestamp = DateFormatter.getTimeStamp()
        val req = ShopReq()
        req.order_id = selectedOrderId
        req.timestamp = timestamp
        req.key = Utils.getMd5For(Prefs.userResponse?.id.toString() + selectedOrderId + timestamp + "SALT_PLACEHOLDER")
        showProgress(true)
        MyApplication.apiService!!.getReOrderCartList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                // The order form opens only after the server has accepted the cart rebuild.
                if (checkResponse(result, true, false)) AddOrderDetailsActivity.startActivity(this, order)
            }, { throwable ->
                showProgress(false)
                checkResponse(Result.error<BaseResponse>(throwable), true, false)
            }).let { disposables.add(it) }
    }

    private fun callUploadImage(file: File) {
        if (!Utils.isOnline(this)) return
        showProgress(true)
        // The file goes as a part named "image" typed as JPEG, and the order id goes as a separate
        // plain body.
        val body = MultipartBody.Part.createFormData("image", file.name, RequestBody.create(MediaType.parse("image/jpeg"), file))
        MyApplication.apiService!!.ordersUploadImage(RequestBody.create(MediaType.parse("multipart/form-data"), selectedOrderId), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                if (checkResponse(result, true, false)) Utils.showToast(this, getString(R.string.photo_sent), false)
            }, { throwable ->
                showProgress(false)
                checkResponse(Result.error<BaseResponse>(throwable), true, false)
            }).let { disposables.add(it) }
    }

    private fun callAdsAPI() {
        // Layouts without an ads container skip the request entirely.
        val layout = adsLayout ?: return
        if (!Utils.isOnline(this)) return
        MyApplication.apiService!!.getAds(Enums.AdsType.ORDER_PENDING.toString(), Utils.myLatitude, Utils.myLongitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val ads = result.response()?.body()?.ads
                // Old banners are removed first, so repeated calls do not stack images.
                layout.removeAllViews()
                // The container is shown only when the check passes and an ad exists. The image
                // view is still built whenever an ad exists.
                layout.visibility = if (checkResponse(result, false, false) && ads != null) View.VISIBLE else View.GONE
                if (ads != null) {
                    val ivAd = ImageView(this)
                    ivAd.setOnClickListener { CommonUtils.callAdsClickAPI(this, ads) }
                    layout.addView(ivAd)
                    ImageSetter.loadBannerImageHome(this, ads.image, R.mipmap.placeholder_315, 0, 0, ivAd)
                }
            }, { it.printStackTrace() }).let { disposables.add(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cropped file is uploaded only if it exists on disk.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val file = File(CropImage.getActivityResult(data).uri.path!!)
            if (file.exists()) callUploadImage(file)
        } else if (requestCode == RC_CANCEL && resultCode == Activity.RESULT_OK) {
            // A completed cancel is passed on to this screen's caller, and the screen closes.
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == RC_CHANGE_CAT && resultCode == Activity.RESULT_OK) {
            // The picked category arrives as "DATA". Its id and type go to the server through
            // callOrderChange, which then reloads the order.
            data?.getParcelableExtra<HomeCategory>("DATA")?.let {
                val req = orderReq()
                req.shopMasterCategoryId = it.id.toString()
                req.category = it.type
                callOrderChange(MyApplication.apiService!!.changeVehicleTypeV2(req))
            }
        }
    }

    override fun onDestroy() {
        // Clearing first keeps pending replies from reaching views of a destroyed screen. The
        // timer and runnable are stopped so nothing fires afterwards.
        disposables.clear()
        countDownTimer?.cancel()
        tvRemainTime.removeCallbacks(reBlastRunnable)
        super.onDestroy()
    }
}
