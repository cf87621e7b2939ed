/*
 * Loads one order by its id and fills the screen from it: the header, a fare breakdown whose
 * optional rows hide unless their amount is above zero, the rider card, and a stop list that puts
 * the pickup first and then the order's destinations. The map arrives on its own schedule, so both
 * setOrderData and onMapReady try to centre it, and only the one that runs after both the map and
 * the order exist has an effect. Every Rx subscription goes into one CompositeDisposable, which is
 * cleared in onDestroy. Marking the order completed, or a cancel that comes back with RESULT_OK,
 * sets RESULT_OK for the caller and reloads the details.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.location.LocationTrack
import com.brarenor.adapters.PickDropOrderAdapter
import com.brarenor.adapters.ViewHolderListAdapter
import com.brarenor.model.MoreAboutRider
import com.brarenor.model.Order
import com.brarenor.model.PickDrop
import com.brarenor.model.request.OrderReq
import com.brarenor.utils.CommonUtils
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.viewholder.MoreAboutRiderVH
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

/**
 * Details of an accepted, completed or cancelled order: stops, fare, rider (live location and
 * ETA while in progress), and the links to timeline, chat, call, cancel, complain and invoice.
 */
class OrderDetailsActivity : BaseActivity(), View.OnClickListener, OnMapReadyCallback {

    /**
     * Read from the "id" extra in onCreate and empty when that extra is missing; it goes into
     * every order request and every screen launched from here.
     */
    private var selectedOrderId: String = ""
    /**
     * Stays null until the first successful details load, so each click branch that reads it
     * checks for null first.
     */
    private var selectedOrder: Order? = null
    /**
     * Null until onMapReady, and showOnMap does nothing while it is null.
     */
    private var mMap: GoogleMap? = null
    /**
     * Created in onCreate and stopped in onDestroy, so it must not be touched before onCreate.
     */
    private lateinit var locationTracker: LocationTracker
    /**
     * Shared by reference with PickDropOrderAdapter; setOrderData refills this same list and
     * notifies the adapter, so it must never be reassigned.
     */
    private val stopList = ArrayList<PickDrop>()
    /**
     * Shared by reference with the rider-info adapter and refilled in place by
     * callMoreAboutRiderAPI.
     */
    private val moreAboutRiderList = ArrayList<MoreAboutRider>()
    /**
     * Holds every network subscription so that onDestroy can cancel callbacks that would otherwise
     * write to views of a finished screen.
     */
    private val disposables = CompositeDisposable()

    private lateinit var tvOrderId: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvDeliveryStatus: TextView
    private lateinit var tvOrderDetails: TextView
    private lateinit var tvName: TextView
    private lateinit var tvVehicleNumber: TextView
    private lateinit var edtVehicleType: TextView
    private lateinit var edtManpower: TextView
    private lateinit var tvTotalKM: TextView
    private lateinit var tvDeliveryFare: TextView
    private lateinit var tvTip: TextView
    private lateinit var tvPromoDiscount: TextView
    private lateinit var tvItemPrices: TextView
    private lateinit var tvTransactionFee: TextView
    private lateinit var tvTotalFare: TextView
    private lateinit var tvPaymentMode: TextView
    private lateinit var tvReceived: TextView
    private lateinit var tvRiderStatus: TextView
    private lateinit var tvRiderStatusMessage: TextView
    private lateinit var tvOrderComplete: TextView
    private lateinit var tvCancelOrder: TextView
    private lateinit var tvViewInvoice: TextView
    private lateinit var imgUser: ImageView
    private lateinit var ivVehicleType: ImageView
    private lateinit var ivSignature: ImageView
    private lateinit var ivInfoPoints: ImageView
    private lateinit var llRider: LinearLayout
    private lateinit var llSend: LinearLayout
    private lateinit var llComplain: LinearLayout
    private lateinit var llItemPrices: LinearLayout
    private lateinit var llLoyaltyPoints: LinearLayout
    private lateinit var llTransactionFee: LinearLayout
    private lateinit var llRaining: LinearLayout
    private lateinit var llSignUser: LinearLayout
    private lateinit var adsLayout: LinearLayout
    private lateinit var moreAboutRiderLayout: LinearLayout
    private lateinit var rlTip: View
    private lateinit var rlPromoDiscount: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var moreAboutRiderRecyclerView: RecyclerView

