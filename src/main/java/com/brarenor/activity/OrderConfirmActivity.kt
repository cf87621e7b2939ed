/*
 * Runs the waiting screen shown right after an order is placed, polling the server through
 * checkOrderAccepted until a rider is assigned, the order is cancelled or deleted, or the
 * screening window runs out. Polls come from a TimeManager tagged 101, from a local
 * "PUSH_NOTIFICATION" broadcast and from a call delayed 3 seconds in onCreate. Each reply that
 * carries an order restarts the countdown bar, and each successful reply refreshes the nearby
 * rider markers. A second TimeManager tagged 102 rotates the facts. Every path that opens an order
 * details screen first checks isPause and checkGo, then sets checkGo and finishes.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.brarenor.R
import com.brarenor.model.Facts
import com.brarenor.model.Order
import com.brarenor.model.UserResponse
import com.brarenor.model.VehicleType
import com.brarenor.model.request.NearByReq
import com.brarenor.model.request.OrderCommonReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.DemoClicksManager
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.TimeManager
import com.brarenor.utils.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

import smartdevelop.ir.eram.showcaseviewlib.GuideView

/**
 * Implements OnMapReadyCallback for the rider map and TimeManager.OnTimeChanger, so both timers
 * report back through onTimerTick and onTimerFinish, where they are told apart by their type tag,
 * 101 or 102.
 */
class OrderConfirmActivity : BaseActivity(), View.OnClickListener, OnMapReadyCallback, TimeManager.OnTimeChanger {
    /**
     * Set from each polled order. fillData uses its id to filter nearby riders, and it stays null
     * until the first successful poll, so earlier rider fetches carry no vehicle filter.
     */
    var selectedVehicleType: VehicleType? = null
    private var rlProgress: RelativeLayout? = null
    private var progressBar: ProgressBar? = null
    private var tvRemainTime: TextView? = null
    private var tvErrorTimer: TextView? = null
    private lateinit var rlOverlay: RelativeLayout
    private lateinit var tvDidYouKnow: TextView
    private var selectedOrder: Order? = null
    private var mMap: GoogleMap? = null
    private lateinit var ivScooter: ImageView
    private lateinit var ivSmoke: ImageView
    /**
     * Grows by 5 on every polling tick and is compared against Prefs.screeningTiming * 25 - 5 to
     * decide when polling stops. It is never reset, so a newly built polling timer continues from
     * the current value.
     */
    private var radius: Int = 0
    private var myCountDownTimer: MyCountDownTimer? = null
    private var hasRider = false
    private lateinit var tvNameProfile: TextView
    private lateinit var tvOrderId: TextView
    private lateinit var tvSearching: TextView
    private lateinit var tvViewScheduledOrder: TextView
    private lateinit var tvSave: TextView


    /**
     * Both are read again in onCreate. onMapReady and getLocation unwrap them with !!, so
     * MyApplication must hold the latest order's coordinates before this screen starts.
     */
    private var latitude: Double? = MyApplication.latestOrderLat
    private var longitude: Double? = MyApplication.latestOrderLng
    /**
     * One-shot guard that becomes true the first time the screen navigates to an order details
     * screen, so later polls or ticks cannot open it again.
     */
    private var checkGo: Boolean? = false
    /**
     * True between onPause and onResume; every navigation branch is skipped while it is set.
     */
    private var isPause: Boolean? = false
    private val factsList = ArrayList<Facts>()
    private var timeManager: TimeManager? = null
    private var timeManagerDidYouKnow: TimeManager? = null
    private var rideLaterMinTime: String = ""
    private var rideLaterMaxTime: String = ""
    private val nearByRider = ArrayList<UserResponse>()
    /**
     * Camera target of the last rider fetch. A value of 0.0 for both means no fetch has happened
     * yet, which makes the first camera idle call fetch.
     */
    private var lastLat: Double = 0.0
    private var lastLng: Double = 0.0

    /**
     * Pending-order window in minutes for the countdown bar and the error text. It starts from
     * Prefs.screeningTiming in onCreate and is replaced by the order's vehicle type
     * pending_order_max_time when that is present.
     */
    private var timerMinMax: Int? = 7
    /**
     * Milliseconds the order has already spent, computed in setPendingTimer from server dates.
     */
    private var timeDiffInMill: Long? = 0L

    private var lblWaitingTag: TextView? = null
    /**
     * Built in onCreate and registered in onResume, so it must exist before the first onResume;
     * the !! in onResume and onPause relies on that order.
     */
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null

    override fun getLayoutRes() = R.layout.activity_confirm_order

    /**
     * The order here matters: views are bound in initView before the map, scooter and facts code
     * touch them, and the receiver is built before onResume registers it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        latitude = MyApplication.latestOrderLat
        longitude = MyApplication.latestOrderLng
        timerMinMax = Prefs.screeningTiming

        setToolBar("")
        setScreenName(getString(R.string.confirm_order))
        initView()
        initClick()
        // Requires the layout to hold a SupportMapFragment with id map; the !! throws otherwise.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        startScooter()
        callFactsListAPI()

        // The guide shows only while DemoClicksManager has no click stored under this class name,
        // and any exception from it is swallowed.
        if (!DemoClicksManager.isClicked(OrderConfirmActivity::class.java.simpleName)) {
            try {
                showDemo()
            } catch (e: Exception) {

            }
        }

        // A local "PUSH_NOTIFICATION" broadcast triggers an immediate poll instead of waiting for
        // the next timer tick.
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "PUSH_NOTIFICATION") {
                    callDeleteOrderAPI(Prefs.latestOrderId)
                }
            }
        }
        // The first poll runs 3 seconds after creation, independent of the type 101 timer.
        Handler(Looper.getMainLooper()).postDelayed({
            callDeleteOrderAPI(Prefs.latestOrderId)
        }, 3000)
    }

    /**
     * Toolbar up sets Prefs.isPlaceOrderJust like the other exits, but unlike onBackPressed it
     * leaves recurringOrderId as it is.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                Prefs.isPlaceOrderJust = true
                finish()
                super.onOptionsItemSelected(item)
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun initView() {
        lblWaitingTag = findViewById(R.id.lblWaitingTag)
        tvErrorTimer = findViewById(R.id.tvErrorTimer)
        // The initial text uses 7 until setPendingTimer replaces it with timerMinMax or with the
        // merchant-wait text.
        tvErrorTimer!!.text = String.format(getString(R.string.it_might_take_up_to_7_minutes_for_a_partner_to_be_assigned), "7")

        rlProgress = findViewById(R.id.rlProgress)
        rlProgress!!.visibility = View.GONE
        progressBar = findViewById(R.id.progressbar)
        tvRemainTime = findViewById(R.id.tvRemainTime)
        tvSearching = findViewById(R.id.tvSearching)
        tvDidYouKnow = findViewById(R.id.tvDidYouKnow)
        rlOverlay = findViewById(R.id.rlOverlay)

        tvViewScheduledOrder = findViewById(R.id.tvViewScheduledOrder)
        tvSave = findViewById(R.id.tvSave)
        tvOrderId = findViewById(R.id.tvOrderId)
        tvNameProfile = findViewById<View>(R.id.tvNameProfile) as TextView
        // Prefs.userResponse must be non-null here; the !! throws otherwise.
        tvNameProfile.text = String.format(getString(R.string.thanks_john),
                Prefs.userResponse!!.first_name)
        tvOrderId.text = Prefs.latestOrderId
        tvSearching.text = getString(R.string.searching_for_roadies)
        // The link to scheduled orders is shown only when a caller set the companion
        // recurringOrderId before starting this screen.
        tvViewScheduledOrder.visibility = if (recurringOrderId.isNullOrEmpty()) View.GONE else View.VISIBLE

    }

    private fun initClick() {
        tvViewScheduledOrder.setOnClickListener(this)
        tvSave.setOnClickListener(this)
        rlOverlay.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Opens the repeat-orders list only when a recurring id exists, then closes this
            // screen either way through onBackPressed, which also clears that id.
            R.id.tvViewScheduledOrder -> {
                when {
                    !recurringOrderId.isNullOrEmpty() -> MyRepeatOrdersActivity.startActivity(this)
                }
                onBackPressed()
            }
            R.id.tvSave -> {
                onBackPressed()
            }
        }
    }

    /**
     * Every back exit marks Prefs.isPlaceOrderJust and clears the shared recurringOrderId, so the
     * next launch hides the scheduled-order link unless a caller sets the id again.
     */
    override fun onBackPressed() {
        Prefs.isPlaceOrderJust = true
        recurringOrderId = null
        super.onBackPressed()
    }