    companion object {
        /**
         * Request code for CancelOrderActivity; onActivityResult reloads only for this code
         * combined with RESULT_OK.
         */
        private const val RC_CANCEL = 101

        /**
         * Launches for a result so the caller receives RESULT_OK whenever this screen marks the
         * order completed or sees it cancelled.
         */
        fun startActivity(activity: BaseActivity, orderId: String, requestCode: Int) {
            val intent = Intent(activity, OrderDetailsActivity::class.java)
            intent.putExtra("id", orderId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_order_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedOrderId = intent.getStringExtra("id") ?: ""
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.order_details))
        setScreenName(getString(R.string.order_details))
        initView()
        // initView must already have run at this point because the API callbacks started below
        // write straight into the lateinit views; getMapAsync later calls onMapReady.
        locationTracker = LocationTracker(this)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)
        callOrderDetailsAPI()
        callAdsAPI()
    }

    private fun initView() {
        tvOrderId = findViewById(R.id.tvOrderId)
        tvDate = findViewById(R.id.tvDate)
        tvStatus = findViewById(R.id.tvStatus)
        tvDeliveryStatus = findViewById(R.id.tvDeliveryStatus)
        tvOrderDetails = findViewById(R.id.tvOrderDetails)
        tvName = findViewById(R.id.tvName)
        tvVehicleNumber = findViewById(R.id.tvVehicleNumber)
        edtVehicleType = findViewById(R.id.edtVehicleType)
        edtManpower = findViewById(R.id.edtManpower)
        tvTotalKM = findViewById(R.id.tvTotalKM)
        tvDeliveryFare = findViewById(R.id.tvDeliveryFare)
        tvTip = findViewById(R.id.tvTip)
        tvPromoDiscount = findViewById(R.id.tvPromoDiscount)
        tvItemPrices = findViewById(R.id.tvItemPrices)
        tvTransactionFee = findViewById(R.id.tvTransactionFee)
        tvTotalFare = findViewById(R.id.tvTotalFare)
        tvPaymentMode = findViewById(R.id.tvPaymentMode)
        tvReceived = findViewById(R.id.tvReceived)
        tvRiderStatus = findViewById(R.id.tvRiderStatus)
        tvRiderStatusMessage = findViewById(R.id.tvRiderStatusMessage)
        tvOrderComplete = findViewById(R.id.tvOrderComplete)
        tvCancelOrder = findViewById(R.id.tvCancelOrder)
        tvViewInvoice = findViewById(R.id.tvViewInvoice)
        imgUser = findViewById(R.id.imgUser)
        ivVehicleType = findViewById(R.id.ivVehicleType)
        ivSignature = findViewById(R.id.ivSignature)
        ivInfoPoints = findViewById(R.id.ivInfoPoints)
        llRider = findViewById(R.id.llRider)
        llSend = findViewById(R.id.llSend)
        llComplain = findViewById(R.id.llComplain)
        llItemPrices = findViewById(R.id.llItemPrices)
        llLoyaltyPoints = findViewById(R.id.llLoyaltyPoints)
        llTransactionFee = findViewById(R.id.llTransactionFee)
        llRaining = findViewById(R.id.llRaining)
        llSignUser = findViewById(R.id.llSignUser)
        adsLayout = findViewById(R.id.adsLayout)
        moreAboutRiderLayout = findViewById(R.id.moreAboutRiderLayout)
        rlTip = findViewById(R.id.rlTip)
        rlPromoDiscount = findViewById(R.id.rlPromoDiscount)
        recyclerView = findViewById(R.id.recyclerView)
        moreAboutRiderRecyclerView = findViewById(R.id.moreAboutRiderRecyclerView)
        // Both lists use WrapContentLinearLayoutManager with nested scrolling turned off, so the
        // rows take their full height inside the page's own scrolling.
        recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        recyclerView.adapter = PickDropOrderAdapter(stopList, this)
        recyclerView.isNestedScrollingEnabled = false
        moreAboutRiderRecyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        moreAboutRiderRecyclerView.adapter = ViewHolderListAdapter(moreAboutRiderList, R.layout.item_more_about_rider) { MoreAboutRiderVH(it) }
        moreAboutRiderRecyclerView.isNestedScrollingEnabled = false
        // A single listener handles all these ids, and onClick dispatches on the view id.
        for (id in intArrayOf(R.id.ivCall, R.id.callCardView, R.id.ivChat, R.id.chatCardView, R.id.ivGPS, R.id.ivInfoPoints,
                R.id.tvOrderTimeline, R.id.tvComplain, R.id.tvCancelOrder, R.id.tvOrderComplete, R.id.tvViewInvoice, R.id.btnSendPoints)) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        val order = selectedOrder
        // order is a snapshot of selectedOrder, so branches that need order data do nothing until
        // details have loaded.
        when (v!!.id) {
            R.id.btnRetry -> callOrderDetailsAPI()
            R.id.tvOrderTimeline -> OrderTimeLineActivity.startActivity(this, selectedOrderId)
            R.id.tvComplain -> ComplainActivity.startActivity(this, selectedOrderId, 0)
            R.id.tvCancelOrder -> CancelOrderActivity.startActivity(this, selectedOrderId, RC_CANCEL)
            R.id.tvOrderComplete -> showOrderCompleteDialog()
            R.id.ivInfoPoints -> shoInfo()
            // Asks for a location and shows the settings alert when none can be obtained, but
            // requests the rider position either way.
            R.id.ivGPS -> {
                locationTracker.getLocation()
                if (!locationTracker.canGetLocation()) locationTracker.showSettingsAlert()
                callDriverLocationAPI()
            }
            // The invoice opens only when a URL is present, which matches the check that hides the
            // link in setOrderData.
            R.id.tvViewInvoice -> if (!order?.invoice_url.isNullOrEmpty())
                WebActivity.startActivity(this, getString(R.string.invoice), order!!.invoice_url!!)
            // The dial string joins country code and number with no separator, for example "+1"
            // and "2025550100" give "tel:+12025550100".
            R.id.ivCall, R.id.callCardView -> if (!order?.rider?.mobile.isNullOrEmpty())
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order!!.rider!!.mobile_country_code + order.rider!!.mobile)))
            R.id.ivChat, R.id.chatCardView -> if (order?.rider != null)
                ChatActivity.startActivity(this, selectedOrderId, Utils.getFullName(order.rider), order.rider!!.id.toString())
            R.id.btnSendPoints -> if (order?.rider != null) SendPointActivity.startActivity(this, order.rider!!, "", selectedOrderId)
        }
    }

    /**
     * Builds the signed request shared by the details, location, ETA and completion calls. The key
     * is the MD5 of user id, order id, timestamp and a fixed salt in that order. Each call takes a
     * fresh timestamp, so every request carries its own key. If no user is stored, id.toString()
     * gives the text "null".
     */
    private fun orderReq(): OrderReq {
        val userId = Prefs.userResponse?.id.toString()
        val timestamp = DateFormatter.getTimeStamp()
        val req = OrderReq()
        req.orderId = selectedOrderId
        req.userId = userId
        req.timestamp = timestamp
        req.key = Utils.getMd5For(userId + selectedOrderId + timestamp + "SALT_PLACEHOLDER")
        return req
    }

    private fun callOrderDetailsAPI() {
        if (!Utils.isOnline(this)) {
            showNoInternet(true)
            return
        }
        showNoInternet(false)
        showProgress(true)
        val req = orderReq()
        // Only the details request sets the order source; the other calls send orderReq() as it
        // is.
        req.orderSource = "APP"
        MyApplication.apiService!!.ordersDetails(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                val order = result.response()?.body()?.result
                // The screen is filled only when the response passes checkResponse and actually
                // contains an order; an error code of 599 instead shows the no-internet view.
                if (checkResponse(result, true, false) && order != null) {
                    setOrderData(order)
                } else if (getErrorCode(result.error()) == 599.toString()) {
                    showNoInternet(true)
                }
            }, { throwable ->
                showProgress(false)
                // Wraps the throwable as a Result so that transport failures go through the same
                // checkResponse handling as server errors.
                checkResponse(Result.error<Order>(throwable), true, false)
            }).let { disposables.add(it) }
    }

    /**
     * Renders the whole order and stores it as selectedOrder, which click handlers, onMapReady and
     * shoInfo read later. It may run again after completion or cancel and then resets the stop
     * list and map.
     */
    private fun setOrderData(order: Order) {
        selectedOrder = order
        val status = order.status ?: ""
        tvOrderId.text = String.format(getString(R.string.order_id_hash), order.order_no ?: "-")
        // Converts the server's yyyy-MM-dd HH:mm:ss pickup time into the display pattern; an empty
        // time leaves the date blank.
        tvDate.text = if (order.pickup_time.isNullOrEmpty()) "" else DateFormatter.getFormattedDate(
            DateFormatter.yyyy_mm_dd_HH_mm_ss, order.pickup_time!!, DateFormatter.dd_MMM_yyyy_at_str)
        // Any status other than the three listed, including every cancel variant, is shown as
        // cancelled.
        tvStatus.text = getString(when (status) {
            Enums.OrderStatus.COMPLETED.toString() -> R.string.completed
            Enums.OrderStatus.IN_PROGRESS.toString() -> R.string.in_progress
            Enums.OrderStatus.PENDING.toString() -> R.string.pending
            else -> R.string.cancelled
        })
        tvDeliveryStatus.text = order.shop_master_category?.name ?: ""
        tvOrderDetails.text = order.description ?: ""
        edtVehicleType.text = order.vehicle_type?.name ?: ""
        ImageSetter.loadImage(this, order.vehicle_type?.selected_small_image ?: "", R.mipmap.placeholder_32, ivVehicleType)
        // Counts 1 to 3 pick their own text; 0, null or any other count shows the driver-only
        // text.
        edtManpower.text = getString(when (order.manpower_count) {
            1 -> R.string.manpower_driver_1
            2 -> R.string.manpower_driver_2
            3 -> R.string.manpower_driver_3
            else -> R.string.manpower_driver_only
        })
        tvTotalKM.text = String.format(getString(R.string.value_km), Utils.getFormatted(order.distance ?: 0.0))
        tvDeliveryFare.text = price(order.sub_total)
        // tip arrives as text; a value that is not numeric becomes 0, which hides the row, and
        // price then formats it as 0.
        rlTip.visibility = if ((order.tip?.toDoubleOrNull() ?: 0.0) > 0) View.VISIBLE else View.GONE
        tvTip.text = price(order.tip?.toDoubleOrNull())
        rlPromoDiscount.visibility = if ((order.discounted_amount ?: 0.0) > 0) View.VISIBLE else View.GONE
        // The discount is shown with a leading minus, so a discount of 5.0 displays as "- "
        // followed by the formatted 5.0.
        tvPromoDiscount.text = "- " + price(order.discounted_amount)
        llItemPrices.visibility = if ((order.items_total_amount ?: 0.0) > 0) View.VISIBLE else View.GONE
        tvItemPrices.text = price(order.items_total_amount)
        llTransactionFee.visibility = if ((order.online_transaction_fee ?: 0.0) > 0) View.VISIBLE else View.GONE
        tvTransactionFee.text = price(order.online_transaction_fee)
        llLoyaltyPoints.visibility = if ((order.loyalty_points ?: 0.0) > 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvLoyaltyPoints).text = Utils.getFormatted(order.loyalty_points ?: 0.0)
        // The raining row shows only when is_raining equals the Y enum text.
        llRaining.visibility = if (order.is_raining == Enums.Type.Y.toString()) View.VISIBLE else View.GONE
        tvTotalFare.text = price(order.total_amount)
        tvPaymentMode.text = order.payment_mode ?: ""
        tvReceived.text = order.payment_status ?: ""
        tvViewInvoice.visibility = if (order.invoice_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        llSignUser.visibility = if (order.signature_image.isNullOrEmpty()) View.GONE else View.VISIBLE
        ImageSetter.loadImage(order.signature_image ?: "", ivSignature)
        val rider = order.rider
        llRider.visibility = if (rider != null) View.VISIBLE else View.GONE
        llSend.visibility = if (rider != null) View.VISIBLE else View.GONE
        if (rider != null) {
            tvName.text = Utils.getFullName(rider)
            tvVehicleNumber.text = rider.vehicle_number ?: ""
            ImageSetter.loadRoundedImage(this, rider.image, R.drawable.ic_profile_placeholder_small, imgUser)
            // Copies the label already set on tvStatus, so it has to come after that assignment.
            tvRiderStatus.text = tvStatus.text
            callMoreAboutRiderAPI()
        }
        // Cancel is offered only when the server sets can_cancel to Y, and not on the basis of
        // status.
        tvCancelOrder.visibility = if (order.can_cancel == Enums.Type.Y.toString()) View.VISIBLE else View.GONE
        // Completion is offered only for an in-progress order that the customer has not already
        // marked as completed.
        tvOrderComplete.visibility = if (status == Enums.OrderStatus.IN_PROGRESS.toString()
            && order.is_completed_by_customer != Enums.Type.Y.toString()) View.VISIBLE else View.GONE
        // The pickup is turned into a PickDrop through its dropoff fields, with the sender as
        // recipient, so the adapter renders every stop the same way; an order with two
        // destinations gives three rows.
        stopList.clear()
        val pickup = PickDrop()
        pickup.dropoff_address = order.pickup_address
        pickup.dropoff_lat = order.pickup_lat
        pickup.dropoff_long = order.pickup_long
        pickup.landmark = order.pickup_landmark
        pickup.recipient_name = order.sender_name
        pickup.recipient_phone_number = order.sender_phone_number
        stopList.add(pickup)
        order.destinations?.let { stopList.addAll(it) }
        recyclerView.adapter?.notifyDataSetChanged()
        // Admin cancellation and the other cancel statuses (AUTO_CENCELED as spelled) each open a
        // different dialog on every load.
        if (status == Enums.OrderStatus.CANCELED_BY_ADMIN.toString()) showAdministratorCancel()
        else if (status == Enums.OrderStatus.CANCELLED.toString() || status == Enums.OrderStatus.AUTO_CENCELED.toString()) showOrderCancelDialog()
        // An in-progress order with a rider asks for the rider's live position; every other order
        // centres on the pickup without a marker.
        if (status == Enums.OrderStatus.IN_PROGRESS.toString() && rider != null) callDriverLocationAPI()
        else showOnMap(order.pickup_lat, order.pickup_long, null)
    }

    /**
     * Null amounts format as 0 inside the menu_price pattern.
     */
    private fun price(value: Double?): String =
        String.format(getString(R.string.menu_price), Utils.getFormattedNew(value ?: 0.0))

    private fun callMoreAboutRiderAPI() {
        MyApplication.apiService!!.getMoreAboutRiderList(selectedOrderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                moreAboutRiderList.clear()
                // The list is cleared before the check, so a failed response empties it and hides
                // the whole section.
                if (checkResponse(result, false, false)) result.response()!!.body()!!.list?.let { moreAboutRiderList.addAll(it) }
                moreAboutRiderLayout.visibility = if (moreAboutRiderList.isEmpty()) View.GONE else View.VISIBLE
                moreAboutRiderRecyclerView.adapter?.notifyDataSetChanged()
            }, { it.printStackTrace() }).let { disposables.add(it) }
    }

    /** Rider's live position on the map, then the rider's ETA under the status. */
    private fun callDriverLocationAPI() {
        if (!Utils.isOnline(this) || selectedOrder?.rider == null) return
        MyApplication.apiService!!.getOrdersDriverLocation(orderReq())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val rider = result.response()?.body()?.result
                // The marker is titled with the rider's full name, which also makes showOnMap add
                // the rider icon.
                if (checkResponse(result, false, false) && rider != null) showOnMap(rider.latitude, rider.longitude, Utils.getFullName(rider))
            }, { it.printStackTrace() }).let { disposables.add(it) }
        MyApplication.apiService!!.getOrdersDriverEta(orderReq())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (checkResponse(result, false, false)) tvRiderStatusMessage.text = result.response()!!.body()!!.result?.eta ?: ""
            }, { it.printStackTrace() }).let { disposables.add(it) }
    }

    /**
     * Clears every marker before drawing, so at most one rider marker is on the map. A null name
     * only moves the camera to zoom 15, and nothing happens until the map and both coordinates
     * exist.
     */
    private fun showOnMap(lat: Double?, lng: Double?, riderName: String?) {
        if (mMap == null || lat == null || lng == null) return
        val latLng = LatLng(lat, lng)
        mMap!!.clear()
        if (riderName != null) mMap!!.addMarker(MarkerOptions().position(latLng).title(riderName)
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_rider)))
        mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    /**
     * When the order loaded first, this centres on its pickup with no marker, even for an
     * in-progress order whose rider position came back before the map was ready.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap
        mMap?.uiSettings?.isMapToolbarEnabled = false
        selectedOrder?.let { showOnMap(it.pickup_lat, it.pickup_long, null) }
    }

    /**
     * Requests an order-status ad for the stored device coordinates, and skips the request
     * entirely when offline.
     */
    private fun callAdsAPI() {
        if (!Utils.isOnline(this)) return
        MyApplication.apiService!!.getAds(Enums.AdsType.ORDER_STATUS.toString(), Utils.myLatitude, Utils.myLongitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val ads = result.response()?.body()?.ads
                adsLayout.removeAllViews()
                // The ad view is added whenever ads is present, but the layout stays hidden unless
                // checkResponse also passes.
                adsLayout.visibility = if (checkResponse(result, false, false) && ads != null) View.VISIBLE else View.GONE
                if (ads != null) {
                    val ivAd = ImageView(this)
                    ivAd.setOnClickListener { CommonUtils.callAdsClickAPI(this, ads) }
                    adsLayout.addView(ivAd)
                    ImageSetter.loadBannerImageHome(this, ads.image, R.mipmap.placeholder_315, 0, 0, ivAd)
                }
            }, { it.printStackTrace() }).let { disposables.add(it) }
    }

    /**
     * Shared setup for every dialog here: themed, with no title and a transparent window, so the
     * layout draws its own frame.
     */
    private fun newDialog(layout: Int): Dialog {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(layout)
        return dialog
    }

    /**
     * Completion is confirmed first; Yes dismisses the dialog and then sends the request, and No
     * only dismisses it.
     */
    private fun showOrderCompleteDialog() {
        val dialog = newDialog(R.layout.dialog_order_complete)
        dialog.findViewById<TextView>(R.id.tv_title).text = getString(R.string.order_completed)
        dialog.findViewById<TextView>(R.id.tvAreYouSure).text = getString(R.string.mark_order_as_completed)
        dialog.findViewById<View>(R.id.tvNo).setOnClickListener(OrderDetailsShowOrderCompleteDialogDismissListener(dialog))
        dialog.findViewById<View>(R.id.tvYes).setOnClickListener {
            dialog.dismiss()
            callMarkAsCompletedAPI()
        }
        dialog.show()
    }

    /**
     * Returns silently when offline, with no progress shown. On success it flags RESULT_OK for the
     * caller and reloads, which hides the complete button once the server reports the order as
     * completed by the customer.
     */
    private fun callMarkAsCompletedAPI() {
        if (!Utils.isOnline(this)) return
        showProgress(true)
        MyApplication.apiService!!.customersMarkAsCompleted(orderReq())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                if (checkResponse(result, true, false)) {
                    setResult(Activity.RESULT_OK)
                    callOrderDetailsAPI()
                }
            }, { throwable ->
                showProgress(false)
                checkResponse(Result.error<Order>(throwable), true, false)
            }).let { disposables.add(it) }
    }

    /**
     * Shows the loyalty points from the loaded order, or 0 before any order has loaded, and both
     * the button and the close icon dismiss it.
     */
    private fun shoInfo() {
        val dialog = newDialog(R.layout.dialog_info)
        dialog.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.loyalty_points)
        dialog.findViewById<TextView>(R.id.tvContent).text = String.format(
            getString(R.string.you_will_earn_value_brarenor_loyalty_points), Utils.getFormatted(selectedOrder?.loyalty_points ?: 0.0))
        dialog.findViewById<TextView>(R.id.tvButton).text = getString(R.string.ok)
        dialog.findViewById<View>(R.id.tvButton).setOnClickListener(OrderDetailsShoInfoDismissListener(dialog))
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener(OrderDetailsShoInfoDismissListener(dialog))
        dialog.show()
    }

    /**
     * Shown for customer and automatic cancellations, with only an OK button to dismiss it.
     */
    private fun showOrderCancelDialog() {
        val dialog = newDialog(R.layout.dialog_ok)
        dialog.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.admin)
        dialog.findViewById<TextView>(R.id.tvAreYouSure).text = getString(R.string.cancelled)
        dialog.findViewById<View>(R.id.tvOK).setOnClickListener(OrderDetailsShowOrderCancelDialogDismissListener(dialog))
        dialog.show()
    }

    /**
     * Shown for admin cancellation together with the support number, and dismissed only through
     * the close icon.
     */
    private fun showAdministratorCancel() {
        val dialog = newDialog(R.layout.dialog_admin_order_cancel)
        dialog.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.admin)
        dialog.findViewById<TextView>(R.id.tvContent).text = getString(R.string.cancelled)
        dialog.findViewById<TextView>(R.id.tvNumber).text = getString(R.string.support_no)
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener(OrderDetailsShowAdministratorCancelAdminDismissListener(dialog))
        dialog.show()
    }

    /**
     * Reacts only to RC_CANCEL with RESULT_OK, passing the result on and reloading to show the
     * cancelled state; the complaint launch uses request code 0 and is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_CANCEL && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            callOrderDetailsAPI()
        }
    }

    /**
     * Subscriptions are cleared before the tracker stops and before super, so no pending callback
     * reaches views that are being torn down.
     */
    override fun onDestroy() {
        disposables.clear()
        locationTracker.stop()
        super.onDestroy()
    }

    /**
     * Supplies the click listener for the location settings alert that the GPS button can show.
     */
    class LocationTracker(mContext: Context) : LocationTrack(mContext) {
        override fun settingsListener(): DialogInterface.OnClickListener = OrderDetailsSettingsAlertClickListener(this)
    }
}