    companion object {
        /**
         * Shared across instances: callers set it before startActivity, and onBackPressed resets
         * it to null.
         */
        var recurringOrderId: String? = null
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        private const val PERM_LOCATION = 890
        private val TAG = OrderConfirmActivity::class.java.simpleName

        fun startActivity(activity: Activity) {
            val intent = Intent(activity, OrderConfirmActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Centres the map on the latest order position at once, then getLocation animates it to zoom
     * 15 a second later. The camera-idle listener registered here drives every map-based rider
     * fetch.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap
        mMap!!.uiSettings.isMyLocationButtonEnabled = true
        mMap!!.uiSettings.setAllGesturesEnabled(true)
        mMap!!.uiSettings.isMapToolbarEnabled = false
        val latLng = LatLng(latitude!!, longitude!!)
        mMap!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        getLocation()

        mMap!!.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
            override fun onCameraIdle() {
                val position = mMap!!.cameraPosition.target
                try {
                    when {
                        // A stored position counts as set unless both coordinates are at or below
                        // zero, so the first idle after start, with (0.0, 0.0), always stores the
                        // target and calls callNearByRiderListAPI. After that a fetch happens only
                        // when the camera target is more than 3000 metres from the last fetched
                        // point (Location.distanceTo returns metres); a 2 km pan, for example,
                        // keeps the markers already drawn.
                        !(lastLat <= 0 && lastLng <= 0) -> {
                            val locationA = Location("locationA")
                            locationA.latitude = lastLat
                            locationA.longitude = lastLng
                            val locationB = Location("locationA")
                            locationB.latitude = position.latitude
                            locationB.longitude = position.longitude
                            val distance = locationA.distanceTo(locationB).toDouble()
                            when {
                                distance > 3000 -> {
                                    lastLat = position.latitude
                                    lastLng = position.longitude
                                    callNearByRiderListAPI()
                                }
                            }
                        }
                        else -> {
                            lastLat = position.latitude
                            lastLng = position.longitude
                            callNearByRiderListAPI()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERM_LOCATION -> when {
                // An empty or denied result for PERM_LOCATION closes the screen; other request
                // codes fall through unchanged.
                grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED -> finish()
            }
        }
    }

    private fun getLocation() {
        // The delayed block runs later on the main looper, so mMap is checked again before the
        // camera is moved and then animated to zoom 15.
        Handler(Looper.getMainLooper()).postDelayed({
            if (mMap != null) {
                mMap!!.uiSettings.isMyLocationButtonEnabled = true
                mMap!!.uiSettings.setAllGesturesEnabled(true)
                mMap!!.uiSettings.isMapToolbarEnabled = false
                val latLng = LatLng(latitude!!, longitude!!)
                mMap!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            }
        }, 1000)
    }

    private fun startScooter() {
        ivScooter = findViewById(R.id.ivScooter)
        ivSmoke = findViewById(R.id.ivSmoke)
        ivSmoke.setBackgroundResource(R.drawable.anim_smoke)
        // The cast assumes anim_smoke is a frame-animation drawable, and start runs its frames.
        val frameAnimation = ivSmoke.background as AnimationDrawable
        frameAnimation.start()

        // Moves the scooter and smoke horizontally across the parent, repeating forever
        val transifier = TranslateAnimation(Animation.RELATIVE_TO_PARENT, -0.5f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f)
        transifier.duration = 2000
        transifier.repeatCount = Animation.INFINITE
        transifier.repeatMode = Animation.RESTART
        transifier.interpolator = LinearInterpolator()
        // One TranslateAnimation object is shared by both views, so the scooter and the smoke move
        // in step. Each 2-second pass goes from half a parent width left of their place to a full
        // parent width right of it.
        ivScooter.animation = transifier
        ivSmoke.animation = transifier
    }

    private fun startTimer() {
        // Type 101 routes this timer's callbacks to the polling branch. The second argument is
        // Prefs.screeningTiming minutes in milliseconds, for example 7 → 420000. onTimerFinish
        // builds a new timer when this one ends, so polling goes on until onTimerTick cancels it.
        timeManager = TimeManager(12 * 1000.toLong(), Prefs.screeningTiming.toLong() * 60 * 1000, 101)
        timeManager!!.setTimerListner(this)
        timeManager!!.start()
    }

    /**
     * Resumes the existing timers or creates them. The facts timer starts only once facts exist;
     * otherwise callFactsListAPI starts it when the list arrives. Because cancelTimer leaves
     * timeManager null, a resume after polling has stopped builds a fresh polling timer.
     */
    override fun onResume() {
        isPause = false
        super.onResume()
        if (timeManager != null) {
            timeManager!!.resume()
        } else {
            startTimer()
        }
        if (factsList.size > 0) {
            if (timeManagerDidYouKnow != null) {
                timeManagerDidYouKnow!!.resume()
            } else {
                startTimerDidYouKnow()
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver!!, IntentFilter("PUSH_NOTIFICATION"))
    }

    /**
     * Unregisters the push receiver, so broadcasts trigger polls only while the screen is in
     * front.
     */
    override fun onPause() {
        isPause = true
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver!!)
        super.onPause()
    }

    /**
     * Stops both timers and detaches this activity as their listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
        cancelTimerDidYouKnow()
    }

    /**
     * Nulling the field tells onResume that a new polling timer has to be built.
     */
    private fun cancelTimer() {
        if (timeManager != null) {
            timeManager!!.cancel()
            timeManager!!.setTimerListner(null)
            timeManager = null
        }
    }

    /**
     * Each TimeManager that ends is replaced by a fresh one of the same type, so both keep running
     * while the screen lives unless cancelled elsewhere.
     */
    override fun onTimerFinish(type: Int) {
        when (type) {
            101 -> {
                cancelTimer()
                startTimer()
            }
            102 -> {
                cancelTimerDidYouKnow()
                startTimerDidYouKnow()
            }
        }
    }

    override fun onTimerTick(type: Int) {
        when (type) {
            101 -> {
                // Polls the order state until the screening time runs out
                runOnUiThread {
                    // radius equals the number of ticks times 5, and polling continues while it
                    // stays at or below screeningTiming * 25 - 5. With screeningTiming 7 the limit
                    // is 170: ticks 1 to 34 poll, and tick 35 (radius 175) takes the else branch.
                    // This window follows Prefs.screeningTiming, not the order's timerMinMax.
                    radius += 5
                    when {
                        radius in 15..20 -> tvSearching.text = getString(R.string.searching_for_roadies)
                        radius > 20 -> tvSearching.text = getString(R.string.searching_for_roadies)
                    }
                    when {
                        radius <= (Prefs.screeningTiming * 25) - 5 -> callDeleteOrderAPI(Prefs.latestOrderId)
                        else -> {
                            // Once the window has passed, the screen moves to the pending-order
                            // details, unless it is paused or has already navigated, and the timer
                            // is cancelled either way. If it was paused, onResume builds a new
                            // timer; because radius is not reset, that timer's first tick lands
                            // here again and navigates.
                            if (!hasRider) {
                                when {
                                    !isPause!! -> when {
                                        !checkGo!! -> {
                                            checkGo = true
                                            PendingOrderDetailsActivity.startActivity(this@OrderConfirmActivity, Prefs.latestOrderId, 0)
                                            Prefs.isPlaceOrderJust = true
                                            finish()
                                        }
                                    }
                                }
                            }
                            cancelTimer()
                        }
                    }
                }
            }
            102 -> {
                // Shows a random "did you know" fact
                runOnUiThread {
                    // Math.random() is below 1, so the index normally falls in 0 until size, and
                    // the equality check resets it to 0 anyway. An empty list makes factsList[0]
                    // throw, and the try below swallows that.
                    lastPosition = try {
                        (Math.random() * factsList.size).toInt()
                    } catch (e: Exception) {
                        0
                    }
                    when {
                        lastPosition == factsList.size -> lastPosition = 0
                    }
                    try {
                        tvDidYouKnow.text = factsList[lastPosition].facts

                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun onTimerPause(type: Int) {

    }

    override fun onTimerResume(type: Int) {

    }

    /**
     * Index of the fact last shown, chosen anew on every type 102 tick.
     */
    private var lastPosition: Int = 0
    private fun startTimerDidYouKnow() {
        // Type 102 routes callbacks to the fact branch; the second argument, 10 * 10 * 1000L, is
        // 100000 ms.
        timeManagerDidYouKnow = TimeManager(10 * 1000.toLong(), 10 * 10 * 1000L, 102)
        timeManagerDidYouKnow!!.setTimerListner(this)
        timeManagerDidYouKnow!!.start()
    }

    private fun cancelTimerDidYouKnow() {
        if (timeManagerDidYouKnow != null) {
            timeManagerDidYouKnow!!.cancel()
            timeManagerDidYouKnow!!.setTimerListner(null)
            timeManagerDidYouKnow = null
        }
    }

    /**
     * API request methods
     */
    private fun callFactsListAPI() {
        // Runs only when online. Facts are appended rather than replaced, and the rotation timer
        // is started here because onResume skips it while the list is empty.
        if (Utils.isOnline(this))
            MyApplication.apiService!!.getFactsList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (checkResponse(it, false, false)) {
                            val response = it?.response()?.body()
                            if (!response?.list.isNullOrEmpty()) {
                                factsList.addAll(response!!.list!!)
                                if (timeManagerDidYouKnow != null) {
                                    timeManagerDidYouKnow!!.resume()
                                }
                                startTimerDidYouKnow()
                            }
                        }
                    }, {
                        // Stream errors are wrapped with Result.error so that checkResponse
                        // handles them like a failed reply.
                        checkResponse(Result.error(it), true, false)
                    })
    }

    /**
     * Posts a checkOrderAccepted request for the given order and reacts to the state in the reply.
     * It needs a stored user with a positive id and a connection; otherwise nothing happens.
     */
    private fun callDeleteOrderAPI(orderId: String) {
        if (Prefs.userResponse != null && Prefs.userResponse!!.id!! > 0) {
            if (Utils.isOnline(this)) {
                showProgress(true)
                MyApplication.apiService!!.checkOrderAccepted(fillDataDelete(orderId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            showProgress(false)
                            if (checkResponse(it, false, false)) {
                                val response = it.response()
                                val result = response?.body()?.result
                                if (result != null) {
                                    selectedOrder = it.response()?.body()?.result
                                    if (selectedOrder != null) {
                                        // Each reply carrying an order restarts the countdown. The
                                        // old MyCountDownTimer is cancelled before setPendingTimer
                                        // builds a new one from the fresh server times, so only
                                        // one countdown drives the bar.
                                        if (myCountDownTimer != null) {
                                            myCountDownTimer!!.cancel()
                                            myCountDownTimer = null
                                        }
                                        // A vehicle type's pending_order_max_time replaces the
                                        // minutes used by the bar and by the error text.
                                        if (selectedOrder!!.vehicle_type != null && selectedOrder!!.vehicle_type!!.pending_order_max_time != null) {
                                            timerMinMax = selectedOrder!!.vehicle_type!!.pending_order_max_time
                                            Log.e("screeningTiming", "order details " + timerMinMax)
                                        }
                                        setPendingTimer(selectedOrder!!)
                                    }
                                    selectedVehicleType = selectedOrder!!.vehicle_type


                                    // A non-empty rider_id means a rider is set. If the order also
                                    // waits for the merchant (flag equal to Enums.Raining.Y), the
                                    // screen leaves only once is_accepted_by_merchant is Y as
                                    // well; without that wait it leaves at once.
                                    if (!selectedOrder?.rider_id.isNullOrEmpty()) {
                                        if (!selectedOrder?.is_need_to_wait_for_merchant_acceptance.isNullOrEmpty() &&
                                                selectedOrder?.is_need_to_wait_for_merchant_acceptance!! == Enums.Raining.Y.toString()) {
                                            lblWaitingTag!!.text = getString(R.string.waiting_for_merchant)
                                            if (checkMerchantOrder()) {
                                                tvErrorTimer!!.text = getString(R.string.waiting_for_merchant_des)
                                            }
                                            if (selectedOrder?.is_accepted_by_merchant != null && selectedOrder?.is_accepted_by_merchant!! == Enums.Raining.Y.toString()) {
                                                if (!isPause!!) {
                                                    when {
                                                        !checkGo!! -> {
                                                            checkGo = true
                                                            OrderDetailsActivity.startActivity(this@OrderConfirmActivity, selectedOrder?.id!!, 0)
                                                            finish()
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            lblWaitingTag!!.text = getString(R.string.looking_for_a_delivery_partner)
                                            if (!isPause!!) {
                                                when {
                                                    !checkGo!! -> {
                                                        checkGo = true
                                                        OrderDetailsActivity.startActivity(this@OrderConfirmActivity, selectedOrder?.id!!, 0)
                                                        finish()
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // With no rider, any of the four cancelled or inactive
                                        // statuses opens the order details. DELETED just closes
                                        // the screen without checking isPause or checkGo, and any
                                        // other status keeps the screen waiting.
                                        when {
                                            selectedOrder?.status == Enums.OrderStatus.CANCELLED.toString() ||
                                                    selectedOrder?.status == Enums.OrderStatus.CANCELED_BY_ADMIN.toString() ||
                                                    selectedOrder?.status == Enums.OrderStatus.INACTIVE.toString()
                                                    || selectedOrder?.status == Enums.OrderStatus.AUTO_CENCELED.toString() -> {
                                                if (!isPause!!) {
                                                    when {
                                                        !checkGo!! -> {
                                                            checkGo = true
                                                            OrderDetailsActivity.startActivity(this@OrderConfirmActivity, selectedOrder?.id!!, 0)
                                                            finish()
                                                        }
                                                    }
                                                }
                                            }
                                            selectedOrder?.status == Enums.OrderStatus.DELETED.toString() -> {
                                                finish()
                                            }
                                        }
                                    }
                                }

                            }
                            // Called after every successful emission, including replies that
                            // checkResponse rejects, so the markers refresh on each poll.
                            callNearByRiderListAPI()
                        }, {
                            showProgress(false)
                            checkResponse(Result.error(it), false, false)
                        })
            }
        }
    }

    /**
     * True only when a rider is assigned and the order waits for merchant acceptance. It picks the
     * merchant-wait text in place of the time-limit text.
     */
    private fun checkMerchantOrder(): Boolean {
        if (selectedOrder?.rider_id.isNullOrEmpty()) {
            return false
        } else {
            if (selectedOrder?.is_need_to_wait_for_merchant_acceptance != null &&
                    selectedOrder?.is_need_to_wait_for_merchant_acceptance!! == Enums.Raining.Y.toString()) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * The key is the MD5 of the user id, the order id, the timestamp and a constant suffix, joined
     * in that order; the timestamp sent in the request is the same one hashed into the key.
     * Changing the join order changes the digest.
     */
    private fun fillDataDelete(orderId: String): OrderCommonReq {
        val orderCommonReq = OrderCommonReq()
        val user_id = "" + Prefs.userResponse!!.id
        val timeStamp = DateFormatter.getTimeStamp()
        val toBeEncrypt = user_id + orderId + timeStamp + "YOUR_APP_KEY"
        val hexaDecimal = Utils.getMd5For(toBeEncrypt)
        orderCommonReq.timestamp = timeStamp
        orderCommonReq.orderId = orderId
        orderCommonReq.key = hexaDecimal
        return orderCommonReq
    }

    /**
     * Stores the click before building the guide, so a later failure while showing it still counts
     * as shown.
     */
    private fun showDemo() {
        DemoClicksManager.saveClick(OrderConfirmActivity::class.java.simpleName)

        val guideView = GuideView.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.enjoy_and_have_fun))
                .setGravity(GuideView.Gravity.center)
                .setDismissType(GuideView.DismissType.anywhere)
                .setTargetView(tvNameProfile)
                .setContentTextSize(12)
                .setTitleTextSize(14)
                .setGuideListener {

                }
                .build()

        guideView.show()
    }

    /**
     * Fetches riders around lastLat/lastLng. The marker list is replaced only when the reply has
     * riders, so an empty list leaves the previous markers on the map.
     */
    private fun callNearByRiderListAPI() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            MyApplication.apiService!!.getNearByRidersList(fillData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        showProgress(false)
                        if (checkResponse(it, false, false)) {
                            val response = it?.response()?.body()
                            if (response != null) {
                                // Missing ride-later times become empty strings.
                                rideLaterMinTime = response.ride_later_min_time ?: ""
                                rideLaterMaxTime = response.ride_later_max_time ?: ""
                                if (!response.list.isNullOrEmpty()) {
                                    nearByRider.clear()
                                    nearByRider.addAll(response.list!!)
                                    drawNearByRider()
                                }
                            }
                        }
                    }, {
                        showProgress(false)
                        checkResponse(Result.error(it), true, false)
                    })
        }
    }

    /**
     * vehicle_type_id is sent only for a known type with a positive id; a type whose id is null
     * throws at the !!.
     */
    private fun fillData(): NearByReq {
        val req = NearByReq()
        req.latitude = lastLat
        req.longitude = lastLng
        when {
            selectedVehicleType != null && selectedVehicleType!!.id!! > 0 -> req.vehicle_type_id = "" + selectedVehicleType!!.id
        }
        return req
    }

    /**
     * Downloads the rider's image asynchronously and swaps the default icon for a copy scaled to
     * 90 × 70 px. If the load fails the default icon stays, and exceptions from Picasso or from
     * setIcon are swallowed.
     */
    private fun setMarkerIcon(marker: Marker, url: String) {
        try {
            Picasso.get().load(url).into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    if (bitmap != null) {
                        val smallMarker = Bitmap.createScaledBitmap(bitmap, 90, 70, false)
                        val myResizeIcon = BitmapDescriptorFactory.fromBitmap(smallMarker)
                        try {
                            marker.setIcon(myResizeIcon)
                        } catch (iae: IllegalArgumentException) {
                        }

                    }
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Clears every map object first, so the markers match the latest nearByRider list. Each rider
     * gets the default icon right away, and a remote image replaces it later when one is set and
     * the device is online. Each rider's latitude and longitude must be non-null.
     */
    private fun drawNearByRider() {
        mMap?.clear()
        if (nearByRider.size > 0) {
            for (i in 0 until nearByRider.size) {
                val userResponse = nearByRider[i]
                if (mMap != null) {
                    val marker = mMap!!.addMarker(getMarker(userResponse.latitude!!, userResponse.longitude!!, R.mipmap.icon_rider, Utils.getFullName(userResponse)))
                    if (!userResponse.selected_small_image.isNullOrEmpty() && Utils.isOnline(this@OrderConfirmActivity)) {
                        setMarkerIcon(marker, userResponse.selected_small_image!!)
                    }

                }
            }
        }
    }


    private fun getMarker(lat: Double, lng: Double, drawableId: Int, title: String): MarkerOptions {
        return MarkerOptions().position(LatLng(lat, lng))
                .title(title)
                .icon(BitmapDescriptorFactory.fromResource(drawableId))
    }

    /**
     * Elapsed time is the server's current date minus updated_at, or minus created_at when
     * updated_at is empty, all parsed with the same format. Example: with timerMinMax 7 and 90000
     * ms elapsed, 90000 < 420000, so the bar is shown and MyCountDownTimer runs for 330000 ms.
     * When the elapsed time already reaches the window, the bar is hidden and only the text is
     * updated.
     */
    private fun setPendingTimer(order: Order) {
        val dateInMiliEnd: Long = DateFormatter.getDateInMili(DateFormatter.yyyy_mm_dd_HH_mm_ss, order.current_server_date!!)
        var dateInMiliStart: Long = DateFormatter.getDateInMili(DateFormatter.yyyy_mm_dd_HH_mm_ss, order.created_at!!)
        if (!order.updated_at.isNullOrEmpty()) {
            dateInMiliStart = DateFormatter.getDateInMili(DateFormatter.yyyy_mm_dd_HH_mm_ss, order.updated_at!!)
        }
        timeDiffInMill = dateInMiliEnd - dateInMiliStart
        if (checkMerchantOrder()) {
            tvErrorTimer!!.text = getString(R.string.waiting_for_merchant_des)
        } else {
            tvErrorTimer!!.text = String.format(getString(R.string.it_might_take_up_to_7_minutes_for_a_partner_to_be_assigned), "" + timerMinMax)
        }
        if (timeDiffInMill!! < 1000 * 60 * timerMinMax!!) {
            rlProgress!!.visibility = View.VISIBLE
            // The bar counts tenths of a second, so 7 minutes gives 4200 units, matching
            // millisUntilFinished / 100 in onTick.
            progressBar!!.max = timerMinMax!! * 60 * 10
            progressBar!!.progress = 0
            // 60000 is one minute in ms and 1000 is the tick interval. The class multiplies the
            // first by timerMinMax and subtracts the elapsed time itself, for example 60000 * 7 -
            // 90000 = 330000.
            myCountDownTimer = MyCountDownTimer(
                    (1000 * 60).toLong(), (1000).toLong(),
                    progressBar!!,
                    tvRemainTime!!,
                    timerMinMax!!,
                    timeDiffInMill!!,
                    rlProgress!!,
                    tvErrorTimer!!,
                    this)
            myCountDownTimer!!.start()
        } else {
            rlProgress!!.visibility = View.GONE
            if (checkMerchantOrder()) {
                tvErrorTimer!!.text = getString(R.string.waiting_for_merchant_des)
            } else {
                tvErrorTimer!!.text = String.format(getString(R.string.it_might_take_up_to_7_minutes_for_a_partner_to_be_assigned), "" + timerMinMax)
            }

        }
    }

    /**
     * Counts down what is left of the pending window, writing mm:ss text and bar progress on each
     * tick.
     */
    class MyCountDownTimer
    /**
     * @param millisInFuture    The number of millis in the future from the call
     * to [.start] until the countdown is done and [.onFinish]
     * is called.
     * @param countDownInterval The interval along the way to receive
     * [.onTick] callbacks.
     */
    (millisInFuture: Long, countDownInterval: Long, mProgressBar: ProgressBar,
     tvRemainTime: TextView,
     timerMinMax: Int,
     timeDiffInMill: Long,
     rlProgress: RelativeLayout,
     tvErrorTimerOld: TextView,
     context: Context
    ) : CountDownTimer(millisInFuture * timerMinMax - timeDiffInMill, countDownInterval) {
        private var tvErrorTimer: TextView = tvErrorTimerOld
        private var mContext: Context = context
        private var mTimerMinMax: Int = timerMinMax
        private var progressBar: ProgressBar = mProgressBar
        private var mRLProgress: RelativeLayout = rlProgress
        private var textCounter: TextView = tvRemainTime

        // Example: 330000 ms left shows 05:30 and sets progress to 4200 - 3300 = 900, which is the
        // 90 seconds already elapsed, in tenths. Single-digit minutes or seconds get a leading
        // zero.
        override fun onTick(millisUntilFinished: Long) {
            val minutes = millisUntilFinished / 1000 / 60
            val seconds = millisUntilFinished / 1000 % 60

            var strMinutes = "" + minutes
            if (minutes < 10) {
                strMinutes = "0$minutes"
            }
            var strSeconds = "" + seconds
            if (seconds < 10) {
                strSeconds = "0$seconds"
            }
            textCounter.text = "$strMinutes:$strSeconds"
            val progress = mTimerMinMax * 600 - (millisUntilFinished / 100).toInt()
            progressBar.progress = progress
        }

        // Fills the bar and hides its container. Polling and the error text are not touched here.
        override fun onFinish() {
            textCounter.text = "00:00"
            progressBar.progress = mTimerMinMax * 600
            mRLProgress.visibility = View.GONE
        }
    }
}
