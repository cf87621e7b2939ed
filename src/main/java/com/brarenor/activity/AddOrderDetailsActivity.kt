/*
 * Collects everything needed to book a delivery order on one screen: the pickup and drop-off
 * stops, vehicle type, extra manpower, the items wanted, photos, a tip, a promo code and the
 * delivery timing, including recurring dates and a reminder. Intent extras are copied into
 * companion state in init1, onCreate then builds the views and adapters from that state, and most
 * edits (stops, vehicle, time, manpower) end in a signed fare request whose result is written into
 * MyApplication globals and into the total drawn by setFareCalculate. Index 0 of selectedDropPick
 * is the pickup and later indexes are drop-offs, while orderReceiptItems holds the item lines
 * shown by AddOrderItemAdapter. Booking validates the inputs, may check item promotions with the
 * server, and hands the collected values to SelectPaymentActivity, whose result under request code
 * 222 decides the next screen.
 */
package com.brarenor.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.adapters.AddOrderItemAdapter
import com.brarenor.adapters.PickDeliveryLocationAdapter
import com.brarenor.adapters.ReminderTimeAdapter
import com.brarenor.adapters.RideTypeAdapter
import com.brarenor.adapters.SelectImageAdapter
import com.brarenor.model.AddImage
import com.brarenor.model.AddToCartResponse
import com.brarenor.model.BaseResponse
import com.brarenor.model.CartAddResponse
import com.brarenor.model.CartShopData
import com.brarenor.model.CartShopDataResponce
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.CategoryMenu
import com.brarenor.model.DeliveryConfig
import com.brarenor.model.FareCalculate
import com.brarenor.model.FareCalculateResponse
import com.brarenor.model.HomeCategory
import com.brarenor.model.ItemData
import com.brarenor.model.Order
import com.brarenor.model.PickDrop
import com.brarenor.model.Promo
import com.brarenor.model.PromoCodeResponse
import com.brarenor.model.ReminderTime
import com.brarenor.model.Shop
import com.brarenor.model.TipData
import com.brarenor.model.ValidateItemsResponse
import com.brarenor.model.VehicleType
import com.brarenor.model.request.AddCartReq
import com.brarenor.model.request.DeliveryConfigReq
import com.brarenor.model.request.OrderReq
import com.brarenor.model.request.PromoCodeReq
import com.brarenor.model.request.PromotionValidateItemReq
import com.brarenor.model.request.RecurringReq
import com.brarenor.model.request.RemoveCartItemReq
import com.brarenor.model.request.ScheduleDeliveryLaterReq
import com.brarenor.model.request.SearchDataReq
import com.brarenor.model.request.ShopReq
import com.brarenor.utils.AlertDialogManager
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.Logger
import com.brarenor.utils.MyApplication
import com.brarenor.utils.MySelectorDecorator
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.CustomEditText
import com.brarenor.widget.FlowLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.theartofdev.edmodo.cropper.CropImage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_add_order_details.*

import retrofit2.adapter.rxjava2.Result

/**
 * Acts as the one View.OnClickListener for its own views and for views it is handed to, such as
 * the tip chips built in addTipFlowLayout; onClick tells them apart by view id. It extends
 * ImagePicker and receives cropped images in onActivityResult under
 * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
 */
class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    /**
     * Companion state is shared by every instance of this screen and outlives it, so onCreate
     * resets the order-specific parts before use. The launchers below do not set it: they pass
     * their data through intent extras.
     */
    companion object {
        /**
         * These values equal the literals 100, 111 and 222 that goToNext, the shop screens,
         * goToSummary and onActivityResult use, so a change here has to be made to those literals
         * as well.
         */
        private val RC_SHOP_MENU: Int = 100
        private val RC_PICKUP_DROP: Int = 111
        private val RC_FINISH: Int = 222
        /**
         * Non-null with an id above 0 switches the screen to shop-menu mode (see isShopMenu):
         * items then come from the server cart and row 0 is the shop. It is set from the order,
         * from the cart in getShopMenuList, or from a shop returned by the location screen.
         */
        var selectedShop: Shop? = null
        /**
         * The order being reordered, read from the "order" extra in init1, and null for a fresh
         * order. Its manpower, vehicle, stops, tip and shop id seed this screen.
         */
        var selectedOrder: Order? = null
        /**
         * The adapter is built on this exact instance, so it must be mutated in place and never
         * reassigned without rebuilding the adapter.
         */
        var orderReceiptItems = ArrayList<CartShopMenuData>()
        /**
         * Filled from the optional "menu_list" extra in init1 and emptied on every onCreate; being
         * in the companion, it would otherwise still hold an earlier screen's list.
         */
        private var addedMenu = ArrayList<CategoryMenu>()
        /**
         * Stop rows shown by PickDeliveryLocationAdapter. Index 0 is the pickup, every later index
         * a drop-off, and a row with an empty dropoff_address is the blank row the user taps to
         * add a stop. addNextRaw adds a row only while fewer than 11 exist, that is one pickup
         * plus ten drop-offs.
         */
        var selectedDropPick = ArrayList<PickDrop>()
        /**
         * Category that drives most branches (parcel, restaurant, any-store). Many methods
         * dereference it with !!, so it must be non-null by the time onCreate reaches
         * showHideVehicleView; init1 sets it from the "category_home" extra or the reordered
         * order, and deliveryLaterConfig or the cart response may replace it later.
         */
        var categoryHome: HomeCategory? = null
        /**
         * Bounds for scheduled delivery, copied by setDeliveryConfig from the delivery config in
         * the DateFormatter.yyyy_mm_dd_HH_mm_ss pattern, or left empty when the config has none.
         * The time picker enforces the minimum, and the recurring calendar uses both as its range
         * for deliver-now orders.
         */
        var rideLaterMinTime = ""
        var rideLaterMaxTime = ""

        /**
         * Equals RC_SHOP_MENU, but permission results arrive in onRequestPermissionsResult rather
         * than onActivityResult, so the two values never meet. checkLocationPermission passes the
         * literal 100 instead of this constant.
         */
        private val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 100

        //The minimum distance to change Updates in meters
        private val MIN_DISTANCE_CHANGE_FOR_UPDATES = 1L

        //The minimum time between updates in milliseconds
        private val MIN_TIME_BW_UPDATES = (1000 * 1L).toLong()

        /**
         * Reorder entry: only the order is passed, so categoryHome comes from the order's
         * shop_master_category in init1; if the order has none, the companion keeps whatever
         * category an earlier screen left there.
         */
        fun startActivity(activity: BaseActivity, order: Order) {
            val intent = Intent(activity, AddOrderDetailsActivity::class.java)
            intent.putExtra("order", order)
            activity.startActivity(intent)
        }

        /**
         * Entry from a shop cart: init1 hands the cart to getShopMenuList, which rebuilds
         * selectedShop and the item lines from it, turning on shop-menu mode when the cart lists
         * at least one item.
         */
        fun startActivity(activity: BaseActivity, homeCategory: HomeCategory, cartData: CartShopData) {
            val intent = Intent(activity, AddOrderDetailsActivity::class.java)
            intent.putExtra("category_home", homeCategory)
            intent.putExtra("cart_data_list", cartData)
            activity.startActivity(intent)
        }

        /**
         * Entry with only a category: the screen starts with no shop, no items and a blank pickup
         * row.
         */
        fun startActivity(activity: BaseActivity, homeCategory: HomeCategory) {
            val intent = Intent(activity, AddOrderDetailsActivity::class.java)
            intent.putExtra("category_home", homeCategory)
            activity.startActivity(intent)
        }
    }

    /**
     * Tip in whole currency units, taken from the checked chip by addTipFlowLayout, added to every
     * displayed total and passed to the payment screen.
     */
    private var selectedTip: Double = 0.0

    /**
     * Last successful fare result. Promo and tip changes pass it to setFareCalculate to redraw the
     * total without a new request, and goToSummary reads its incentiveId.
     */
    private var fareCalculateResponse: FareCalculate? = null
    /**
     * The switch is shown only for parcel orders (see init1). While on, booking needs at least two
     * recurring dates.
     */
    private var isRecurringSwitchOn: Boolean = false
    /**
     * While on, booking needs selectedReminderTime; turning recurring off also turns this off.
     */
    private var isReminderSwitchOn: Boolean = false

    /**
     * Fare figures copied from the last fare result by setFareCalculate; each falls back to 0.0
     * when the result or the field is null.
     */
    private var selectedDis: Double = 0.0
    private var selectedFare: Double = 0.0
    private var selectedFareRain: Double = 0.0
    /**
     * Chooses amount_in_rain over amount for the displayed totals. Every fare request built here
     * sends the raining flag N through a local variable, which in getFareCalculateDelete and
     * getFareCalculate shadows this field.
     */
    private var isRaining = false
    private var rideTypeAdapter: RideTypeAdapter? = null
    /**
     * Vehicle types from the server; the adapter is built on this list and the choice is kept in
     * each item's is_selected flag.
     */
    private var rideTypeList = ArrayList<VehicleType>()
    /**
     * Chosen vehicle. Adding rows, booking, deleting a stop and adding items all require its id to
     * be above 0, and its no_of_items_time_of_order caps the number of item lines.
     */
    private var selectedVehicleType: VehicleType? = null

    private var selectedManPower: Int? = 0 // 0 - No man power, 1 - 1 man power selected, 2 - 2 man power selected, 3 - 3 man power selected
    /**
     * Manpower charge from the fare result, passed to the payment screen; 0.0 before any fare
     * arrives.
     */
    private var selectedManpowerAmount: Double = 0.0
    /**
     * Delivery-timing config from ordersDeliveryConfig: now/later options, earliest and latest
     * times, timing message and info-button texts. showPreferredDeliveryDialog dereferences it
     * with !!, and it is opened only from that request's success path.
     */
    private var selectedConfig: DeliveryConfig? = null
    /**
     * Files sent on booking; rebuilt from addImageList on each tvBook tap so removed photos are
     * dropped.
     */
    private var imageFile = ArrayList<File>()
    /**
     * Id of the reordered order, passed to the payment screen; empty for a new order.
     */
    private var orderId = ""
    /**
     * Photos added through the crop flow; the add icon hides once three are present.
     */
    private var addImageList = ArrayList<AddImage>()
    private var addBookImageAdapter: SelectImageAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var adapterWhatYuoWant: AddOrderItemAdapter? = null
    /**
     * Set false before a promo request and true once a discount is applied.
     */
    private var isApplyCode: Boolean? = false
    /**
     * Promo returned by the server; null means no promo row and a zero discount (see
     * setPromoAmount).
     */
    private var selectedPromoCode: Promo? = null

    private var pickDeliveryLocationAdapter: PickDeliveryLocationAdapter?=null
    /**
     * Location returned by the location screen and not yet applied; getFareCalculate writes it
     * into row selectedPosition.
     */
    private var selectedDropPickItem: PickDrop? = null

    /**
     * Promo discount in currency units, subtracted from every displayed total and reset to 0.0
     * whenever setPromoAmount runs without a promo.
     */
    private var selectedDiscountAmt = 0.0
    /**
     * Row index from the last llAdd tap. goToNext and getFareCalculate both index selectedDropPick
     * with it, so it must still point at that row when the location result returns; -1 until the
     * first tap.
     */
    private var selectedPosition = -1

    /**
     * Cart for the chosen shop, from the "cart_data_list" extra or the latest getOrderCartList
     * response; its subCategory can replace an any-store category.
     */
    private var addToCartResponse: CartShopData? = null

    /**
     * Created in onCreate; onDestroy checks isInitialized before unregistering it, which covers a
     * destroy that happens before that assignment runs.
     */
    private lateinit var locationTrackObj :LocationTracker

    /**
     * Starting hour and minute for the time picker, from the current time or from
     * rideLaterMinTime.
     */
    private var mHour: Int = 0
    private var mMinute: Int = 0

    /**
     * DELIVER_NOW or DELIVER_LATER as strings, empty until setDeliveryConfig, the tabs or the
     * timing sheet set it. It is part of the signed string of every fare request, so the key and
     * the orderType field are built from the same value.
     */
    private var selectedOrderType = ""
    private val selectedRecurringDates = ArrayList<Long>() // For checked dates tracking

    /**
     * Edit field of the open custom-tip entry, or null when none is open; read by the ivDoneTip
     * click.
     */
    private var customEditField: EditText?=null

    /**
     * Tip choices in display order: fixed 2, 5 and 10, then a custom entry that must stay last,
     * because setTipList writes an unmatched reordered tip into the last index.
     */
    private var tipDataList = ArrayList<TipData>()

    /**
     * Reminder chosen in the reminder dialog; its value is sent as reminderBeforeHours while the
     * reminder switch is on.
     */
    private var selectedReminderTime:ReminderTime? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()

        // The companion lists outlive this instance, so entries from an earlier screen are cleared
        // before setAdapter appends new stop rows.
        selectedDropPick.clear()
        imageFile.clear()
        addedMenu.clear()

        // Cleared before init1 so an earlier reorder or shop does not carry over; init1 sets them
        // again from the intent.
        selectedOrder = null
        selectedShop = null
        addToCartResponse = null
        orderId = ""

        // Must run before showHideVehicleView and setAdapter: it sets categoryHome, which those
        // dereference, and selectedShop, which decides what row 0 holds.
        init1()
        setToolBar(getString(R.string.order_details))
        setScreenName(getString(R.string.order_details))
        // initView calls setFareCalculate(null), so the total starts from zero fare plus any item
        // prices already loaded.
        initView()
        // For the restaurant category this sets the default bike, which callRideTypeAPI later
        // marks selected by its id.
        showHideVehicleView()
        setDeliveryConfig()
        // The first config load runs without a spinner; its success path may start the first fare
        // request once a vehicle and both trip ends are known.
        if (categoryHome != null){
            deliveryLaterConfig(false)
        }
        setCatTitle()

        // With the switch off this hides the recurring panel and clears any dates and reminder.
        updateRecurringSwitch()
        hideShowWhatYouWant()
        onClickItem()
        // Builds the starting stop rows; fromReOrder below overwrites rows 0 and 1, so this call
        // has to come first.
        setAdapter()
        selectTabs()
        setAdapterImage()
        setAdapterWhatYuoWant()
        // Hooks up the item entry field after its adapter exists, since adding an item notifies
        // adapterWhatYuoWant.
        addWhatYouWant()

        // The constructor calls getLocation, which registers for updates from the enabled
        // providers.
        locationTrackObj = LocationTracker(this)
        // canGetLocation is false when both providers are disabled or the provider check threw,
        // and then the settings dialog is shown instead of the permission request.
        if (!locationTrackObj!!.canGetLocation()) {
            locationTrackObj.showSettingsAlert()
        } else {
            // Runtime permission requests exist from API 23; the answer is not acted on because
            // onRequestPermissionsResult is empty.
            if (Build.VERSION.SDK_INT >= 23) {
                checkLocationPermission()
            }
        }

        // Geocoder.getFromLocation blocks, so it runs off the main thread; the resulting string is
        // only logged.
        Thread { getCity(Utils.myLatitude, Utils.myLongitude) }.start()
        // Runs after setAdapter so rows 0 and 1 exist to be overwritten.
        fromReOrder()

        // Analytics failures, including a null application instance, are swallowed so they cannot
        // stop the screen from opening.
        try {
            MyApplication.instance!!.firebaseAnalytics.setCurrentScreen(this, "Post Order", null)//Fireabse Analytics
        } catch (e: java.lang.Exception) {
        }

        // Tip presets are built before the chips that show them.
        setTipList()
        addTipFlowLayout()

        // selectedPromoCode was nulled in initView, so this shows the apply-promo link and zeroes
        // the discount.
        setPromoAmount()

        // Offline, no request is made and the vehicle list stays empty.
        callRideTypeAPI()

        // For a reorder, replaces the items copied in init1 with the server's cart for that order.
        callReOrderCartList()

        // Runs last, after setDeliveryConfig chose a default type, so a reordered scheduled order
        // ends as DELIVER_LATER; the later config response leaves a DELIVER_LATER type unchanged.
        setOrderType()
    }

    /**
     * The run block assigns DELIVER_LATER and then yields true, so the whole condition holds
     * exactly when the reordered order's type is DELIVER_LATER. tvDateTime is hidden and the error
     * label shown, so a new time has to be picked.
     */
    private fun setOrderType() {
        if (!selectedOrder?.order_type.isNullOrEmpty() &&
            selectedOrder!!.order_type == Enums.OrderType.DELIVER_LATER.toString() &&
            run {
                selectedOrderType = Enums.OrderType.DELIVER_LATER.toString()
                selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()
            }) {
            findViewById<TextView>(R.id.tvPreferredDelivery).text = getString(R.string.deliver_later)
            findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
            findViewById<TextView>(R.id.tvDateTimeError).visibility = View.VISIBLE
        }
    }

    /**
     * Shows the category name in brackets next to the toolbar title, so a name Food becomes
     * "(Food)"; called again whenever categoryHome is replaced.
     */
    private fun setCatTitle() {
        if (!categoryHome?.name.isNullOrEmpty()){
            findViewById<AppCompatTextView>(R.id.tvToolbarCat).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvToolbarCat).text = "(" + categoryHome!!.name + ")"
        }else{
            findViewById<AppCompatTextView>(R.id.tvToolbarCat).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvToolbarCat).text = ""
        }
    }

    /**
     * Restaurant orders hide the vehicle picker and get the fixed default vehicle, so checks that
     * need a vehicle id still pass.
     */
    private fun showHideVehicleView() {
        if (categoryHome!!.type == Enums.HomeCategoryType.RESTAURANT.toString()){
            findViewById<LinearLayout>(R.id.llVehicleView).visibility = View.GONE
            setDefaultVehicleType()
        }else{
            findViewById<LinearLayout>(R.id.llVehicleView).visibility = View.VISIBLE
        }
    }

    /**
     * Builds the vehicle used for restaurant orders, with id 1 and an item limit of 5, so
     * addLocalMenuData and the vehicle checks treat it like a server vehicle. It is not added to
     * rideTypeList; callRideTypeAPI only marks the server item with the same id as selected.
     */
    private fun setDefaultVehicleType() {
        selectedVehicleType = VehicleType().apply {
            is_default = "Y"
            code = Enums.VehicleType.BIKE.toString()
            ask_for_man_power_required = Enums.Type.N.toString()
            no_of_items_time_of_order = 5;
            id = 1
            max_weight_limit = 10.0
            dimension = "50cm x 30cm x 25cm"
            max_manpower_allowed = 0
            is_additional_document_requried = Enums.Type.N.toString()

            is_selected = true
            name = "Bike"
            selected_image = "https://media.example/vehicle_types/bike_selected@3x.png"
            unselected_image = "https://media.example/vehicle_types/bike_unselected@3x.png"
            selected_small_image = "selected_small_image"

        }
    }

    /**
     * Loads the vehicle types and rebuilds the horizontal vehicle list. The shop id comes from
     * selectedShop first and from the reordered order's shop second, and stays empty when neither
     * has an id above 0.
     */
    private fun callRideTypeAPI() {
        if (!Utils.isOnline(this)) {
            return
        }
        var shop_id = ""

        // Only non-restaurant categories send a shop id
        if (categoryHome!!.type != Enums.HomeCategoryType.RESTAURANT.toString()) {
            if (selectedShop?.id != null && selectedShop!!.id!! > 0) {
                shop_id = "" + selectedShop!!.id!!
            } else if (selectedOrder?.shop != null && selectedOrder!!.shop!!.id!! > 0) {
                shop_id = "" + selectedOrder!!.shop!!.id!!
            }
        }


        MyApplication.apiService!!.getRideTypeList(
            "1",
                "",
            shop_id
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->

                    if (checkResponse(result, false, false)) {

                        val rideTypeListResponse = result?.response()?.body()
                        val rideTypeListNew = rideTypeListResponse?.list
                        // An empty or missing list keeps the previous contents, so a refresh
                        // without data does not wipe the vehicles already listed.
                        if (rideTypeListNew != null && rideTypeListNew.size > 0) {
                            rideTypeList.clear()
                            rideTypeList.addAll(rideTypeListNew)
                        }
                        // A new adapter is made on every response, so earlier selections survive
                        // only through the is_selected flags in rideTypeList.
                        rideTypeAdapter = RideTypeAdapter(rideTypeList, this)
                        val resLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        rvRideType.layoutManager = resLayoutManager
                        rvRideType.isNestedScrollingEnabled = false
                        rvRideType.adapter = rideTypeAdapter

                        // The arrow is shown only when more than three vehicles are listed; three
                        // or fewer hide it.
                        if(rideTypeList!!.size>3){
                            ivArrow.visibility=View.VISIBLE
                        }else{
                            ivArrow.visibility=View.GONE
                        }
                        // Marks the vehicle already chosen (from a reorder or the restaurant
                        // default) by matching ids; other items keep the is_selected value the
                        // server sent.
                        if (selectedVehicleType != null) {
                            for (item in rideTypeList) {
                                val typeId = selectedVehicleType!!.id!!
                                if (item.id != null && item.id == typeId) {
                                    item.is_selected = true
                                }
                            }
                            rideTypeAdapter!!.notifyDataSetChanged()
                        }
                    }
                },
                { error -> error.printStackTrace() }
            )
    }

    /**
     * Tab 1 means deliver later and any other tab deliver now. After each change the fare is
     * recalculated if the vehicle and stops are complete, because the order type is part of the
     * fare request and its signature.
     */
    private fun selectTabs(){
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A closed shop forces the "deliver later" tab
                if(selectedShop!=null && selectedShop!!.is_closed!=null && selectedShop!!.is_closed==Enums.Raining.Y.toString()){
                    selectedOrderType = Enums.OrderType.DELIVER_LATER.toString()
                    llDeliveryDateFull.visibility = View.VISIBLE
                    // Selecting tab 1 from here re-enters onTabSelected; the closed-shop branch
                    // runs again and, with tab 1 already selected, the next select() only reaches
                    // onTabReselected, so the calls stop.
                    tabs.getTabAt(1)!!.select()
                }else if (tab.position==1) {
                     selectedOrderType = Enums.OrderType.DELIVER_LATER.toString()
                     llDeliveryDateFull.visibility = View.VISIBLE
                 }
                 else
                 {
                     selectedOrderType = Enums.OrderType.DELIVER_NOW.toString()
                     llDeliveryDateFull.visibility = View.GONE
                 }
                if (checkPickDropRunTime()) {
                    getFareCalculateTotal()
                }

            }
        })
    }

    /**
     * Copies the reordered order's manpower, vehicle and stops into this screen; the old pickup
     * time is only formatted for the log.
     */
    private fun fromReOrder() {
        if (selectedOrder != null) {
            // An order without a count falls back to 0, the same as the initial value.
            selectedManPower = selectedOrder?.manpower_count ?: 0

            if (selectedOrder?.vehicle_type != null)
                selectedVehicleType = selectedOrder?.vehicle_type
            // Redraws the manpower label from the copied vehicle and count.
            setManPowerText()
            val pickupTime = selectedOrder?.pickup_time
            if (!pickupTime.isNullOrEmpty()) {
                val formatDate = DateFormatter.getFormattedDate(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss, pickupTime,
                    DateFormatter.dd_MMM_yyyy_at_str
                )
                Logger.d("time", formatDate)
            }
            // The reordered pickup becomes the first stop; its destinations fill the remaining stops
            if (selectedDropPick.size > 1){
                selectedDropPick[0].dropoff_address = selectedOrder?.pickup_address
                selectedDropPick[0].dropoff_lat = selectedOrder?.pickup_lat!!
                selectedDropPick[0].dropoff_long = selectedOrder?.pickup_long!!
                selectedDropPick[0].landmark = selectedOrder?.pickup_landmark
                selectedDropPick[0].recipient_name = selectedOrder?.sender_name
                if (!selectedOrder?.pickup_address_label.isNullOrEmpty())
                    selectedDropPick[0].dropoff_address_label = selectedOrder?.pickup_address_label
                // Missing text fields become empty strings rather than null, for both the pickup
                // row and the first destination.
                selectedDropPick[0].dropoff_postal_code = if (!selectedOrder?.pickup_postal_code.isNullOrEmpty()) selectedOrder?.pickup_postal_code else ""
                selectedDropPick[0].dropoff_street_name = if (!selectedOrder?.pickup_street_name.isNullOrEmpty()) selectedOrder?.pickup_street_name else ""
                selectedDropPick[0].dropoff_unit_no = if (!selectedOrder?.pickup_unit_no.isNullOrEmpty()) selectedOrder?.pickup_unit_no else ""
                selectedDropPick[0].recipient_phone_number = if (!selectedOrder?.sender_phone_number.isNullOrEmpty()) selectedOrder?.sender_phone_number else ""
                selectedDropPick[0].dropoff_city = if (!selectedOrder?.pickup_city.isNullOrEmpty()) selectedOrder?.pickup_city else ""
                selectedDropPick[0].dropoff_district = if (!selectedOrder?.pickup_district.isNullOrEmpty()) selectedOrder?.pickup_district else ""

                // The first destination fills row 1, and rows after it keep what setAdapter put
                // there. For a parcel order with rows [pickup, blank] and three destinations the
                // list becomes [pickup, dest0, dest1, dest2], and addOrderAddressEmpty below
                // appends a fifth, blank row.
                selectedDropPick[1].dropoff_address = selectedOrder?.destinations!![0].dropoff_address
                selectedDropPick[1].dropoff_lat = selectedOrder?.destinations!![0].dropoff_lat
                selectedDropPick[1].dropoff_long = selectedOrder?.destinations!![0].dropoff_long
                selectedDropPick[1].landmark = selectedOrder?.destinations!![0].landmark
                selectedDropPick[1].recipient_name = selectedOrder?.destinations!![0].recipient_name
                selectedDropPick[1].recipient_phone_number = if (!selectedOrder?.destinations!![0]?.recipient_phone_number.isNullOrEmpty()) selectedOrder?.destinations!![0].recipient_phone_number else ""
                selectedDropPick[1].dropoff_postal_code =  if (!selectedOrder?.destinations!![0]?.dropoff_postal_code.isNullOrEmpty()) selectedOrder?.destinations!![0].dropoff_postal_code else ""
                selectedDropPick[1].dropoff_street_name =  if (!selectedOrder?.destinations!![0]?.dropoff_street_name.isNullOrEmpty()) selectedOrder?.destinations!![0].dropoff_street_name else ""
                selectedDropPick[1].dropoff_unit_no =  if (!selectedOrder?.destinations!![0]?.dropoff_unit_no.isNullOrEmpty()) selectedOrder?.destinations!![0].dropoff_unit_no else ""
                selectedDropPick[1].dropoff_city =  if (!selectedOrder?.destinations!![0]?.dropoff_city.isNullOrEmpty()) selectedOrder?.destinations!![0].dropoff_city else ""
                selectedDropPick[1].dropoff_district =  if (!selectedOrder?.destinations!![0]?.dropoff_district.isNullOrEmpty()) selectedOrder?.destinations!![0].dropoff_district else ""

                if (selectedOrder?.destinations!!.size > 1) {
                    for (i in 1 until selectedOrder?.destinations!!.size) {
                        selectedDropPick.add(selectedOrder?.destinations!![i])
                    }
                }

                // The fare is requested only with a vehicle and both a pickup and a drop-off
                // address.
                if (checkPickDropRunTime())
                    getFareCalculateTotal()
            }
            addOrderAddressEmpty()
            // The adapter exists because setAdapter ran earlier in onCreate; the rows were edited
            // in place, so a notify is enough.
            pickDeliveryLocationAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Fare request used by the initial delivery-config load. The pickup point is row 0's
     * coordinates, or 0.0/0.0 when there are no rows; destinations are rows 1 onward that have an
     * address, so the blank add row is never sent.
     */
    private fun getComeFromShoFareCalculateTotal () {
        var latitude: Double?
        var longitude: Double?
        latitude = 0.0
        longitude = 0.0
        if (selectedDropPick.size > 0){
            latitude = selectedDropPick.get(0).dropoff_lat
            longitude = selectedDropPick.get(0).dropoff_long
        }
        val paramRaining = Enums.Raining.N.toString()
        // One timestamp is read and used both in the signed string and in req.timestamp, so the
        // two always agree.
        val timeStamp = DateFormatter.getTimeStamp()
        // Request signature: MD5 of user id, order type, raining flag, timestamp and salt
        val key = Utils.getMd5For(Prefs.userResponse!!.id.toString() + selectedOrderType + paramRaining + timeStamp + "SALT_PLACEHOLDER")
        val destinations = ArrayList<PickDrop>()

        if (selectedDropPick.size > 1) {
            for (i in 1 until selectedDropPick.size) {
                if (!selectedDropPick.get(i).dropoff_address.isNullOrEmpty()) {
                    destinations.add(selectedDropPick.get(i))
                }
            }
        }

        val req = OrderReq()

        // The shop id prefers selectedShop and falls back to the reordered order's shop_id; with
        // neither above 0 the field stays unset. The vehicle id is sent as a string only when
        // above 0.
        if (selectedShop?.id!=null && selectedShop!!.id?:0>0){
            req.shopId = selectedShop!!.id
        }else if (selectedOrder?.shop_id!=null && selectedOrder!!.shop_id?:0>0){
            req.shopId = selectedOrder!!.shop_id
        }
        if (selectedVehicleType?.id!=null && selectedVehicleType!!.id?:0>0){
            req.vehicleTypeId=selectedVehicleType!!.id.toString()
        }
        // categoryHome must be non-null here; its id is sent as a string.
        req.shopMasterCategoryId = categoryHome!!.id.toString()
        req.manpowerCount = selectedManPower
        req.timestamp = timeStamp
        req.key = key
        req.orderType = selectedOrderType
        req.pickupLat = latitude
        req.pickupLong = longitude
        req.isRaining = paramRaining
        req.destinations = destinations
        req.orderSource = "APP"
        // The date shown in tvDateTime (DateFormatter.dd_MMM_yyyy_at_str) is reparsed into local
        // DateFormatter.yyyy_mm_dd_HH_mm_ss and converted to UTC, so the label text is the only
        // place the chosen time is kept.
        if(selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            val fromDate: String = DateFormatter.dd_MMM_yyyy_at_str
            val fromDateFormat: String = findViewById<TextView>(R.id.tvDateTime).text.toString()
            val toDateFormat: String = DateFormatter.yyyy_mm_dd_HH_mm_ss
            req.pickupTime = DateFormatter.convertLocalTimeToUTC(DateFormatter.getFormattedDateWithoutUTC(fromDate, fromDateFormat, toDateFormat))
        }
        // Logs the whole request body, the signed key included.
        Log.e("myMonthlyReq", Gson().toJson(req))
        showProgress(true)
        // The total is hidden behind a calculating label while the request runs; both the success
        // and the error callback restore it.
        findViewById<TextView>(R.id.tvTotalFare).visibility = View.GONE
        findViewById<TextView>(R.id.tvCalculating).visibility = View.VISIBLE

        MyApplication.apiService!!.fareCalculate23(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Consumer<Result<FareCalculateResponse>> {
                override fun accept(calculateResponseResult: Result<FareCalculateResponse>?) {
                    findViewById<TextView>(R.id.tvTotalFare).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCalculating).visibility = View.GONE
                    showProgress(false)
                    if (checkResponse(calculateResponseResult, false, false)) {
                        fareCalculateResponse = calculateResponseResult?.response()?.body()?.result
                        if (fareCalculateResponse!=null) {

                            // Each global is reset to its default before the response value is
                            // copied, so a field missing from this response does not keep a value
                            // from an earlier fare.
                            MyApplication.online_transaction_fee_type = ""
                            if (fareCalculateResponse!!.online_transaction_fee_type!=null) {
                                MyApplication.online_transaction_fee_type = fareCalculateResponse!!.online_transaction_fee_type!!
                            }
                            MyApplication.online_transaction_fee_value = 0.0
                            if (fareCalculateResponse!!.online_transaction_fee_value!=null) {
                                MyApplication.online_transaction_fee_value = fareCalculateResponse!!.online_transaction_fee_value!!
                            }
                            MyApplication.loyalty_points = 0.0
                            if (fareCalculateResponse!!.loyalty_points!=null) {
                                MyApplication.loyalty_points = fareCalculateResponse!!.loyalty_points!!
                            }


                            // These two are read back by applyPromoCode, so a promo request sends
                            // the figures of the latest fare.
                            MyApplication.minimum_fare = fareCalculateResponse!!.minimum_fare!!
                            MyApplication.ride_pricing_id = fareCalculateResponse!!.ride_pricing_id!!
                            setFareCalculate(fareCalculateResponse)
                        }
                    } else {
                        checkResponse(calculateResponseResult, true, false)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable?) {
                    findViewById<TextView>(R.id.tvTotalFare).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCalculating).visibility = View.GONE
                    showProgress(false)
                    throwable!!.printStackTrace()
                }
            })
    }

    // Gathers the order details into a request, calls the fare service and stores the returned fee settings.
    private fun getFareCalculateTotal() {
        // Row 0's coordinates are sent as the pickup even when it has no address yet, in which
        // case they are the 0.0 values given to a blank pickup row.
        var pickupLat: Double? = 0.0
        var pickupLong: Double? = 0.0
        if (selectedDropPick.size > 0) {
            pickupLat = selectedDropPick[0]!!.dropoff_lat
            pickupLong = selectedDropPick[0]!!.dropoff_long
        }
        val rain = Enums.Raining.N.toString()

        val timestamp = DateFormatter.getTimeStamp()
        // Request signature: user id, order type, raining flag, timestamp and a shared salt
        val str = "" + Prefs.userResponse!!
            .id + selectedOrderType + rain + timestamp + "SIGNING_SALT_PLACEHOLDER"

        val md5Key = Utils.getMd5For(str)

        val destinations = ArrayList<PickDrop>()

        // Rows without an address are skipped; for rows [shop, A, blank, B] the destinations are
        // [A, B].
        if (selectedDropPick.size > 1) {
            for (i in 1 until selectedDropPick.size) {
                if (!selectedDropPick[i]?.dropoff_address.isNullOrEmpty()) {
                    destinations.add(selectedDropPick[i]!!)
                }
            }
        }

        val request = OrderReq()
        // The shop id comes from selectedShop when its id is above 0, else from the reordered
        // order; the vehicle id is sent as a string only when above 0.
        if (selectedShop?.id != null && selectedShop!!.id!! > 0) {
            request.shopId = selectedShop!!.id!!
        } else if (selectedOrder?.shop_id != null && selectedOrder!!.shop_id!! > 0) {
            request.shopId = selectedOrder!!.shop_id!!
        }
        if (selectedVehicleType?.id != null && selectedVehicleType!!.id!! > 0) {
            request.vehicleTypeId = "" + selectedVehicleType!!.id
        }
        request.shopMasterCategoryId = "" + categoryHome!!.id
        request.manpowerCount = selectedManPower
        request.timestamp = timestamp
        request.key = md5Key
        request.orderType = selectedOrderType
        request.pickupLat = pickupLat
        request.pickupLong = pickupLong
        request.isRaining = rain
        request.destinations = destinations
        request.orderSource = "APP"
        // For scheduled delivery the label text, in DateFormatter.dd_MMM_yyyy_at_str, is reparsed
        // to local yyyy_mm_dd_HH_mm_ss and converted to UTC before sending.
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            var deliverTimeStamp = findViewById<TextView>(R.id.tvDateTime).text.toString()
            deliverTimeStamp = DateFormatter.getFormattedDateWithoutUTC(
                DateFormatter.dd_MMM_yyyy_at_str,
                deliverTimeStamp,
                DateFormatter.yyyy_mm_dd_HH_mm_ss
            )
            request.pickupTime = DateFormatter.convertLocalTimeToUTC(deliverTimeStamp)
        }

        Log.e("myMonthlyReq", Gson().toJson(request))

        showProgress(true)
        findViewById<TextView>(R.id.tvTotalFare).visibility = View.GONE
        findViewById<TextView>(R.id.tvCalculating).visibility = View.VISIBLE
        MyApplication.apiService!!.fareCalculate23(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Result<FareCalculateResponse>> { response ->
                findViewById<TextView>(R.id.tvTotalFare).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCalculating).visibility = View.GONE
                showProgress(false)
                // On success the fee globals are reset and refilled field by field, then the total
                // is redrawn from the new result.
                if (checkResponse(response, false, false)) {
                    fareCalculateResponse = response!!.response()!!.body()?.result
                    if (fareCalculateResponse != null) {
                        MyApplication.online_transaction_fee_type = ""
                        if (fareCalculateResponse!!.online_transaction_fee_type != null) {
                            MyApplication.online_transaction_fee_type =
                                fareCalculateResponse!!.online_transaction_fee_type!!
                        }

                        MyApplication.online_transaction_fee_value = 0.0
                        if (fareCalculateResponse!!.online_transaction_fee_value != null) {
                            MyApplication.online_transaction_fee_value =
                                fareCalculateResponse!!.online_transaction_fee_value!!
                        }

                        MyApplication.loyalty_points = 0.0
                        if (fareCalculateResponse!!.loyalty_points != null) {
                            MyApplication.loyalty_points =
                                fareCalculateResponse!!.loyalty_points!!
                        }
                        MyApplication.minimum_fare = fareCalculateResponse!!.minimum_fare!!
                        MyApplication.ride_pricing_id = fareCalculateResponse!!.ride_pricing_id!!


                        setFareCalculate(fareCalculateResponse)
                    }
                } else {
                    checkResponse(response, true, false)
                }
            }, Consumer<Throwable> { throwable ->
                findViewById<TextView>(R.id.tvTotalFare).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCalculating).visibility = View.GONE
                showProgress(false)
                throwable.printStackTrace()
            })

    }

    /**
     * Copies intent extras into state. The "order" extra is read without a presence check, so
     * selectedOrder becomes null when it is missing, and a reordered order's own category wins
     * over the "category_home" extra.
     */
    private fun init1() {
        selectedOrder = intent.getParcelableExtra("order")
        if (intent.hasExtra("cart_data_list")) addToCartResponse = intent.getParcelableExtra("cart_data_list")
        if (intent.hasExtra("category_home")) categoryHome = intent.getParcelableExtra("category_home")
        if (intent.hasExtra("menu_list")) addedMenu = intent.getParcelableArrayListExtra("menu_list")!!
        if (selectedOrder?.shop_master_category != null) categoryHome = selectedOrder!!.shop_master_category
        // Empty for a new order; passed on to the payment screen.
        if (!selectedOrder?.id.isNullOrEmpty()) orderId = selectedOrder!!.id!!
        // Clears, in place, the shared list the item adapter reads, so the adapter built later is
        // bound to this same instance.
        orderReceiptItems.clear()
        // An order tied to a shop gets its items from callReOrderCartList; an order without one
        // has its receipt lines copied here by name, quantity and id.
        if (selectedOrder?.shop?.id != null && selectedOrder!!.shop!!.id!! > 0) {
            selectedShop = selectedOrder!!.shop
        } else if (selectedOrder?.order_receipt_items != null && selectedOrder!!.order_receipt_items!!.size > 0) {
            for (data in selectedOrder!!.order_receipt_items!!) {
                val data1 = CartShopMenuData()
                data1.name = data!!.name
                data1.quantity = data.quantity
                data1.fooditem_id = data.id
                // Copied lines carry a price of 0.0, so they add nothing to the totals, which sum
                // only positive total_price values.
                data1.total_price = 0.0
                orderReceiptItems.add(data1)
            }
        }
        // A cart extra, when present, replaces the shop taken from the order above.
        getShopMenuList()
        imageFile.clear()
        // The recurring-order switch is offered only for parcel orders.
        if (!categoryHome?.type.isNullOrEmpty() && categoryHome?.type == Enums.HomeCategoryType.PARCEL.toString()) {
            findViewById<RelativeLayout>(R.id.rlRecurringOrderSWitch).visibility = View.VISIBLE
            findViewById<TextView>(R.id.viewRecurringDivider).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rlRecurringOrderSWitch).visibility = View.GONE
            findViewById<TextView>(R.id.viewRecurringDivider).visibility = View.GONE
        }
    }

    /**
     * Turns addToCartResponse into selectedShop and item lines when the cart lists at least one
     * item; an empty or missing cart leaves both unchanged. Then redraws the item list and the
     * total.
     */
    private fun getShopMenuList() {
        if (addToCartResponse?.list != null) {
            if (addToCartResponse!!.list!!.size > 0) {
                // A fresh Shop is built from the cart fields, replacing any earlier selectedShop;
                // its id above 0 turns on shop-menu mode.
                selectedShop = Shop()
                selectedShop!!.id = addToCartResponse!!.shopId
                selectedShop!!.name = addToCartResponse!!.name
                selectedShop!!.contact_number = addToCartResponse!!.contactNumber
                selectedShop!!.address = addToCartResponse!!.address
                selectedShop!!.latitude = addToCartResponse!!.latitude
                selectedShop!!.longitude = addToCartResponse!!.longitude
                selectedShop!!.is_cashless_allowed = addToCartResponse!!.isCashlessAllowed
                selectedShop!!.is_partner_merchant = addToCartResponse!!.isPartnerMerchant
                selectedShop!!.is_commission_enabled = addToCartResponse!!.isCommissionEnabled
                orderReceiptItems.clear()
                if (addToCartResponse?.list != null) {
                    if (addToCartResponse!!.list!!.size > 0) {
                        orderReceiptItems.clear()
                        orderReceiptItems.addAll(addToCartResponse!!.list!!)
                    }
                }
            }
        }
        // On the first call from init1 the adapter does not exist yet, so the ?. call does
        // nothing; setAdapterWhatYuoWant later binds the adapter to the same list.
        adapterWhatYuoWant?.notifyDataSetChanged()
        // Redraws the total with the new item prices; promo and tip are not part of this figure.
        setFareCalculate1()
    }

    /**
     * Puts the views in their starting state: discount strips, calculating label, tabs, date
     * error, manpower label and the add-item controls are hidden, and the total starts from
     * setFareCalculate(null).
     */
    private fun initView() {
        findViewById<TextView>(R.id.tvDeliveryDiscountStrip).visibility = View.GONE
        findViewById<TextView>(R.id.tvShowMsg).visibility = View.GONE
        val text = getString(R.string.view_breakup)
        Utils.textWithLine(text, findViewById<TextView>(R.id.tvViewBreakup))
        findViewById<ImageView>(R.id.ivInformation).visibility = View.GONE
        findViewById<ImageView>(R.id.ivDone).visibility = View.GONE

        updateAddMenuOption()

        findViewById<TextView>(R.id.tvMerchantDiscountStrip).visibility = View.GONE
        findViewById<TextView>(R.id.tvCalculating).visibility = View.GONE
        findViewById<TabLayout>(R.id.tabs).visibility = View.GONE
        findViewById<TextView>(R.id.tvDateTimeError).visibility = View.GONE
        findViewById<TextView>(R.id.tvManpower).visibility = View.GONE
        selectedPromoCode = null
        val promo = getString(R.string.apply_promo_code)
        Utils.textWithLine(promo, findViewById<TextView>(R.id.tvApplyPromoCode))
        //manage loyality points
        if (MyApplication.loyalty_points > 0) {
            // MyApplication.loyalty_points comes from the last fare response of any order, since
            // onCreate does not reset it.
            findViewById<LinearLayout>(R.id.llLoyaltyPoints).visibility = View.VISIBLE
            val youWillEarnValueBrarenorLoyaltyPoints = getString(R.string.you_will_earn_value_brarenor_loyalty_points)
            val dd = String.format(youWillEarnValueBrarenorLoyaltyPoints, Utils.getFormattedNew(MyApplication.loyalty_points))
            // The formatted text is wrapped in bold, coloured HTML and rendered with
            // Html.fromHtml.
            val spanned = "<b><font color='#f37022'>$dd</font></b>"
            findViewById<TextView>(R.id.tvLoyaltyPoints).text = Html.fromHtml(spanned)
        } else {
            findViewById<LinearLayout>(R.id.llLoyaltyPoints).visibility = View.GONE
        }
        // On a fresh instance selectedOrderType is still empty here, so the date panel starts
        // hidden.
        if ((selectedOrderType == Enums.OrderType.DELIVER_LATER.toString())) {
            findViewById<LinearLayout>(R.id.llDeliveryDateFull).visibility = View.VISIBLE
            findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        } else {
            findViewById<LinearLayout>(R.id.llDeliveryDateFull).visibility = View.GONE
        }
        // Null zeroes the fare, distance and discount figures before any response arrives.
        setFareCalculate(null)
    }

    /**
     * Shop-menu mode replaces the free-text item entry with a field that opens the shop's menu; in
     * free-text mode those three views get no listener, so taps on them do nothing.
     */
    private fun updateAddMenuOption() {
        if (isShopMenu()) {
            findViewById<EditText>(R.id.edtOrderItemShop).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivTellUs).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlOrderItem).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llOpenShopDetails).setOnClickListener(this)
            findViewById<EditText>(R.id.edtOrderItemShop).setOnClickListener(this)
            findViewById<ImageView>(R.id.ivAdd).setOnClickListener(this)
        } else {
            findViewById<RelativeLayout>(R.id.rlOrderItem).visibility = View.VISIBLE
            findViewById<EditText>(R.id.edtOrderItemShop).visibility = View.GONE
            findViewById<ImageView>(R.id.ivTellUs).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llOpenShopDetails).setOnClickListener(null)
            findViewById<EditText>(R.id.edtOrderItemShop).setOnClickListener(null)
            findViewById<ImageView>(R.id.ivAdd).setOnClickListener(null)
        }
    }

    /**
     * Copies fare figures from the result (0.0 when null), writes the discount figures to
     * MyApplication for the promo request and the breakup sheet, and redraws total, distance and
     * strips. Total is fare (or rain fare) minus promo discount, merchant contribution and
     * free-delivery discount, plus tip and item prices: 12.00, 2.00, 1.00, 3.00, 5 and 20.50 give
     * 31.50.
     */
    private fun setFareCalculate(fareCalculateResponse: FareCalculate?) {
        selectedManpowerAmount = fareCalculateResponse?.manpower_amount ?: 0.0
        selectedFare = fareCalculateResponse?.amount ?: 0.0
        selectedFareRain = fareCalculateResponse?.amount_in_rain ?: 0.0
        selectedDis = fareCalculateResponse?.distance ?: 0.0
        // A null or empty strip text becomes null, which hides the strip further down.
        val merchantDiscountStrip = fareCalculateResponse?.merchant_discount_strip.orEmpty().takeIf { it.isNotEmpty() }

        // Merchant contribution is deducted from the displayed total.
        val merchantContribution = fareCalculateResponse?.merchant_contribution?.takeIf { it > 0 } ?: 0.0
        MyApplication.merchantContribution = merchantContribution

        // Free delivery discount is deducted from the displayed total.
        val freeDeliveryDiscountedAmount =
            fareCalculateResponse?.free_delivery_discounted_amount?.takeIf { it > 0 } ?: 0.0
        MyApplication.freeDeliveryDiscountedAmount = freeDeliveryDiscountedAmount

        // free_delivery_km only labels the breakup sheet and goes into the promo request; it is
        // not part of the total. takeIf turns zero or negative values into 0.0 for all three
        // figures.
        val freeDeliveryKm = fareCalculateResponse?.free_delivery_km?.takeIf { it > 0 } ?: 0.0
        MyApplication.freeDeliveryKm = freeDeliveryKm

        // The strip appears only for a positive free-delivery discount.
        if (MyApplication.freeDeliveryDiscountedAmount > 0.0) {
            findViewById<TextView>(R.id.tvDeliveryDiscountStrip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDeliveryDiscountStrip).text =
                String.format(
                    getString(R.string.rm5_00_delivery_discount_applied),
                    Utils.getFormatted(MyApplication.freeDeliveryDiscountedAmount)
                )
        } else {
            findViewById<TextView>(R.id.tvDeliveryDiscountStrip).visibility = View.GONE
            findViewById<TextView>(R.id.tvDeliveryDiscountStrip).text = ""
        }

        // Sum of the positive item prices in the receipt
        var itemsTotal = 0.0
        for (cartShopMenuData in orderReceiptItems) {
            val itemTotal = cartShopMenuData.total_price
            if (itemTotal != null && itemTotal > 0) {
                itemsTotal += itemTotal
            }
        }

        // The rain fare replaces the normal fare only while isRaining is true.
        if(isRaining){
            findViewById<TextView>(R.id.tvTotalFare).text = "RM" + Utils.getFormatted(
                selectedFareRain - selectedDiscountAmt - merchantContribution - freeDeliveryDiscountedAmount +
                        selectedTip + itemsTotal
            )
        }else{
            findViewById<TextView>(R.id.tvTotalFare).text = "RM" + Utils.getFormatted(
                selectedFare - selectedDiscountAmt - merchantContribution - freeDeliveryDiscountedAmount +
                        selectedTip + itemsTotal
            )
        }

        // The distance label uses the distance from the same result, or 0 when there is none.
        findViewById<TextView>(R.id.tvDistance)?.text =
            Utils.getFormatted(selectedDis) + " KM"

        if (merchantDiscountStrip != null) {
            findViewById<TextView>(R.id.tvMerchantDiscountStrip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvMerchantDiscountStrip).text = merchantDiscountStrip
        } else {
            findViewById<TextView>(R.id.tvMerchantDiscountStrip).visibility = View.GONE
            findViewById<TextView>(R.id.tvMerchantDiscountStrip).text = ""
        }
    }

    /**
     * Redraws the total after item changes from the cart, using the current fare and the
     * MyApplication discount figures plus item prices, without the promo discount or tip. A fare
     * of 10.00, merchant contribution 2.00, no free delivery and items of 15.00 give 23.00.
     */
    private fun setFareCalculate1() {

        var itemsTotal = 0.0
        for (cartShopMenuData in orderReceiptItems) {
            val itemTotal = cartShopMenuData.total_price
            if (itemTotal != null && itemTotal > 0) {
                itemsTotal += itemTotal
            }
        }

        if (findViewById<TextView>(R.id.tvTotalFare) != null) findViewById<TextView>(R.id.tvTotalFare).text = "RM" + Utils.getFormatted(
            (selectedFare -
                MyApplication.merchantContribution -
                MyApplication.freeDeliveryDiscountedAmount)
                    + itemsTotal
        )
        if (findViewById<TextView>(R.id.tvDistance) != null) findViewById<TextView>(R.id.tvDistance)?.text =
            Utils.getFormatted(selectedDis) + " KM"
    }

    /**
     * Builds the starting stop rows: row 0 is the shop ("name, address" with its coordinates) or a
     * blank pickup, non-parcel categories add the saved deliver-to location as the first drop-off,
     * and a blank row is always appended. A parcel order without a shop starts as [blank, blank];
     * a shop order with a saved location starts as [shop, saved, blank].
     */
    private fun setAdapter() {
        val setPickDrop = PickDrop()

        if (selectedShop != null) {
            setPickDrop.dropoff_address = "${selectedShop!!.name}, ${selectedShop!!.address}"
            setPickDrop.dropoff_lat = selectedShop!!.latitude
            setPickDrop.dropoff_long = selectedShop!!.longitude
            // The shop row stands for the pickup, so its recipient name is blank.
            setPickDrop.recipient_name = ""

            selectedDropPick.add(setPickDrop)
        } else {
            setPickDrop.dropoff_address = ""
            setPickDrop.dropoff_lat = 0.0
            setPickDrop.dropoff_long = 0.0
            selectedDropPick.add(setPickDrop)
        }

        // No deliver-to row is added when the category type is unknown.
        if (categoryHome?.type != null) {
            if (categoryHome?.type != Enums.HomeCategoryType.PARCEL.toString()) {
                val deliverToLocation = Prefs.deliverToLocation
                if (!TextUtils.isEmpty(deliverToLocation)) {
                    val setPickDrop12 = PickDrop()
                    setPickDrop12.dropoff_address = deliverToLocation
                    setPickDrop12.dropoff_lat = Utils.deliverToLatitude
                    setPickDrop12.dropoff_long = Utils.deliverToLongitude
                    setPickDrop12.recipient_name = Prefs.deliverToName
                    setPickDrop12.recipient_phone_number = Prefs.deliverToContect

                    selectedDropPick.add(setPickDrop12)
                }
            }
        }

        // The trailing blank row is the one the user taps to add a destination.
        val setPickDrop1 = PickDrop()
        selectedDropPick.add(setPickDrop1)

        // Builds the stop adapter on the list just filled.
        updatePickUpDropUp()
    }

    /**
     * Registers this activity on the fixed views of the layout. Ids handled in onClick but not
     * listed here, such as the tip chips, reach it because those views are given this activity as
     * their listener elsewhere.
     */
    private fun onClickItem() {
        findViewById<TextView>(R.id.tvViewBreakup).setOnClickListener(this)
        findViewById<TextView>(R.id.tvApplyPromoCode).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTellUs).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChangeOptions).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivAddPhoto).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBook).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llDeliveryDate).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTypeInfo).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivInformation).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDone).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClosePromo).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRecurringInfo).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRecurringSwitch).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlSelectDaysAndTime).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlRecurringReminder).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivReminderInfo).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivReminderSwitch).setOnClickListener(this)
    }

    // ***********************************************
    // ***************** Click Events ****************
    // ***********************************************

    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id. Tags are cast straight to Int or to a model type,
        // so each view must carry the row index or model object its branch expects.
        when (v?.id) {
            // Only photos added in this session (with a local file) are removed; entries that
            // carry a server id without a file stay in the list.
            R.id.ivClose -> {
                val position = v.tag as Int
                val item = addImageList[position]
                if (item?.file != null) {
                    addImageList.removeAt(position)
                    addBookImageAdapter!!.notifyDataSetChanged()
                    hideAddImageIcon()
                } else if (!item?.id.isNullOrEmpty()) {

                }
            }

            // Opening a row's location picker requires a vehicle and, for scheduled orders, a
            // chosen time. Row 0 cannot be changed in shop-menu mode, and any other row needs a
            // pickup address first.
            R.id.llAdd -> {
                if (selectedVehicleType?.id != null && selectedVehicleType?.id!! > 0) {
                    if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString() && findViewById<TextView>(R.id.tvDateTime).text.toString().isEmpty()) {
                        Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.please_select_date_time), true)
                    } else {
                        selectedPosition = v.tag as Int
                        if (selectedPosition == 0) {
                            if (!isShopMenu()) {
                                goToNext()
                            }
                        } else {
                            val pickLocation = selectedDropPick[0]
                            if (pickLocation?.dropoff_address.isNullOrEmpty()) {
                                Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.plz_add_pickup_location), true)
                            } else {
                                goToNext()
                            }
                        }
                    }
                } else {
                    Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.please_select_ride_type), true)
                }
            }

            // Removing a stop row goes through a confirmation dialog.
            R.id.ivDelete -> {
                val position = v.tag as Int
                showDeleteDialog(position)
            }

            // In shop-menu mode one more unit is requested from the server with the same price
            // option, add-ons and promotion as the existing line, which is identified by its id as
            // cart id; otherwise the local quantity is raised.
            R.id.ivPlusCart -> {
                val position = v.tag as Int
                if (isShopMenu()) {
                    val item = orderReceiptItems[position]
                    if (item?.id != null && item.id!! > 0) {
                        val addOnsItems = ArrayList<Int>()
                        if (item.addones != null && item.addones!!.size > 0) {
                            for (data in item.addones!!) {
                                addOnsItems.add(data.id!!)
                            }
                        }

                        var subPriceId = 0
                        if (item.sub_price_option != null && item.sub_price_option!!.id!! > 0) {
                            subPriceId = item.sub_price_option!!.id!!
                        }

                        callAddToCartEventLog(item.fooditem_id!!, item.name, Enums.ActionTypeCart.ADD.toString(),
                                item.per_unit_price, 1, item.shop_id)

                        var promotionId = 0
                        if (item.promotion_id != null && item.promotion_id!! > 0) {
                            promotionId = item.promotion_id!!
                        }

                        callAddToCartAfterClear(item.fooditem_id!!, item.shop_id!!,
                                item.id!!, Enums.ActionTypeCart.ADD.toString(), subPriceId, addOnsItems, promotionId)
                    }
                } else {
                    addOrderItem(position)
                }
            }

            // Mirror of ivPlusCart with REMOVE: the server lowers the line by one, and
            // callAddToCartEventLog runs only when the line is at quantity 1.
            R.id.ivMinusCart -> {
                val position = v.tag as Int
                if (isShopMenu()) {
                    val item = orderReceiptItems[position]
                    if (item?.id != null && item.id!! > 0) {
                        val addOnsItems = ArrayList<Int>()
                        if (item.addones != null && item.addones!!.size > 0) {
                            for (data in item.addones!!) {
                                addOnsItems.add(data.id!!)
                            }
                        }

                        var subPriceId = 0
                        if (item.sub_price_option != null && item.sub_price_option!!.id!! > 0) {
                            subPriceId = item.sub_price_option!!.id!!
                        }

                        if (item.quantity != null && item.quantity!! == 1) {
                            callAddToCartEventLog(item.fooditem_id!!, item.name, Enums.ActionTypeCart.REMOVE.toString(),
                                    item.per_unit_price, 1, item.shop_id)
                        }

                        var promotionId = 0
                        if (item.promotion_id != null && item.promotion_id!! > 0) {
                            promotionId = item.promotion_id!!
                        }

                        callAddToCartAfterClear(item.fooditem_id!!, item.shop_id!!,
                                item.id!!, Enums.ActionTypeCart.REMOVE.toString(), subPriceId, addOnsItems, promotionId)
                    }
                } else {
                    removeOrderItem(position)
                }
            }

            // Deletion is ignored while only one item line exists, so the list cannot be emptied
            // here. Shop-menu lines are deleted on the server by cart id and the cart reloaded.
            R.id.ivDeleteItem -> {
                if (orderReceiptItems.size > 1) {
                    val position = v.tag as Int
                    if (isShopMenu()) {
                        val item = orderReceiptItems[position]
                        if (item?.id != null && item.id!! > 0) {
                            clearCart(item.id!!)
                        }
                    } else {
                        deleteOrderItem(position)
                    }
                }
            }

            // Vehicle tap. A vehicle is accepted only if its item limit is at least the current
            // number of item lines; with a limit of 5 and 6 lines the error toast appears and the
            // selection stays as it was.
            R.id.ivCategory, R.id.tvCategory, R.id.rlCategoryDetails -> {
                val vehicleType = v.tag as VehicleType?
                if (vehicleType != null) {
                    if (vehicleType.no_of_items_time_of_order!! >= orderReceiptItems.size) {
                        selectedVehicleType = null

                        // Exactly the tapped id ends up marked selected; every other vehicle is
                        // cleared.
                        for (i in rideTypeList.indices) {
                            if (rideTypeList[i].id == vehicleType.id!!) {
                                rideTypeList[i].is_selected = true
                                if (rideTypeList[i].is_selected!!) {
                                    selectedVehicleType = rideTypeList[i]
                                }
                            } else {
                                rideTypeList[i].is_selected = false
                            }
                        }
                        rideTypeAdapter!!.notifyDataSetChanged()

                        // Manpower is offered only when the vehicle asks for it and allows more
                        // than 0 helpers; otherwise the count resets to 0 so no count is sent for
                        // a vehicle without manpower.
                        val tvManpower = findViewById<TextView>(R.id.tvManpower)
                        if (selectedVehicleType != null && selectedVehicleType!!.ask_for_man_power_required == Enums.Type.Y.toString()) {
                            tvManpower.visibility = View.VISIBLE
                            if (selectedVehicleType!!.max_manpower_allowed!! > 0) {
                                setManPowerText()
                                showMainPowerDialogInfo(selectedVehicleType!!.max_manpower_allowed!!)
                            } else {
                                tvManpower.visibility = View.GONE
                                selectedManPower = 0
                                setManPowerText()
                            }
                        } else {
                            tvManpower.visibility = View.GONE
                            selectedManPower = 0
                            setManPowerText()
                        }
                        // The vehicle is part of the fare request, so the fare is refreshed once
                        // both trip ends exist.
                        if (selectedVehicleType != null && checkPickDropRunTime()) {
                            getFareCalculateTotal()
                        }
                    } else {
                        showMoreItemError(vehicleType)
                    }
                }
            }

            R.id.ivVehicle -> {
                SelectVehicleTypeActivity.startActivityForResult(this, "")
            }

            // The tag is the chip's index in tipDataList, set in addTipFlowLayout.
            R.id.tvNameTip -> {
                updateTip(v.tag as Int?)
            }

            // The custom tip is applied only when the entered amount is above 0 and strictly below
            // MyApplication.priorityFeeAmountLimit; an empty field does nothing.
            R.id.ivDoneTip -> {
                if (customEditField != null) {
                    if (customEditField!!.text.toString().isNotEmpty()) {
                        val amount = customEditField!!.text.toString().toDouble()
                        if (amount > 0) {
                            if (amount < MyApplication.priorityFeeAmountLimit) {
                                updateCustomTip(v.tag as Int?, amount)
                            } else {
                                Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.priority_fee_has_exceeded_recommended_limit), true)
                            }
                        }
                    }
                }
            }

            // Fetches the config with a spinner; its success path opens the delivery-timing sheet.
            R.id.llDeliveryDate -> {
                deliveryLaterConfig(true)
            }

            R.id.ivRecurringInfo -> {
                AlertDialogManager.showInfoDialog(this@AddOrderDetailsActivity,
                        getString(R.string.app_name), 0,
                        getString(R.string.recurring_order_information_message), null, null)
            }

            // Turning recurring off also clears its dates and the reminder in
            // updateRecurringSwitch.
            R.id.ivRecurringSwitch -> {
                isRecurringSwitchOn = !isRecurringSwitchOn
                updateRecurringSwitch()
            }

            R.id.rlSelectDaysAndTime -> {
                showRecurringDateDialog()
            }

            R.id.ivReminderInfo -> {
                AlertDialogManager.showInfoDialog(this@AddOrderDetailsActivity,
                        getString(R.string.app_name), 0,
                        getString(R.string.recurring_order_reminder_information_message), null, null)
            }

            // Tapping the reminder text reopens the dialog only while the switch is on.
            R.id.tvReminder -> {
                if (isReminderSwitchOn) {
                    showRecurringReminderDialog()
                }
            }

            // Switching on opens the dialog at once; if it is closed without a choice the switch
            // stays on and booking is refused until a time is picked.
            R.id.ivReminderSwitch -> {
                isReminderSwitchOn = !isReminderSwitchOn
                if (isReminderSwitchOn) {
                    showRecurringReminderDialog()
                } else {
                    findViewById<TextView>(R.id.tvReminder).text = ""
                    selectedReminderTime = null
                }
                updateReminderSwitch()
            }

            R.id.ivDone -> {
                addItemForOrder()
            }

            R.id.tvApplyPromoCode -> {
                showApplyPromoCodeDialog()
            }

            // Clearing the promo first zeroes selectedDiscountAmt in setPromoAmount, so the total
            // redrawn next no longer subtracts it.
            R.id.ivClosePromo -> {
                selectedPromoCode = null
                setPromoAmount()
                setFareCalculate(fareCalculateResponse)
            }

            R.id.tvViewBreakup -> {
                showViewBreakupDialog()
            }

            R.id.ivAddPhoto -> {
                showTakeImagePopup(false)
            }

            // Booking checks run in order: vehicle, both trip ends (and the date for scheduled
            // orders), at least two recurring dates, a reminder time, and at least one item for
            // non-parcel orders. Each failure shows its own toast and stops there.
            R.id.tvBook -> {
                if (selectedVehicleType?.id != null && selectedVehicleType?.id!! > 0) {
                    if (checkPickDrop()) {
                        // A size of 1 or less is refused, so a recurring order needs two or more
                        // dates.
                        if (isRecurringSwitchOn && selectedRecurringDates.size <= 1) {
                            Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.pls_select_dates_for_recurring_order), true)
                        } else {
                            if (isReminderSwitchOn && selectedReminderTime == null) {
                                Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.pls_select_enter_notification_reminder_time), true)
                            } else {
                                if (checkWhatYouWant()) {
                                    val pickLocation = ArrayList<PickDrop>()
                                    for (i in selectedDropPick.indices) {
                                        if (!selectedDropPick[i].dropoff_address.isNullOrEmpty()) {
                                            pickLocation.add(selectedDropPick[i])
                                        }
                                    }

                                    // The upload list is rebuilt from the photo list so removed
                                    // photos are not sent.
                                    imageFile.clear()
                                    for (i in addImageList.indices) {
                                        if (addImageList[i].file != null) {
                                            imageFile.add(addImageList[i].file!!)
                                        }
                                    }

                                    // Shop orders always have their items validated; other orders
                                    // only when some line carries a promotion, and otherwise they
                                    // go straight to payment.
                                    if (selectedShop?.id != null && selectedShop?.id!! > 0) {
                                        callValidateItemsPromotion()
                                    } else {
                                        if (!checkPromotionItem()) {
                                            goToSummary()
                                        } else {
                                            callValidateItemsPromotion()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Utils.showToast(this@AddOrderDetailsActivity, getString(R.string.please_select_ride_type), true)
                }
            }

            // Request code 100 brings the result back to onActivityResult, which reloads the cart.
            R.id.llOpenShopDetails, R.id.edtOrderItemShop, R.id.ivAdd -> {
                if (isShopMenu()) {
                    ShopDetailsNewActivity.startActivityForResult(this@AddOrderDetailsActivity, selectedShop!!.id!!, "", 100)
                }
            }

            // Opens the menu item's details with request code 100, so the cart is reloaded when it
            // returns.
            R.id.containerCartShopMenu -> {
                val item = v.tag as CartShopMenuData?
                if (item?.fooditem_id != null && item.fooditem_id!! > 0) {
                    ShopMenuDetailsActivity.startActivityOrder(this@AddOrderDetailsActivity, item.fooditem_id!!, 100)
                }
            }

            R.id.ivTellUs -> {
                shoInfo()
            }

            R.id.ivInformation -> {
                showInfoI()
            }
        }
    }

    /**
     * Shows the applied promo row or the apply link. A percentage promo shows its amount with a
     * percent sign, so amount 10 shows "10%"; any other type shows selectedDiscountAmt. Without a
     * promo the discount is reset to 0.0, which every total then uses.
     */
    private fun setPromoAmount() {
        if (selectedPromoCode != null) {
            findViewById<RelativeLayout>(R.id.rlPromoCode).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvApplyPromoCode).visibility = View.GONE
            if (selectedPromoCode!!.type == Enums.PromoType.PERCENTAGE.toString()) {
                findViewById<TextView>(R.id.tvPromoDiscount).text = String.format(getString(R.string.promo_code_percentage), "" + selectedPromoCode!!.amount + "%")
            } else {
                findViewById<TextView>(R.id.tvPromoDiscount).text = String.format(getString(R.string.promo_code_plan), Utils.getFormatted(selectedDiscountAmt))
            }
        } else {
            selectedDiscountAmt = 0.0
            findViewById<TextView>(R.id.tvApplyPromoCode).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlPromoCode).visibility = View.GONE
        }
    }

    /**
     * Swaps the switch image and panel. Turning off clears the dates, the summary text and the
     * reminder, so booking sends no recurring data.
     */
    private fun updateRecurringSwitch() {
        if (isRecurringSwitchOn) {
            findViewById<ImageView>(R.id.ivRecurringSwitch).setImageResource(R.drawable.yes_switch)
            findViewById<LinearLayout>(R.id.llRecurringDetail).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivRecurringSwitch).setImageResource(R.drawable.no_switch)
            findViewById<LinearLayout>(R.id.llRecurringDetail).visibility = View.GONE
            selectedReminderTime = null
            selectedRecurringDates.clear()
            findViewById<TextView>(R.id.tvRecurringDaysTime).text = ""
            isReminderSwitchOn = false
            updateReminderSwitch()
        }
    }

    /**
     * With the reminder off its text is cleared; the callers clear selectedReminderTime
     * themselves.
     */
    private fun updateReminderSwitch() {
        findViewById<ImageView>(R.id.ivReminderSwitch).setImageResource(if (isReminderSwitchOn) R.drawable.yes_switch else R.drawable.no_switch)
        if (!isReminderSwitchOn) {
            findViewById<TextView>(R.id.tvReminder).text = ""
        }
    }

    /**
     * Promo entry dialog, prefilled with the current code. Apply with an empty field shows an
     * inline error; while offline the tap does nothing.
     */
    private fun showApplyPromoCodeDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_apply_promo_code)

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)

        val edtPromoCode = dialog.findViewById<TextView>(R.id.edtPromoCode)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvResendMail = dialog.findViewById<TextView>(R.id.tvResendMail)

        val tvErrorPromo = dialog.findViewById<TextView>(R.id.tvErrorPromo)
        tvErrorPromo.text=""
        tvResendMail.text = getString(R.string.apply)
        tvTitle.text = getString(R.string.enter_promo_code)
        if (selectedPromoCode != null) {
            if (selectedPromoCode!!.promo_code != null) {
                edtPromoCode.text = selectedPromoCode!!.promo_code
            }
        }

        // Clear the error message as soon as the code is edited
        edtPromoCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvErrorPromo.text = ""
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // tvResendMail serves as the apply button in this layout.
        tvResendMail.setOnClickListener(View.OnClickListener { view ->
            val promoCode = edtPromoCode.text.toString()
            if (promoCode.isNotEmpty()) {
                tvErrorPromo.text = ""
                if (Utils.isOnline(this@AddOrderDetailsActivity)) {
                    isApplyCode = false
                    applyPromoCode(promoCode, dialog, tvErrorPromo)
                }
            } else {
                tvErrorPromo.text = getString(R.string.please_enter_promo_code)
            }
        })

        tvCancel!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Sends the code with the current fare figures and applies the returned discount. On success
     * the dialog closes, a capped-discount message may show, and the total and promo row are
     * redrawn; on any other outcome the server message appears under the field.
     */
    private fun applyPromoCode(promoCode: String, dialog: Dialog, tvErrorPromo: TextView) {
        val timestamp = DateFormatter.getTimeStamp()
        // The request key is an MD5 of user id, promo code, timestamp and a fixed suffix joined
        // without separators, so the same timestamp must go into the hash and into
        // promoCodeReq.timestamp below; reading DateFormatter.getTimeStamp() twice could give two
        // different values.
        val key = Utils.getMd5For("" + Prefs.userResponse!!.id + promoCode + timestamp + "PROMO_KEY_SALT_PLACEHOLDER")
        val promoCodeReq = PromoCodeReq()
        promoCodeReq.timestamp = timestamp
        promoCodeReq.key = key
        promoCodeReq.order_type = selectedOrderType
        // The promo is priced against the undiscounted fare; merchant and free-delivery figures,
        // written by setFareCalculate, are added only when positive.
        promoCodeReq.amount = selectedFare
        promoCodeReq.promo_code = promoCode
        promoCodeReq.order_source = "APP"
        promoCodeReq.minimum_fare = MyApplication.minimum_fare
        promoCodeReq.ride_pricing_id = MyApplication.ride_pricing_id

        if(MyApplication.merchantContribution > 0.0)
            promoCodeReq.merchant_contribution = MyApplication.merchantContribution

        if (MyApplication.freeDeliveryDiscountedAmount > 0.0)
            promoCodeReq.free_delivery_discounted_amount = MyApplication.freeDeliveryDiscountedAmount

        if (MyApplication.freeDeliveryKm > 0.0)
            promoCodeReq.free_delivery_km = MyApplication.freeDeliveryKm

        // selectedShop's id is assigned after the order's, so it wins when both are set.
        if (selectedOrder != null) {
            if (selectedOrder?.shop_id != null) {
                if (selectedOrder!!.shop_id != null && selectedOrder!!.shop_id!! > 0) {
                    promoCodeReq.shop_id = selectedOrder!!.shop_id
                }
            }
        }
        if (selectedShop != null) {
            if (selectedShop?.id != null) {
                if (selectedShop!!.id != null && selectedShop!!.id!! > 0) {
                    promoCodeReq.shop_id = selectedShop!!.id
                }
            }
        }
        showProgress(true)
        val apiService = MyApplication.apiService!!

        apiService.applyPromoCodeV2(promoCodeReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Result<PromoCodeResponse>> {
                override fun accept(promoCodeResponseResult: Result<PromoCodeResponse>) {
                    showProgress(false)
                    if (checkResponse(promoCodeResponseResult, false, false)) {
                        if (promoCodeResponseResult.response()?.body()?.result != null) {
                            tvErrorPromo.text = ""
                            val promoCodeResponse = promoCodeResponseResult.response()?.body()?.result
                            selectedDiscountAmt = promoCodeResponse?.discounted_amount!!
                            isApplyCode = true
                            dialog.dismiss()
                            // The cap message shows only when is_discounted_amount_capped() is Y
                            // and the message text is non-empty.
                            if (promoCodeResponse?.is_discounted_amount_capped() != null && promoCodeResponse.is_discounted_amount_capped()!!.isNotEmpty() && promoCodeResponse.is_discounted_amount_capped()!! == Enums.Raining.Y.toString()) {
                                if (promoCodeResponse.discounted_amount_capped_message != null && promoCodeResponse.discounted_amount_capped_message!!.isNotEmpty()) {
                                    showApplyCodeMsg(promoCodeResponse.discounted_amount_capped_message!!)
                                }
                            }
                            if (promoCodeResponse?.promo != null) {
                                selectedPromoCode = promoCodeResponse.promo
                                // The total is redrawn before the promo row; setPromoAmount then
                                // shows the discount that setFareCalculate already subtracted.
                                setFareCalculate(fareCalculateResponse)
                                setPromoAmount()
                            }
                            // Returning here skips the error display below, which every other path
                            // reaches.
                            return
                        }
                    }
                    showPromoCodeError(promoCodeResponseResult, tvErrorPromo)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    showProgress(false)
                    // A transport error is wrapped in a Result so the same message logic runs for
                    // it.
                    showPromoCodeError<Any>(Result.error(throwable), tvErrorPromo)
                }
            })
    }

    /**
     * Dialog for the server's capped-discount text. Literal backslash-n pairs in the text are
     * replaced by the br1234 string resource, the action button is hidden, and a tap on the header
     * closes it.
     */
    private fun showApplyCodeMsg(des: String) {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_email)

        val tvDescription = dialog.findViewById<TextView>(R.id.tvContent)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val rlHeader = dialog.findViewById<RelativeLayout>(R.id.rlHeader)
        val btnroup = dialog.findViewById<TextView>(R.id.tvResendMail)
        btnroup.text = getString(R.string.recharge)
        btnroup.visibility = View.GONE
        tvTitle.text = getString(R.string.admin)
        tvDescription.text = des.replace("\\n", getString(R.string.br1234))

        rlHeader!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Formats the item-limit toast with the vehicle's limit and name, such as 5 and Bike; a
     * missing name leaves that part empty.
     */
    private fun showMoreItemError(homeCategory: VehicleType) {
        val qtyAllowed = "" + homeCategory.no_of_items_time_of_order
        var item = ""
        if (homeCategory.name != null && homeCategory.name!!.isNotEmpty()) {
            item = homeCategory.name!!
        }
        Utils.showToast(this, String.format(getString(R.string.you_can_not_add), qtyAllowed, item), true)
    }

    /**
     * Adds a blank stop row only while fewer than 11 rows exist and none is blank, so a second
     * blank row never appears; whenever fewer than 11 rows exist the adapter is rebuilt, whether
     * or not a row was added.
     */
    private fun addNextRaw() {
        if (selectedDropPick.size < 11) {
            // A new empty row is added only when every existing row already has a drop-off address
            val isEmptyPIc = selectedDropPick.any { it?.dropoff_address.isNullOrEmpty() }
            if (isEmptyPIc.not()) {
                selectedDropPick.add(PickDrop())
            }
            updatePickUpDropUp()
        }
    }

    /**
     * Replaces layout manager, animator and adapter on each call. The adapter shares the
     * selectedDropPick instance, so in-place edits plus a notify also work between rebuilds, but
     * the shop-menu flag is fixed at build time and a change of shop needs a rebuild.
     */
    private fun updatePickUpDropUp() {
        linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        pickDeliveryLocationAdapter = PickDeliveryLocationAdapter(selectedDropPick as ArrayList<PickDrop>, this, isShopMenu())
        recyclerView.adapter = pickDeliveryLocationAdapter
    }

    /**
     * Shows the manpower label only for a vehicle that asks for manpower, and sets its text from
     * the count: 1, 2 or 3 pick the helper strings, any other value the driver-only string.
     */
    private fun setManPowerText() {
        if (selectedVehicleType != null) {

            if (selectedVehicleType?.ask_for_man_power_required == Enums.Type.Y.toString())
                tvManpower.visibility = View.VISIBLE
            else {
                tvManpower.visibility = View.GONE
            }
        } else {
            tvManpower.visibility = View.GONE
        }
        when (selectedManPower) {
            1 -> tvManpower.text = getString(R.string.manpower_driver_1)
            2 -> tvManpower.text = getString(R.string.manpower_driver_2)
            3 -> tvManpower.text = getString(R.string.manpower_driver_3)
            else -> tvManpower.text = getString(R.string.manpower_driver_only)
        }
    }

    /**
     * Opens the location screen for row selectedPosition with request code 111; only row 0 in the
     * any-store category is opened with the shop-menu flag. The result, which may carry a shop,
     * comes back in onActivityResult.
     */
    private fun goToNext() {
        selectedDropPick[selectedPosition]?.let { it1 ->
            var isShopMenu = false
            if (selectedPosition == 0) {
                if (categoryHome?.type.isNullOrEmpty().not()) {
                    isShopMenu = categoryHome?.type == Enums.HomeCategoryType.ANY_STORE.toString()
                }
            }
            SelectOrderLocationActivity.startActivity(
                    this, selectedPosition,
                    111, it1,
                    isShopMenu)
        }
    }

    /**
     * Multi-select calendar for recurring dates. Scheduled orders allow the chosen delivery date
     * up to 7 days later; deliver-now orders use rideLaterMinTime to rideLaterMaxTime, or today
     * plus 7 days when no maximum is set. On first use the start day is preselected.
     */
    private fun showRecurringDateDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_recurring_dates)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val calendarView = dialog.findViewById<MaterialCalendarView>(R.id.calendarView)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvOk = dialog.findViewById<TextView>(R.id.tvOk)
        calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE
        calendarView.addDecorators(MySelectorDecorator(this))
        tvTitle.text = getString(R.string.select_days)
        val minCal = Calendar.getInstance()
        val maxCal = Calendar.getInstance()
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            tvDateTime.text.toString().let {
                val date = DateFormatter.getFormattedDate(DateFormatter.dd_MMM_yyyy_at_str, it)
                minCal.timeInMillis = date.time
                // Seeds the selection with the delivery date only on first open, so later edits
                // are kept.
                if (selectedRecurringDates.isEmpty()) selectedRecurringDates.add(date.time)
                maxCal.timeInMillis = minCal.timeInMillis
                maxCal.add(Calendar.DAY_OF_MONTH, 7)
            }
        } else {
            rideLaterMinTime.takeIf { !it.isNullOrEmpty() }?.let {
                val date = DateFormatter.getFormattedDate(DateFormatter.yyyy_mm_dd_HH_mm_ss, it)
                minCal.timeInMillis = date.time
                if (selectedRecurringDates.isEmpty()) selectedRecurringDates.add(date.time)
            }
            // When rideLaterMaxTime is empty the chain yields null and the Elvis branch sets the
            // maximum to 7 days from now.
            rideLaterMaxTime.takeIf { !it.isNullOrEmpty() }
                    ?.let {
                        val date = DateFormatter.getFormattedDate(DateFormatter.yyyy_mm_dd_HH_mm_ss, it)
                        maxCal.timeInMillis = date.time
                    } ?: kotlin.run {
                maxCal.add(Calendar.DAY_OF_MONTH, 7)
            }
        }

        if (selectedRecurringDates.isNotEmpty()) {
            selectedRecurringDates.forEach {
                val dateTime = Calendar.getInstance()
                dateTime.timeInMillis = it
                // Calendar months are 0-based while CalendarDay takes 1-based months here, hence
                // +1; the matching -1 is applied when the selection is read back.
                val calendarDay = CalendarDay.from(dateTime[Calendar.YEAR], dateTime[Calendar.MONTH] + 1, dateTime[Calendar.DAY_OF_MONTH])
                calendarView.setDateSelected(calendarDay, true)
            }
        }

        calendarView
                .state()
                .edit()
                .setMinimumDate(CalendarDay.from(minCal[Calendar.YEAR], minCal[Calendar.MONTH] + 1, minCal[Calendar.DAY_OF_MONTH]))
                .setMaximumDate(CalendarDay.from(maxCal[Calendar.YEAR], maxCal[Calendar.MONTH] + 1, maxCal[Calendar.DAY_OF_MONTH]))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit()
        tvCancel.setOnClickListener(RecurringDateCancelListener(dialog))
        // OK needs at least two days, matching the booking check; one day shows the toast and
        // keeps the dialog open.
        tvOk.setOnClickListener {
            val selectedDates = calendarView.selectedDates
            if (selectedDates.isNotEmpty() && selectedDates.size > 1) {
                selectedRecurringDates.clear()
                selectedDates.forEach { calendarDay ->
                    calendarDay?.let {
                        // Calendar.getInstance keeps the current time of day, so each stored value
                        // is that day at the moment OK was pressed; later code uses only the date
                        // part.
                        val cal = Calendar.getInstance()
                        cal[Calendar.YEAR] = it.year
                        cal[Calendar.MONTH] = it.month - 1
                        cal[Calendar.DAY_OF_MONTH] = it.day
                        selectedRecurringDates.add(cal.timeInMillis)
                    }
                }
                // Newest first, so 3 June sorts before 1 June and the summary lists later days first.
                selectedRecurringDates.sortWith(RecurringDateComparator.reversed())
                // The summary is rebuilt from the new selection.
                updateSelectedRecurringDate()
                dialog.dismiss()
            } else {
                Utils.showToast(this, getString(R.string.pls_select_dates_for_recurring_order), true)
            }
        }
        dialog.show()
    }

    /**
     * Writes the recurring summary: each date as dd/MM joined by ", " in list order, and for
     * scheduled orders " at " plus the chosen time in hh:mm aa.
     */
    private fun updateSelectedRecurringDate() {
        val textDate = StringBuilder("")
        if (selectedRecurringDates.isNotEmpty()) {
            selectedRecurringDates.forEach {
                val stringDate = DateFormatter.getDateToString("dd/MM", Date(it))
                when {
                    textDate.isEmpty() -> textDate.append(stringDate)
                    else -> textDate.append(", " + stringDate)
                }
            }
        }
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            val time = DateFormatter.getFormattedDateWithoutUTC(DateFormatter.dd_MMM_yyyy_at_str, tvDateTime.text.toString(), "hh:mm aa")
            textDate.append(" " + getString(R.string.at) + " ")
            textDate.append(time)
        }
        tvRecurringDaysTime.text = textDate
    }

    ////////////////////////////// Reminder Dialog ///////////////////////////////////////////////////////////////////////////////////////////
    private fun showRecurringReminderDialog() {

        var adapter: ReminderTimeAdapter? = null
        val reminderList = ArrayList<ReminderTime>()

        val mDialog = Dialog(this@AddOrderDetailsActivity, R.style.ThemeDialog)
        // Not cancelable, so it closes only through Cancel or a valid OK.
        mDialog.setCancelable(false)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_recurring_reminder)

        val tvTitle: TextView = mDialog.findViewById(R.id.tvTitle)
        val recyclerReminderLocation: RecyclerView = mDialog.findViewById(R.id.recyclerView)
        val tvCancel: TextView = mDialog.findViewById(R.id.tvCancel)
        val tvOk: TextView = mDialog.findViewById(R.id.tvOk)

        tvTitle.text = getString(R.string.select_reminder_time)

        // Each entry is copied, so a custom value restored or cleared here stays in this dialog
        // and never changes Utils.reminderTimeList. The last entry is taken to be the custom one.
        Utils.reminderTimeList.mapTo(reminderList) { ReminderTime().apply { value = it.value; isCustom = it.isCustom } }

        // A previously chosen custom value is put back into the custom entry so it shows again.
        selectedReminderTime.let { reminder ->
            if (reminder != null && reminder.isCustom && reminder.value > 0) {
                reminderList[reminderList.size - 1].value = reminder.value
            }
        }

        val linearLayoutManager = LinearLayoutManager(
            this@AddOrderDetailsActivity,
            RecyclerView.VERTICAL,
            false
        )
        recyclerReminderLocation.layoutManager = linearLayoutManager

        // Tapping a preset selects it and zeroes the custom value.
        adapter = ReminderTimeAdapter(reminderList, View.OnClickListener { view ->
            val position = view.tag as Int
            adapter?.selectedReminderTime = reminderList[position]
            // A tapped preset clears the custom value, so the custom entry no longer wins on OK.
            reminderList[reminderList.size - 1].value = 0
            adapter?.notifyDataSetChanged()
        })
        adapter.selectedReminderTime = selectedReminderTime
        recyclerReminderLocation.adapter = adapter

        tvCancel.setOnClickListener(View.OnClickListener { mDialog.dismiss() })

        tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // The custom entry wins over the adapter selection whenever its value is above 0.
                var addReminderTime: ReminderTime? = null
                if (adapter?.selectedReminderTime != null) {
                    addReminderTime = adapter.selectedReminderTime
                }
                if (reminderList[reminderList.size - 1].isCustom && reminderList[reminderList.size - 1].value > 0) {
                    addReminderTime = reminderList[reminderList.size - 1]
                }
                if (addReminderTime != null) {
                    selectedReminderTime = addReminderTime

                    val tvReminder: TextView = findViewById(R.id.tvReminder)
                    // The label depends on the value: above 1 uses the hours string, exactly 1 the
                    // singular hour string, and 0 or less the minutes string, each formatted with
                    // the same number.
                    tvReminder.text = if (addReminderTime.value > 1) {
                        String.format(getString(R.string.value_hours_before), addReminderTime.value)
                    } else {
                        if (addReminderTime.value == 1) {
                            String.format(getString(R.string.value_hour_before), addReminderTime.value)
                        } else {
                            String.format(getString(R.string.value_minutes_before), addReminderTime.value)
                        }
                    }
                    mDialog.dismiss()
                } else {
                    Utils.showToast(
                        this@AddOrderDetailsActivity,
                        getString(R.string.pls_select_enter_notification_reminder_time),
                        true
                    )
                }
            }
        })
        mDialog.show()
    }

    ////////////////////////////// Reminder Dialog ///////////////////////////////////////////////////////////////////////////////////////////

    ////////////////////////////// Delete Dialog /////////////////////////////////////////////////////////////////////////////////////////////
    private fun showDeleteDialog(position: Int) {
        // Confirms removal of stop row position. Nothing changes unless a vehicle is selected;
        // otherwise the row is removed, a blank row ensured, the fare recalculated for the
        // remaining stops and the adapter rebuilt.
        val mDialog = Dialog(this@AddOrderDetailsActivity, R.style.ThemeDialog)
        mDialog.setCancelable(true)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_no_yes)

        val tvNo: TextView = mDialog.findViewById(R.id.tvNo)
        val tvYes: TextView = mDialog.findViewById(R.id.tvYes)
        val tvAreYouSure: TextView = mDialog.findViewById(R.id.tvAreYouSure)
        val tvTitle: TextView = mDialog.findViewById(R.id.tvTitle)
        tvAreYouSure.text = getString(R.string.are_you_sure_delete)
        tvTitle.text = getString(R.string.delete)

        tvNo.setOnClickListener(View.OnClickListener { mDialog.dismiss() })

        tvYes.setOnClickListener {
                    if (selectedVehicleType?.id != null && selectedVehicleType!!.id!! > 0) {
                        selectedDropPick.removeAt(position)

                        addOrderAddressEmpty()

                        pickDeliveryLocationAdapter!!.notifyDataSetChanged()
                        // With no destination left, or a pickup at 0.0/0.0, this zeroes the totals
                        // without a request.
                        getFareCalculateDelete()
                        updatePickUpDropUp()
                    }
                    mDialog.dismiss()
                }
        mDialog.show()
    }

    ////////////////////////////// Delete Dialog /////////////////////////////////////////////////////////////////////////////////////////////

    // Appends a blank drop-off entry when every stop already has an address.
    private fun addOrderAddressEmpty() {
        // The flag starts true and turns false once any row has no address, so a blank row is
        // appended only when none exists: [A, B] becomes [A, B, blank], and [A, blank] is left as
        // it is.
        var isEmpty = true
        for (drop in selectedDropPick) {
            if (drop?.dropoff_address.isNullOrEmpty()) {
                isEmpty = false
            }
        }
        if (isEmpty) {
            val pickDrop = PickDrop()
            pickDrop.dropoff_address = ""
            pickDrop.dropoff_lat = 0.0
            pickDrop.dropoff_long = 0.0
            selectedDropPick.add(pickDrop)
        }
    }

    /**
     * Booking check with toasts: a scheduled order needs a time, row 0 needs an address, and some
     * later row needs one too. An empty list returns false without a toast.
     */
    private fun checkPickDrop(): Boolean {
        var isValid = false
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            val tvDateTime: TextView = findViewById(R.id.tvDateTime)
            if (tvDateTime.text.toString().isEmpty()) {
                Utils.showToast(this, getString(R.string.please_select_date_time), true)
                return false
            }
        }

        if (selectedDropPick.size > 0) {
            val firstDropOffAddress = selectedDropPick[0]!!.dropoff_address
            var isDropOffAddressExist = false
            if (selectedDropPick.size > 1) {
                for (i in 1 until selectedDropPick.size) {
                    if (!selectedDropPick[i]?.dropoff_address.isNullOrEmpty()) {
                        isDropOffAddressExist = true
                    }
                }
            }

            if (firstDropOffAddress.isNullOrEmpty()) {
                Utils.showToast(this, getString(R.string.please_enter_pickup_location), true)
            } else if (!isDropOffAddressExist) {
                Utils.showToast(this, getString(R.string.please_enter_drop_off_location), true)
            } else {
                isValid = true
            }
        }
        return isValid
    }

    /**
     * Silent form of checkPickDrop used before automatic fare requests; it also needs a vehicle
     * and shows no toasts.
     */
    private fun checkPickDropRunTime(): Boolean {
        var isValid = false
        if(selectedVehicleType != null) {
            if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
                val tvDateTime: TextView = findViewById(R.id.tvDateTime)
                if (tvDateTime.text.toString().isEmpty()) {
                    return false
                }
            }

            if (selectedDropPick.size > 0) {
                val firstDropOffAddress = selectedDropPick[0]!!.dropoff_address
                var isDropOffAddressExist = false
                if (selectedDropPick.size > 1) {
                    for (i in 1 until selectedDropPick.size) {
                        if (!selectedDropPick[i]?.dropoff_address.isNullOrEmpty()) {
                            isDropOffAddressExist = true
                        }
                    }
                }

                isValid = !firstDropOffAddress.isNullOrEmpty() && isDropOffAddressExist
            }
        }
        return isValid
    }

    /**
     * Handles results from the location screen (111), the shop and menu screens (100), payment
     * (222) and the image cropper; a result code other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                if (data != null) {
                    // The location screen can ask this screen to close as well.
                    if (data.getBooleanExtra("is_finish", false)) {
                        finish()
                    } else {
                        val shop: Shop? = data.getParcelableExtra("shop")
                        // A returned shop switches on shop-menu mode before the location is
                        // applied.
                        if (shop != null) {
                            selectedShop = shop
                            updateAddMenuOption()
                        }
                        val pickDrop: PickDrop? = data.getParcelableExtra("DATA")
                        // The picked location is stored and applied only when online and a vehicle
                        // is chosen; with a shop the cart is reloaded first and the location
                        // applied from there, otherwise getFareCalculate applies it directly.
                        // Exceptions inside are swallowed.
                        if (pickDrop != null) {
                            try {
                                selectedDropPickItem = pickDrop
                                if (Utils.isOnline(this)) {
                                    if (selectedVehicleType?.id != null && selectedVehicleType!!.id!! > 0) {
                                        if (shop != null) {
                                            callGoOrderCartList(true)
                                        } else {
                                            getFareCalculate()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            } else if (requestCode == 100) {
                if (data != null) {
                    // Any data from the shop or menu screens triggers a cart reload with the
                    // totals recalculated.
                    callGoOrderCartList(false)
                }
            } else if (requestCode == 222) {
                if (data != null) {
                    // A saved latest order id leads to the pending-payment screen when
                    // MyApplication flags an online payment, else to the confirmation screen;
                    // without one the orders list opens. Each path closes this screen.
                    val orderId = Prefs.latestOrderId
                    if (orderId != null && !TextUtils.isEmpty(orderId)) {
                        if (MyApplication.isPendingOnlinePayment) {
                            MyApplication.isPendingOnlinePayment = false
                            PendingOrderPaymentActivity.startActivity(this, orderId, 0)
                            finish()
                        } else {
                            setResult(Activity.RESULT_OK, Intent())
                            OrderConfirmActivity.startActivity(this)
                            finish()
                        }
                    } else {
                        setResult(Activity.RESULT_OK, Intent())
                        MyOrderActivity.startActivity(this)
                        finish()
                    }
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                if (data != null) {
                    // The cropped image path becomes a File, and only an existing file is added as
                    // a photo.
                    val result = CropImage.getActivityResult(data)
                    val resultUri: Uri = result.uri
                    updatedImageFile = File(resultUri.path!!)
                    if (updatedImageFile!!.exists()) {
                        val addImage = AddImage()
                        addImage.file = updatedImageFile
                        addImageList.add(addImage)
                        hideAddImageIcon()
                        addBookImageAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Three photos is the maximum; below that the add icon stays visible.
     */
    private fun hideAddImageIcon() {
        if (addImageList.size < 3) {
            val ivAddPhoto: ImageView = findViewById(R.id.ivAddPhoto)
            ivAddPhoto.visibility = View.VISIBLE
        } else {
            val ivAddPhoto: ImageView = findViewById(R.id.ivAddPhoto)
            ivAddPhoto.visibility = View.GONE
        }
    }

    // Builds the fare request from the selected drop-off points, shop, order and vehicle,
    // sends it, and stores the returned fare figures.
    private fun getFareCalculateDelete() {
        // The pickup point is row 0; with no rows it is 0.0/0.0.
        val dropoff_lat = if (selectedDropPick.size > 0) selectedDropPick[0].dropoff_lat
        else 0.0
        val dropoff_long = if (selectedDropPick.size > 0) selectedDropPick[0].dropoff_long
        else 0.0

        // This local string shadows the isRaining field for the rest of the method.
        val isRaining = Enums.Raining.N.toString()
        val timeStamp = DateFormatter.getTimeStamp()
        val key =
            Utils.getMd5For("" + Prefs.userResponse!!.id + selectedOrderType + isRaining + timeStamp + "YOUR_API_KEY_SALT")

        val destinations = arrayListOf<PickDrop>()

        if (selectedDropPick.size > 1) {
            //                    loop from the second item as first ones considered for origin
            for (i in 1 until selectedDropPick.size) {
                if (!selectedDropPick[i]?.dropoff_address.isNullOrEmpty())
                    destinations.add(selectedDropPick[i])
            }
        }

        // With no destination, or a pickup still at 0.0/0.0, no request is sent and the totals
        // drop to zero.
        if (destinations.size == 0) {
            setFareCalculate(null)
            return
        }
        else if ((dropoff_lat == 0.0) && (dropoff_long == 0.0)) {
            setFareCalculate(null)
            return
        }

        var req = OrderReq()
        req.timestamp = timeStamp
        req.key = key
        req.orderType = selectedOrderType
        req.pickupLat = dropoff_lat
        req.pickupLong = dropoff_long
        req.isRaining = isRaining
        req.destinations = destinations
        req.orderSource = "APP"

        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString())
            req.pickupTime = DateFormatter.convertLocalTimeToUTC(DateFormatter.getFormattedDateWithoutUTC(DateFormatter.dd_MMM_yyyy_at_str,
                findViewById<TextView>(R.id.tvDateTime).text.toString(), DateFormatter.yyyy_mm_dd_HH_mm_ss))

        // The shop id prefers selectedShop, then the reordered order's shop_id.
        if (selectedShop != null && selectedShop?.id!! > 0)
            req.shopId = selectedShop?.id!!
        else if (selectedOrder != null && selectedOrder?.shop_id != null && selectedOrder?.shop_id!! > 0)
            req.shopId = selectedOrder?.shop_id!!

        if (selectedVehicleType != null && selectedVehicleType?.id!! > 0)
            req.vehicleTypeId = "" + selectedVehicleType?.id!!.toInt()

        req.shopMasterCategoryId = "" + categoryHome!!.id

        req.manpowerCount = selectedManPower

        Log.e("myMonthlyReq", Gson().toJson(req))

        showProgress(true)
        findViewById<TextView>(R.id.tvTotalFare).visibility = View.GONE
        findViewById<TextView>(R.id.tvCalculating).visibility = View.VISIBLE
        MyApplication.apiService!!.fareCalculate23(req)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Result<FareCalculateResponse>> {
                override fun accept(response: Result<FareCalculateResponse>?) {
                    showProgress(false)
                    findViewById<TextView>(R.id.tvTotalFare).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCalculating).visibility = View.GONE

                    if (checkResponse(response, false, false)) {
                        fareCalculateResponse = response?.response()?.body()?.result

                        if (fareCalculateResponse != null) {
                            MyApplication.online_transaction_fee_type = ""
                            if (fareCalculateResponse!!.online_transaction_fee_type != null)
                                MyApplication.online_transaction_fee_type = fareCalculateResponse!!.online_transaction_fee_type!!

                            MyApplication.online_transaction_fee_value = 0.0
                            if (fareCalculateResponse!!.online_transaction_fee_value != null)
                                MyApplication.online_transaction_fee_value = fareCalculateResponse!!.online_transaction_fee_value!!
                            MyApplication.loyalty_points = 0.0
                            if (fareCalculateResponse!!.loyalty_points != null)
                                MyApplication.loyalty_points = fareCalculateResponse!!.loyalty_points!!

                            MyApplication.minimum_fare = fareCalculateResponse!!.minimum_fare!!
                            MyApplication.ride_pricing_id = fareCalculateResponse!!.ride_pricing_id!!

                            setFareCalculate(fareCalculateResponse)

                            // debug_info is copied only when the response holds one entry per row
                            // after row 0, blank rows included; with rows [pickup, A, B] two
                            // entries fill rows 1 and 2. Each entry is stored as JSON with every
                            // literal backslash-asterisk pair removed.
                            if (selectedDropPick.size == fareCalculateResponse!!.debug_info!!.size + 1) {
                                for (i in 1 until selectedDropPick.size) {
                                    var debug_info = ""
                                    try {
                                        debug_info = Gson().toJson(fareCalculateResponse!!.debug_info!![i - 1])
                                    } catch (e: Exception) {
                                    }
                                    debug_info = debug_info.replace("\\*", "")
                                    selectedDropPick[i].debug_info = debug_info
                                }
                            }
                        }

                    } else
                        checkResponse(response, true, false)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    findViewById<TextView>(R.id.tvTotalFare).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCalculating).visibility = View.GONE
                    showProgress(false)
                    throwable.printStackTrace()
                }
            })
    }

    /*
     * Builds the fare calculation request for the chosen drop-off point, sends it, and applies
     * or reverts the drop-off details depending on the response.
     */
    private fun getFareCalculate() {
            // The row's current values are saved first so a rejected request can restore them.
            var drop_pick_address: String? = selectedDropPick[selectedPosition]!!.dropoff_address
            var drop_pick_landmark: String? = selectedDropPick[selectedPosition]!!.landmark
            var drop_pick_lat: Double? = selectedDropPick[selectedPosition]!!.dropoff_lat
            var drop_pick_long: Double? = selectedDropPick[selectedPosition]!!.dropoff_long
            var recepient_name: String? = selectedDropPick[selectedPosition]!!.recipient_name
            var recepient_phone_no: String? =
                selectedDropPick[selectedPosition]!!.recipient_phone_number

            var dropoff_unit_no: String? = selectedDropPick[selectedPosition]!!.dropoff_unit_no
            var dropoff_street_name: String? =
                selectedDropPick[selectedPosition]!!.dropoff_street_name
            var dropoff_postal_code: String? =
                selectedDropPick[selectedPosition]!!.dropoff_postal_code
            var dropoff_city: String? = selectedDropPick[selectedPosition]!!.dropoff_city
            var dropoff_district: String? = selectedDropPick[selectedPosition]!!.dropoff_district
            var dropoff_address_label: String? =
                selectedDropPick[selectedPosition]!!.dropoff_address_label

            // The new location is written into the row before the request, so the destinations
            // built below already include it.
            selectedDropPick[selectedPosition]!!.dropoff_address = selectedDropPickItem!!.dropoff_address
            selectedDropPick[selectedPosition]!!.landmark = selectedDropPickItem!!.landmark
            selectedDropPick[selectedPosition]!!.dropoff_lat = selectedDropPickItem!!.dropoff_lat
            selectedDropPick[selectedPosition]!!.dropoff_long = selectedDropPickItem!!.dropoff_long
            selectedDropPick[selectedPosition]!!.recipient_name = selectedDropPickItem!!.recipient_name
            selectedDropPick[selectedPosition]!!.recipient_phone_number = selectedDropPickItem!!.recipient_phone_number
            
            selectedDropPick[selectedPosition]!!.dropoff_unit_no = selectedDropPickItem!!.dropoff_unit_no
            selectedDropPick[selectedPosition]!!.dropoff_street_name = selectedDropPickItem!!.dropoff_street_name
            selectedDropPick[selectedPosition]!!.dropoff_postal_code = selectedDropPickItem!!.dropoff_postal_code
            selectedDropPick[selectedPosition]!!.dropoff_city = selectedDropPickItem!!.dropoff_city
            selectedDropPick[selectedPosition]!!.dropoff_district = selectedDropPickItem!!.dropoff_district
            selectedDropPick[selectedPosition]!!.dropoff_address_label = selectedDropPickItem!!.dropoff_address_label

            var pickup_lat: Double? = 0.0
            var pickup_long: Double? = 0.0
            if (selectedDropPick.size > 0) {
                pickup_lat = selectedDropPick[0]!!.dropoff_lat
                pickup_long = selectedDropPick[0]!!.dropoff_long
            }
            var isRaining = Enums.Raining.N.toString()

            // Request signature: MD5 of user id, order type, raining flag, timestamp and salt
            var origtimestamp = DateFormatter.getTimeStamp()
            var origkey = Prefs.userResponse!!.id.toString() + "" + selectedOrderType + isRaining + origtimestamp + "<API_SIGNING_SALT>"
            origkey = Utils.getMd5For(origkey)

            val destinations: ArrayList<PickDrop> = ArrayList()
            if (selectedDropPick.size > 1) {
                for (k in 1 until selectedDropPick.size) {
                    if (!selectedDropPick[k]?.dropoff_address.isNullOrEmpty()) {
                        destinations.add(selectedDropPick[k])
                    }
                }
            }
            // With no destination yet, such as when only the pickup was just set, the row keeps
            // the new values, a blank row is ensured and the totals drop to zero without a
            // request.
            if (destinations.size == 0) {
                addOrderAddressEmpty()
                pickDeliveryLocationAdapter!!.notifyItemChanged(selectedPosition)
                setFareCalculate(null)
                return
            }
            // The same happens while the pickup is still at 0.0/0.0, as when a drop-off is chosen
            // before the pickup.
            if (pickup_lat == 0.0 && pickup_long == 0.0) {
                addOrderAddressEmpty()
                pickDeliveryLocationAdapter!!.notifyItemChanged(selectedPosition)
                setFareCalculate(null)
                return
            }
            
            val orderReq = OrderReq()
            orderReq.timestamp = origtimestamp
            orderReq.key = origkey
            orderReq.orderType = selectedOrderType
            orderReq.pickupLat = pickup_lat
            orderReq.pickupLong = pickup_long
            orderReq.isRaining = isRaining
            orderReq.destinations = destinations
            orderReq.orderSource = "APP"
            if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
                val selectedDateStr = DateFormatter.dd_MMM_yyyy_at_str
                var bookedPickupTime = DateFormatter.getFormattedDateWithoutUTC(
                    selectedDateStr,
                    findViewById<TextView>(R.id.tvDateTime).text.toString(),
                    DateFormatter.yyyy_mm_dd_HH_mm_ss
                )
                bookedPickupTime =
                    DateFormatter.convertLocalTimeToUTC(bookedPickupTime)
                orderReq.pickupTime = bookedPickupTime
            }

            if (selectedShop != null && selectedShop!!.id!! > 0) {
                orderReq.shopId = selectedShop!!.id!!
            } else if (selectedOrder != null && selectedOrder!!.shop_id != null && selectedOrder!!.shop_id!! > 0) {
                orderReq.shopId = selectedOrder!!.shop_id!!
            }
            if (selectedVehicleType != null && selectedVehicleType!!.id!! > 0) {
                orderReq.vehicleTypeId = selectedVehicleType!!.id!!.toString() + ""
            }
            orderReq.shopMasterCategoryId = categoryHome!!.id.toString() + ""
            orderReq.manpowerCount = selectedManPower
            Log.e("myMonthlyReq", Gson().toJson(orderReq))
            showProgress(true)
            findViewById<TextView>(R.id.tvTotalFare).visibility = View.GONE
            findViewById<TextView>(R.id.tvCalculating).visibility = View.VISIBLE
            MyApplication.apiService!!.fareCalculate23(orderReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    findViewById<TextView>(R.id.tvTotalFare).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCalculating).visibility = View.GONE
                    showProgress(false)
                    if (checkResponse(response, false, false)) {
                        fareCalculateResponse = response?.response()?.body()?.result
                        if (fareCalculateResponse != null) {
                            MyApplication.online_transaction_fee_type = ""
                            if (fareCalculateResponse!!.online_transaction_fee_type != null) {
                                MyApplication.online_transaction_fee_type =
                                    fareCalculateResponse!!.online_transaction_fee_type!!
                            }
                            MyApplication.online_transaction_fee_value = 0.0
                            if (fareCalculateResponse!!.online_transaction_fee_value != null) {
                                MyApplication.online_transaction_fee_value =
                                    fareCalculateResponse!!.online_transaction_fee_value!!
                            }
                            MyApplication.loyalty_points = 0.0
                            if (fareCalculateResponse!!.loyalty_points != null) {
                                MyApplication.loyalty_points = fareCalculateResponse!!.loyalty_points!!
                            }
                            MyApplication.minimum_fare =
                                fareCalculateResponse!!.minimum_fare!!
                            MyApplication.ride_pricing_id =
                                fareCalculateResponse!!.ride_pricing_id!!

                            setFareCalculate(fareCalculateResponse)

                            if (selectedDropPick.size == fareCalculateResponse!!.debug_info!!.size + 1) {
                                for (m in 1 until selectedDropPick.size) {
                                    var debug_info = ""
                                    try {
                                        debug_info = Gson().toJson(fareCalculateResponse!!.debug_info!![m - 1])
                                    } catch (e: Exception) {
                                    }
                                    debug_info = debug_info.replace("\\*", "")
                                    Log.e("debug_info", debug_info)
                                    selectedDropPick[m]!!.debug_info = debug_info
                                }
                            }
                        }

                        // On success the same values are written again and a blank row is ensured;
                        // addNextRaw then finds that blank row, adds nothing and rebuilds the
                        // adapter.
                        selectedDropPick[selectedPosition]!!.dropoff_address = selectedDropPickItem!!.dropoff_address
                        selectedDropPick[selectedPosition]!!.landmark = selectedDropPickItem!!.landmark
                        selectedDropPick[selectedPosition]!!.dropoff_lat = selectedDropPickItem!!.dropoff_lat
                        selectedDropPick[selectedPosition]!!.dropoff_long = selectedDropPickItem!!.dropoff_long
                        selectedDropPick[selectedPosition]!!.recipient_name = selectedDropPickItem!!.recipient_name
                        selectedDropPick[selectedPosition]!!.recipient_phone_number = selectedDropPickItem!!.recipient_phone_number

                        selectedDropPick[selectedPosition]!!.dropoff_unit_no = selectedDropPickItem!!.dropoff_unit_no
                        selectedDropPick[selectedPosition]!!.dropoff_street_name = selectedDropPickItem!!.dropoff_street_name
                        selectedDropPick[selectedPosition]!!.dropoff_postal_code = selectedDropPickItem!!.dropoff_postal_code
                        selectedDropPick[selectedPosition]!!.dropoff_city = selectedDropPickItem!!.dropoff_city
                        selectedDropPick[selectedPosition]!!.dropoff_district = selectedDropPickItem!!.dropoff_district
                        selectedDropPick[selectedPosition]!!.dropoff_address_label = selectedDropPickItem!!.dropoff_address_label
                        addOrderAddressEmpty()
                        pickDeliveryLocationAdapter!!.notifyDataSetChanged()
                        addNextRaw()
                    } else {
                        checkResponse(response, true, false)

                        // On a server rejection the saved values are restored and only that row is
                        // refreshed. A transport error goes to the throwable callback, which
                        // leaves the new values in place.
                        selectedDropPick[selectedPosition]!!.dropoff_address = drop_pick_address
                        selectedDropPick[selectedPosition]!!.landmark = drop_pick_landmark
                        selectedDropPick[selectedPosition]!!.dropoff_lat = drop_pick_lat
                        selectedDropPick[selectedPosition]!!.dropoff_long = drop_pick_long
                        selectedDropPick[selectedPosition]!!.recipient_name = recepient_name
                        selectedDropPick[selectedPosition]!!.recipient_phone_number = recepient_phone_no

                        selectedDropPick[selectedPosition]!!.dropoff_unit_no = dropoff_unit_no
                        selectedDropPick[selectedPosition]!!.dropoff_street_name = dropoff_street_name
                        selectedDropPick[selectedPosition]!!.dropoff_postal_code = dropoff_postal_code
                        selectedDropPick[selectedPosition]!!.dropoff_city = dropoff_city
                        selectedDropPick[selectedPosition]!!.dropoff_district = dropoff_district
                        selectedDropPick[selectedPosition]!!.dropoff_address_label = dropoff_address_label
                        addOrderAddressEmpty()
                        pickDeliveryLocationAdapter!!.notifyItemChanged(selectedPosition)
                    }
                }, { throwable ->
                    findViewById<TextView>(R.id.tvTotalFare).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCalculating).visibility = View.GONE
                    showProgress(false)
                    throwable.printStackTrace()
                })
        }

    //******************** Man power dialog ********************//

    private fun showMainPowerDialogInfo(max_manpower_allowed: Int) {

        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_man_power)

        val rlHeader: RelativeLayout = dialog.findViewById(R.id.rlHeader)
        val tvYes = dialog.findViewById<TextView>(R.id.tvYes)
        val rgRide: RadioGroup = dialog.findViewById(R.id.rgRide)
        val rbNo: RadioButton = dialog.findViewById(R.id.rb0)
        val rbOnePerson: RadioButton = dialog.findViewById(R.id.rb1)
        val rbTwoPerson: RadioButton = dialog.findViewById(R.id.rb2)
        val rbThreePerson: RadioButton = dialog.findViewById(R.id.rb3)
        rbNo.visibility = View.GONE
        rbOnePerson.visibility = View.GONE
        rbTwoPerson.visibility = View.GONE
        rbThreePerson.visibility = View.GONE
        when(max_manpower_allowed){
            1->{
                rbNo.visibility = View.VISIBLE
                rbOnePerson.visibility = View.VISIBLE
            }
            2->{
                rbNo.visibility = View.VISIBLE
                rbOnePerson.visibility = View.VISIBLE
                rbTwoPerson.visibility = View.VISIBLE
            }
            3->{
                rbNo.visibility = View.VISIBLE
                rbOnePerson.visibility = View.VISIBLE
                rbTwoPerson.visibility = View.VISIBLE
                rbThreePerson.visibility = View.VISIBLE
            }
        }

        if (selectedManPower!! > max_manpower_allowed) {
            selectedManPower = 0
        }

        when (selectedManPower) {
            0 -> rbNo.isChecked = true
            1 -> rbOnePerson.isChecked = true
            2 -> rbTwoPerson.isChecked = true
            3 -> rbThreePerson.isChecked = true
        }

        rlHeader.setOnClickListener { dialog.dismiss() }

        tvYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                try {

                    when (rgRide.checkedRadioButtonId) {
                        R.id.rb0 -> {
                            selectedManPower = 0
                        }
                        R.id.rb1 -> {
                            selectedManPower = 1
                        }
                        R.id.rb2 -> {
                            selectedManPower = 2
                        }
                        R.id.rb3 -> {
                            selectedManPower = 3
                        }
                    }

                } catch (ignored: Exception) {
                }

                // The label and fare follow the new count, which the fare request sends as
                // manpowerCount.
                setManPowerText()
                if (selectedVehicleType != null && checkPickDropRunTime()){
                    getFareCalculateTotal()
                }
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    //************************ Location ************************//


    private fun checkLocationPermission(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // You need to ask the user to enable the permissions
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    100
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    100
                )
            }
            return false
        }
        return true
    }

    /**
     * Reverse-geocodes the coordinates to the first address line, or an empty string when none is
     * found or the lookup throws. It blocks, which is why onCreate runs it on a separate thread.
     */
    private fun getCity(lat: Double, long: Double): String {

        var myAddress = ""

        val geocoder = Geocoder(this, Locale.getDefault())
        try {

            val addresses: List<Address> = geocoder.getFromLocation(
                lat,
                long,
                1
            )

            if (addresses.size > 0) {
                myAddress = addresses[0].getAddressLine(0)
            }

        } catch (e: Exception) {
        }

        Log.e("myLocation", myAddress)

        return myAddress
    }

    /**
     * Photo grid with three columns over addImageList.
     */
    private fun setAdapterImage(){
        addBookImageAdapter = SelectImageAdapter(addImageList,  this, false)
        findViewById<RecyclerView>(R.id.recycler)!!.adapter = addBookImageAdapter
        findViewById<RecyclerView>(R.id.recycler)!!.layoutManager = GridLayoutManager(this, 3)
    }

    /**
     * The item adapter is bound to the companion orderReceiptItems instance, which every later
     * change edits in place.
     */
    private fun setAdapterWhatYuoWant(){
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerViewItem).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.recyclerViewItem).itemAnimator = DefaultItemAnimator()

        adapterWhatYuoWant = AddOrderItemAdapter(orderReceiptItems, this)
        findViewById<RecyclerView>(R.id.recyclerViewItem).adapter = adapterWhatYuoWant

    }

    /**
     * Shop-menu mode is on when selectedShop exists with an id above 0.
     */
    private fun isShopMenu(): Boolean {
        if (selectedShop != null) {
            if (selectedShop!!.id!! > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Wires the free-text item field: the keyboard's Done action adds the item, the done icon
     * shows only while text is present, and a touch moves the cursor to the end. Returning false
     * from the touch listener lets normal touch handling continue.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addWhatYouWant() {
        findViewById<CustomEditText>(R.id.edtOrderItem)!!.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    addItemForOrder()
                    true
                }
                else -> false
            }
        }

        findViewById<CustomEditText>(R.id.edtOrderItem)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (s.toString().isNotEmpty()) {
                    findViewById<ImageView>(R.id.ivDone).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivDone).visibility = View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        findViewById<CustomEditText>(R.id.edtOrderItem)!!.setOnTouchListener { _, _ ->
            findViewById<CustomEditText>(R.id.edtOrderItem)!!.setSelection(findViewById<CustomEditText>(R.id.edtOrderItem).text.toString().length)
            findViewById<CustomEditText>(R.id.edtOrderItem)!!.isCursorVisible = true
            false
        }
    }

//*************************** add what you want ****************************//

    @SuppressLint("NotifyDataSetChanged")
    private fun addItemForOrder() {

        if (selectedVehicleType == null || selectedVehicleType?.id!! <= 0) {
            Utils.showToast(this, getString(R.string.please_select_ride_type), true)
            return
        }

        val itemName = findViewById<CustomEditText>(R.id.edtOrderItem).text.toString().trim()
        if (itemName.isNotEmpty()) {
            addLocalMenuData(itemName)
            // The keyword is also sent to the search-data service; that call does not change the
            // list.
            addSearchData(itemName)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addLocalMenuData(itemName: String) {

        var totalItem = 15
        try {
            totalItem = selectedVehicleType?.no_of_items_time_of_order!!
        }catch (e: Exception){}

        if (orderReceiptItems.size < totalItem ){
            val shopMenuItem = CartShopMenuData()
            shopMenuItem.name= itemName
            shopMenuItem.quantity= 1
            orderReceiptItems.add(shopMenuItem)
            adapterWhatYuoWant!!.notifyDataSetChanged()
            findViewById<CustomEditText>(R.id.edtOrderItem)!!.setText("")
            findViewById<CustomEditText>(R.id.edtOrderItem)!!.requestFocus()

        }else{
            if (selectedVehicleType != null){
                showMoreItemError(selectedVehicleType!!)
            }else{
                Utils.showToast(this, getString(R.string.sorry_you_can), true)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deleteOrderItem(position: Int){
        if (position<orderReceiptItems.size){
            orderReceiptItems.removeAt(position)
            adapterWhatYuoWant!!.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeOrderItem(position: Int){
        if (position<orderReceiptItems.size){
            if (orderReceiptItems[position].quantity==1){
                orderReceiptItems.removeAt(position)
                adapterWhatYuoWant!!.notifyDataSetChanged()
            }else{
                orderReceiptItems[position].quantity = orderReceiptItems[position].quantity!!-1
                adapterWhatYuoWant!!.notifyItemChanged(position)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addOrderItem(position: Int){
        if (position<orderReceiptItems.size){
            orderReceiptItems[position].quantity = orderReceiptItems[position].quantity!!+1
            adapterWhatYuoWant!!.notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkWhatYouWant():Boolean{
        if (categoryHome != null){
            if (categoryHome!!.type != Enums.HomeCategoryType.PARCEL.toString()){
                if (orderReceiptItems.size==0){
                    Utils.showToast(this, getString(R.string.please_tell_us_what_you_want), true)
                    return false
                }
            }
        }
        return true
    }

    /**
     * The item section is hidden for parcel orders and when no category is known.
     */
    private fun hideShowWhatYouWant(){
        if (categoryHome != null){
            if (categoryHome!!.type == Enums.HomeCategoryType.PARCEL.toString()){
                findViewById<LinearLayout>(R.id.llDes).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.llDes).visibility = View.VISIBLE
            }
        }else{
            findViewById<LinearLayout>(R.id.llDes).visibility = View.GONE
        }
    }

    /**
     * Bottom sheet for choosing deliver now or a scheduled time. Each option is active only when
     * the config allows it and is dimmed with no listener otherwise; the sheet is not cancelable,
     * so it closes through its header or an option.
     */
    private fun showPreferredDeliveryDialog() {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.layout_preferred_delivery, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)

        // Posted so the sheet's parent view exists when its state is set.
        view.post { BottomSheetBehavior.from(view.parent as View).state = 3 }
        dialog.setCancelable(false)
        val rlHeader = view.findViewById<RelativeLayout>(R.id.rlHeader)
        val tvDateTimePopup = view.findViewById<TextView>(R.id.tvDateTimePopup)
        val tvDeliverNow = view.findViewById<TextView>(R.id.tvDeliverNow)
        val tvSchedule = view.findViewById<TextView>(R.id.tvSchedule)
        val tvErrorPromo = view.findViewById<TextView>(R.id.tvErrorPromo)
        val llTvSchedule = view.findViewById<LinearLayout>(R.id.llDeliveryDate)

        // For deliver-now orders the sheet shows the config's earliest time; for scheduled orders
        // it shows the chosen time, or that earliest time when none is chosen yet.
        if (this.selectedOrderType != Enums.OrderType.DELIVER_LATER.toString()) {
            if (selectedConfig?.minimum_datetime?.isNotEmpty() == true) {
                tvDateTimePopup.text = DateFormatter.getFormattedDate(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    selectedConfig!!.minimum_datetime!!,
                    DateFormatter.dd_MMM_yyyy_at_str
                )
            }
        } else {
            if (findViewById<TextView>(R.id.tvDateTime).text.toString().isNotEmpty()) {
                tvDateTimePopup.text = findViewById<TextView>(R.id.tvDateTime).text.toString()
            } else {
                if (selectedConfig?.minimum_datetime?.isNotEmpty() == true) {
                    tvDateTimePopup.text = DateFormatter.getFormattedDate(
                        DateFormatter.yyyy_mm_dd_HH_mm_ss,
                        selectedConfig!!.minimum_datetime!!,
                        DateFormatter.dd_MMM_yyyy_at_str
                    )
                }
            }
        }


        // delivery_now_option is dereferenced with !!, so the config must carry it.
        if (selectedConfig!!.delivery_now_option!! == Enums.Raining.Y.toString()) {
            tvDeliverNow.alpha = 1.0f
            // Choosing now hides the date label and its error but does not request a new fare.
            tvDeliverNow.setOnClickListener {
                findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
                findViewById<TextView>(R.id.tvDateTimeError).visibility = View.GONE
                selectedOrderType = Enums.OrderType.DELIVER_NOW.toString()
                findViewById<TextView>(R.id.tvPreferredDelivery).text = getString(R.string.deliver_now)
                dialog.dismiss()
            }
        } else {
            tvDeliverNow.alpha = 0.5f
        }

        tvErrorPromo.text = ""

        if (selectedConfig!!.delivery_later_option!! == Enums.Raining.Y.toString()) {
            tvSchedule.alpha = 1.0f
            tvSchedule.setOnClickListener(
                PreferredDeliveryDateClickListener(
                    this,
                    tvErrorPromo,
                    dialog
                )
            )
            llTvSchedule.setOnClickListener(
                PreferredDeliveryDateSecondClickListener(
                    this,
                    tvErrorPromo,
                    dialog
                )
            )
        } else {
            tvSchedule.alpha = 0.5f
        }

        rlHeader.setOnClickListener(PreferredDeliveryDismissListener(dialog))


        dialog.show()
    }

    /**
     * Time picker for the given date, whose year, month and day are split on "-". An accepted time
     * goes to checkDeliveryLater; a time before the minimum, or before now when there is no
     * minimum, reopens the picker.
     */
    fun getTimePickerPopup(date: String, tvErrorPromo: TextView, dialog: BottomSheetDialog) {

        val c = Calendar.getInstance()
        mHour = c.get(Calendar.HOUR_OF_DAY)
        mMinute = c.get(Calendar.MINUTE)
        // The picker opens at the minimum time's hour and minute when one exists, else at the
        // current time.
        if (rideLaterMinTime?.isNotEmpty() == true) {
            mHour = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                rideLaterMinTime,
                DateFormatter.hh_str
            ).toInt()
            mMinute = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                rideLaterMinTime,
                DateFormatter.mm_str
            ).toInt()
        }

        val timePickerDialog = TimePickerDialog(
            this,
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->

                val mySelectedDateWithoutUTC = "$date $hourOfDay:$minute:00"
                // One minute is added before the check, so a choice up to one minute before the
                // minimum passes: with a minimum of 10:00, picking 9:59 compares 10:00 against
                // 10:00 and is accepted.
                val mySelectedDateWithoutUTCForMinMin = "$date $hourOfDay:${minute + 1}:00"
                if (rideLaterMinTime?.isNotEmpty() == true) {
                    val ds1 = DateFormatter.getDateInMili(
                        DateFormatter.yyyy_mm_dd_HH_mm_ss,
                        rideLaterMinTime
                    )
                    // The picked time is converted to UTC before the comparison with
                    // rideLaterMinTime.
                    val ds2 = DateFormatter.getDateInMili(
                        DateFormatter.yyyy_mm_dd_HH_mm_ss,
                        DateFormatter.convertLocalTimeToUTC(mySelectedDateWithoutUTCForMinMin)
                    )

                    if (ds1 <= ds2) {
                        val mySelectedDate = DateFormatter.getFormattedDateWithoutUTC(
                            DateFormatter.yyyy_mm_dd_HH_mm_ss,
                            mySelectedDateWithoutUTC, DateFormatter.dd_MMM_yyyy_at_str
                        )

                        if (!TextUtils.isEmpty(mySelectedDate)) {
                            tvErrorPromo.text = ""
                            val formattedDate = DateFormatter.getFormattedDateWithoutUTC(
                                DateFormatter.dd_MMM_yyyy_at_str,
                                mySelectedDate, DateFormatter.yyyy_mm_dd_HH_mm_ss
                            )
                            checkDeliveryLater(formattedDate, tvErrorPromo, dialog)
                        } else {
                            tvErrorPromo.text =
                                getString(R.string.please_select_date_time_error)
                        }
                    } else {
                        getTimePickerPopup(date, tvErrorPromo, dialog)
                    }
                }
                else {

                    // Without a minimum the picked local time is compared with now; the date parts
                    // give year, month (made 0-based) and day.
                    val pickedDateTime = Calendar.getInstance()
                    val currentDateTime = Calendar.getInstance()

                    val dateParts = date.split("-")
                    pickedDateTime.set(dateParts[0].trim().toInt(), dateParts[1].trim().toInt() - 1, dateParts[2].trim().toInt())
                    pickedDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    pickedDateTime.set(Calendar.MINUTE, minute)
                    // The picked date and time of day are checked against now.
                    if (pickedDateTime.timeInMillis >= currentDateTime.timeInMillis) {
                        val mySelectedDate = DateFormatter.getFormattedDateWithoutUTC(
                            DateFormatter.yyyy_mm_dd_HH_mm_ss,
                            mySelectedDateWithoutUTC, DateFormatter.dd_MMM_yyyy_at_str
                        )
                        if (!TextUtils.isEmpty(mySelectedDate)) {
                            tvErrorPromo.text = ""
                            val formattedDate = DateFormatter.getFormattedDateWithoutUTC(
                                DateFormatter.dd_MMM_yyyy_at_str,
                                mySelectedDate, DateFormatter.yyyy_mm_dd_HH_mm_ss
                            )
                            checkDeliveryLater(formattedDate, tvErrorPromo, dialog)
                        } else {
                            tvErrorPromo.text =
                                getString(R.string.please_select_date_time_error)
                        }
                    } else {
                        getTimePickerPopup(date, tvErrorPromo, dialog)
                    }

                }
                // Runs right after the branch above, before checkDeliveryLater's response arrives,
                // so it prices whatever tvDateTime holds at that moment.
                if (checkPickDropRunTime()) {
                    getFareCalculateTotal()
                }


            }, mHour, mMinute, false
        )
        timePickerDialog.show()
    }

    /**
     * Loads the delivery config for the category. It may replace categoryHome, then either starts
     * the first fare request (initial load) or opens the timing sheet (user tap), and finishes
     * with setDeliveryConfig when a config arrives and also on a transport error.
     */
    private fun deliveryLaterConfig(showProgress: Boolean) {
        val laterConfig = DeliveryConfigReq()
        laterConfig.shopMasterCategoryId = "" + categoryHome!!.id!!
        if (showProgress) showProgress(true)
        MyApplication.apiService!!.ordersDeliveryConfig(laterConfig)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                if (checkResponse(result, false, false)) {
                    val body = result?.response()?.body()
                    if (body?.result != null) {
                        selectedConfig = body.result
                        // The timing message shows only when show_timing_message is Y and the
                        // message text is non-empty.
                        if (selectedConfig?.show_timing_message.isNullOrEmpty()) {

                            findViewById<TextView>(R.id.tvShowMsg).visibility = View.GONE
                        } else {
                            if (selectedConfig!!.show_timing_message == Enums.Raining.Y.toString()) {
                                if (selectedConfig?.timing_message.isNullOrEmpty()) {

                                    findViewById<TextView>(R.id.tvShowMsg).visibility = View.GONE
                                } else {

                                    findViewById<TextView>(R.id.tvShowMsg).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tvShowMsg).text =
                                        selectedConfig!!.timing_message
                                }
                            } else {
                                findViewById<TextView>(R.id.tvShowMsg).visibility = View.GONE
                            }
                        }
                        // Unless the config's category type is NONE, the parent category, when
                        // present, becomes categoryHome; for NONE the config's own category does.
                        if (selectedConfig?.category?.type.isNullOrEmpty() || selectedConfig!!.category!!.type != Enums.HomeCategoryType.NONE.toString()) {
                            if (selectedConfig?.parent_category != null) {
                                categoryHome = selectedConfig!!.parent_category
                                setCatTitle()
                            }
                        } else {
                            categoryHome = selectedConfig!!.category
                            setCatTitle()
                        }
                        // On the initial load the fare starts only if a vehicle and both trip ends
                        // are set.
                        if (!showProgress) {
                            if (selectedVehicleType != null) {
                                if (checkPickDropRunTime()) {
                                    getComeFromShoFareCalculateTotal()
                                }
                            }
                        }
                        if (showProgress) {
                            showPreferredDeliveryDialog()
                        }


                        // Runs after the sheet is shown; it recomputes the order type only when
                        // that is not already DELIVER_LATER.
                        setDeliveryConfig()
                    }
                }
            }, {
                showProgress(false)
                setDeliveryConfig()
            })
    }

    /**
     * Applies the config to the screen: the info icon shows when i_button_visible is Y, the
     * earliest and latest times are copied, and a type not yet DELIVER_LATER is reset to now if
     * allowed, else later if allowed, else now. A scheduled default shows the prompt label instead
     * of a date when the config has an earliest time.
     */
    private fun setDeliveryConfig() {
        if (selectedConfig == null) {
            findViewById<ImageView>(R.id.ivInformation).visibility = View.GONE
        } else {
            if (selectedConfig!!.i_button_visible == null) {
                findViewById<ImageView>(R.id.ivInformation).visibility = View.GONE

            } else {

                if (selectedConfig!!.i_button_visible!! == Enums.Raining.Y.toString()) {
                    findViewById<ImageView>(R.id.ivInformation).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivInformation).visibility = View.GONE
                }

            }
        }

        if (selectedConfig != null) {
            rideLaterMaxTime = if (selectedConfig?.maximum_datetime.isNullOrEmpty()) {
                ""
            } else {
                selectedConfig!!.maximum_datetime!!
            }
            rideLaterMinTime = if (selectedConfig?.minimum_datetime.isNullOrEmpty()) {
                ""
            } else {
                selectedConfig!!.minimum_datetime!!
            }
        }
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {

        } else {
            if (selectedConfig != null) {
                selectedOrderType =
                    if (selectedConfig!!.delivery_now_option!! == Enums.Raining.Y.toString()) {
                        Enums.OrderType.DELIVER_NOW.toString()
                    } else if (selectedConfig!!.delivery_later_option!! == Enums.Raining.Y.toString()) {
                        Enums.OrderType.DELIVER_LATER.toString()
                    } else {
                        Enums.OrderType.DELIVER_NOW.toString()
                    }
                if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
                    findViewById<TextView>(R.id.tvPreferredDelivery).text =
                        getString(R.string.deliver_later)
                    if (!selectedConfig?.minimum_datetime.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
                        findViewById<TextView>(R.id.tvDateTimeError).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
                    }
                } else {
                    findViewById<TextView>(R.id.tvPreferredDelivery).text =
                        getString(R.string.deliver_now)
                    findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
                }
            } else {
                selectedOrderType = Enums.OrderType.DELIVER_NOW.toString()
                findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
                findViewById<TextView>(R.id.tvPreferredDelivery).text =
                    getString(R.string.deliver_now)
            }
        }
    }

    /**
     * Asks the server whether the local datetime (yyyy_mm_dd_HH_mm_ss, sent as UTC) is allowed. On
     * success the type becomes DELIVER_LATER, the chosen time fills tvDateTime, the recurring
     * summary and the fare are refreshed and the sheet closes; otherwise the server message shows
     * in the sheet.
     */
    @Throws(Exception::class)
    private fun checkDeliveryLater(
        datetime: String,
        tvErrorPromo: TextView,
        dialog: BottomSheetDialog
    ) {
        val laterConfig = ScheduleDeliveryLaterReq()
        laterConfig.shopMasterCategoryId = "" + categoryHome!!.id!!
        // The config's earliest time is sent only when present.
        if (selectedConfig?.minimum_datetime.isNullOrEmpty()) {
        } else {
            laterConfig.minimumDatetime = "" + selectedConfig!!.minimum_datetime!!
        }
        laterConfig.deliveryDate = DateFormatter.convertLocalTimeToUTC(datetime)
        showProgress(true)
        MyApplication.apiService!!.checkScheduleDeliveryLater(laterConfig)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                if (checkResponse(result, false, false)) {
                    // The returned status is written into the sheet's message view just before the
                    // sheet closes.
                    tvErrorPromo.text = result!!.response()!!.body()!!.status!!

                    findViewById<TextView>(R.id.tvDateTime).visibility = View.VISIBLE
                    selectedOrderType = Enums.OrderType.DELIVER_LATER.toString()
                    findViewById<TextView>(R.id.tvPreferredDelivery).text =
                        getString(R.string.deliver_later)
                    val time = DateFormatter.getFormattedDateWithoutUTC(
                        DateFormatter.yyyy_mm_dd_HH_mm_ss,
                        datetime,
                        DateFormatter.dd_MMM_yyyy_at_str
                    )
                    findViewById<TextView>(R.id.tvDateTime).text = time
                    findViewById<TextView>(R.id.tvDateTime).visibility = View.VISIBLE
                    // The summary includes the time, so it is rebuilt whenever recurring dates
                    // exist.
                    if (isRecurringSwitchOn && selectedRecurringDates.isNotEmpty()) {
                        updateSelectedRecurringDate()
                    }
                    findViewById<TextView>(R.id.tvDateTimeError).visibility = View.GONE
                    dialog.dismiss()
                    if (selectedVehicleType != null) {
                        if (checkPickDropRunTime()) {
                            getFareCalculateTotal()
                        }
                    }


                } else {
                    showPromoCodeError(result, tvErrorPromo)
                }
            }, {
                showProgress(false)
                showPromoCodeError<Any>(Result.error(it), tvErrorPromo)
            })
    }

    // Shows the server message for a promo code request; returns true only for a 200/201 response.
    fun <T> showPromoCodeError(result: Result<T>?, tvErrorPromo: TextView): Boolean {
        if (result != null) {
            Log.e("response_code", "STATUS_UNAUTHORIZED 1 : " + result.response()?.code())
            if (result.response()?.code() != null
                && result.response()?.code() == HttpURLConnection.HTTP_UNAUTHORIZED
            ) {
                val errResp: BaseResponse? = getErrorResponse(result.response()?.errorBody())
                val msg: String? = errResp?.message
                if (!msg.isNullOrEmpty()) {
                    tvErrorPromo.text = msg
                }
                return false
            }
            if (result.response()?.code() != HttpURLConnection.HTTP_OK
                && (result.response() === null || result.response()?.code() != HttpURLConnection.HTTP_CREATED)
            ) {
                if (result.response()?.errorBody() !== null) {
                    val errResp: BaseResponse? =
                        getErrorResponse(result.response()?.errorBody())
                    val msg: String? = errResp?.message
                    if (!msg.isNullOrEmpty()) {
                        tvErrorPromo.text = msg
                        return false
                    }
                } else if (result.error() != null) {
                    val errResp: BaseResponse? = getErrorResponse(result.error()!!)
                    val msg: String? = errResp?.message
                    if (!msg.isNullOrEmpty()) {
                        tvErrorPromo.text = msg
                        return false
                    }
                } else {
                    return false
                }
            } else {

                if (result.response()?.body() !== null) {
                    try {
                        val response = result.response()?.body() as BaseResponse
                        val message = response.message
                        tvErrorPromo.text = message!!
                    } catch (e: Exception) {
                        Log.e(
                            "tag",
                            if (!e.getLocalizedMessage().isNullOrEmpty()) e.getLocalizedMessage() else ""
                        );
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Deletes one cart line on the server, signed with user id, cart id and timestamp, then
     * reloads the cart; offline nothing happens.
     */
    private fun clearCart(cartId: Int) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp: String = DateFormatter.getTimeStamp()
            // Request signature: MD5 of user id, cart id, timestamp and the API salt
            val key: String = Utils.getMd5For(
                Prefs.userResponse!!.id.toString() + cartId + timeStamp + "YOUR_API_SALT"
            )
            val reqModel = RemoveCartItemReq()
            reqModel.timestamp = timeStamp
            reqModel.key = key
            reqModel.cartId = cartId
            MyApplication.apiService!!.removeItemFromCart(reqModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<BaseResponse> ->
                    showProgress(false)
                    if (checkResponse(response, false, false)) {
                        callGoOrderCartList(false)
                    } else {
                        checkResponse(response, true, false)
                    }
                }) { throwable: Throwable? -> showProgress(false) }
        }
    }

    /**
     * Reloads the cart for the chosen shop and uses its first entry. With the flag set, a pending
     * picked location is applied through getFareCalculate; without it the fare is only
     * recalculated. An empty cart clears the item lines, and a failed response clears them without
     * applying the location.
     */
    private fun callGoOrderCartList(isFromAnyWhereAfterShopSelection: Boolean) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp: String = DateFormatter.getTimeStamp()
            val key: String = Utils.getMd5For(
                Prefs.userResponse!!.id.toString() + timeStamp + "YOUR_API_SALT"
            )
            // Without a shop the shop id is sent as null.
            val shopId: String? = if (selectedShop?.id != null) {
                selectedShop?.id.toString()
            } else {
                null
            }
            MyApplication.apiService!!.getOrderCartList(key, timeStamp, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: Result<AddToCartResponse> ->
                    showProgress(false)
                    if (checkResponse(response, false, false)) {
                        val list = response?.response()?.body()?.list
                        if (list != null && list.isNotEmpty()) {
                            addToCartResponse = list[0]!!
                            if (addToCartResponse != null) {
                                if (selectedShop != null) {
                                    // For the any-store category the cart's subcategory becomes
                                    // categoryHome, and the vehicle view is re-evaluated because
                                    // that subcategory may be the restaurant type.
                                    if (!categoryHome?.type.isNullOrEmpty() && categoryHome?.type == Enums.HomeCategoryType.ANY_STORE.toString()) {
                                        categoryHome = addToCartResponse!!.subCategory
                                        setCatTitle()
                                        showHideVehicleView()
                                    }
                                }
                                // The fare step runs before getShopMenuList replaces the item
                                // lines.
                                if (isFromAnyWhereAfterShopSelection) getFareCalculate() else getFareCalculateTotal()
                                getShopMenuList()
                            } else shopItemEmpty()
                        } else {
                            shopItemEmpty()
                            if (isFromAnyWhereAfterShopSelection) getFareCalculate()
                        }
                    } else shopItemEmpty()
                }) { throwable: Throwable? -> showProgress(false) }
        }
    }

    /**
     * Empties the shared item list in place so the adapter stays bound to it.
     */
    private fun shopItemEmpty() {
        orderReceiptItems.clear()
        if (adapterWhatYuoWant != null) adapterWhatYuoWant?.notifyDataSetChanged()
    }

    /**
     * Adds or removes one unit of a menu line on the server. The signed string joins user id, menu
     * id, shop id, the quantity 1 and the timestamp; price option, add-ons, cart id and promotion
     * are sent only when set. Success reloads the cart and passes the result to
     * MyApplication.updateCardAnyWhere.
     */
    private fun callAddToCartAfterClear(
        menuId: Int,
        shopId: Int,
        cartId: Int,
        actionType: String,
        priceOptionId: Int,
        addons: List<Int>,
        promotionId: Int
    ) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp: String = DateFormatter.getTimeStamp()
            val string = (Prefs.userResponse!!.id.toString()
                    + menuId + shopId + 1 + timeStamp + "YOUR_API_SALT")
            val key: String = Utils.getMd5For(string)
            val addCartReq = AddCartReq()
            addCartReq.quantity = 1
            addCartReq.timestamp = timeStamp
            addCartReq.key = key
            addCartReq.menu_id = menuId
            addCartReq.shop_id = shopId
            if (priceOptionId != 0) addCartReq.price_option_id =
                priceOptionId
            if (addons.isNotEmpty()) addCartReq.addons = addons
            addCartReq.action_type = actionType
            if (cartId != 0) addCartReq.cart_id = cartId
            if (promotionId > 0) addCartReq.promotion_id = promotionId
            MyApplication.apiService!!.ordersAddToCart(addCartReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { response: Result<CartAddResponse> ->
                        showProgress(false)
                        // Success here is judged from the HTTP status alone.
                        if (response?.response() != null && response.response()!!.isSuccessful) {
                            callGoOrderCartList(false)
                            val result = response.response()?.body()?.result
                            MyApplication.updateCardAnyWhere(
                                this@AddOrderDetailsActivity,
                                menuId,
                                1,
                                actionType,
                                result!!,
                                false
                            )
                        } else {
                            checkResponse(response, true, true)
                        }
                    }) { throwable: Throwable ->
                    showProgress(false)
                    throwable.printStackTrace()
                    checkResponse(Result.error<CartAddResponse>(throwable), true, true)
                }
        }
    }

    /**
     * Fixed help dialog for the item field; it is not cancelable, so only a tap on its header
     * closes it.
     */
    private fun shoInfo() {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_help_message)
        dialog.setCancelable(false)
        val rlHeader = dialog.findViewById<RelativeLayout>(R.id.rlHeader)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = getString(R.string.we_can_get_you_food_clothes_electronics_medicine_baby_food_toiletries_stationeries_forgotten_items_documents_from_any_malls_offices_pasar_malams_or_street_stalls_you_name_it_we_ll_brarenor)
        tvTitle.text = getString(R.string.tell_us_what_you_want)
        rlHeader.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Info dialog from the config's i-button texts; nothing is shown unless both title and message
     * are non-empty.
     */
    private fun showInfoI() {
        val title: String? = if (selectedConfig?.i_button_title != null) selectedConfig!!.i_button_title
        else ""
        val message: String? =
            if (selectedConfig?.i_button_message != null) selectedConfig!!.i_button_message else ""
        if (!title.isNullOrEmpty()) {
            if (!message.isNullOrEmpty()) {
                val dialog = Dialog(this, R.style.ThemeDialog)
                dialog.setCancelable(false)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_help_message)
                dialog.setCancelable(false)
                val rlHeader = dialog.findViewById<RelativeLayout>(R.id.rlHeader)
                val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
                val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
                tvMessage.text = message
                tvTitle.text = title
                rlHeader.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        }
    }

    /**
     * For a reorder, signed with user id, order id and timestamp, fetches the cart rebuilt for
     * that order and replaces the item lines with it; an empty list keeps the lines copied in
     * init1.
     */
    private fun callReOrderCartList() {
        if (selectedOrder != null && Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp = DateFormatter.getTimeStamp()
            val key = Utils.getMd5For("" + Prefs.userResponse!!.id + selectedOrder!!.id!! + timeStamp + "YOUR_API_KEY_SALT")
            val req = ShopReq()
            req.order_id = selectedOrder!!.id!!
            req.key = key
            req.timestamp = timeStamp
            MyApplication.apiService!!.getReOrderCartList(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Result<CartShopDataResponce>> { response ->
                    showProgress(false)

                    if (checkResponse(response, false, false)) {
                        val responce = response?.response()?.body()
                        if (responce?.list != null && responce.list!!.size > 0) {
                            orderReceiptItems.clear()
                            orderReceiptItems.addAll(responce.list!!)
                            adapterWhatYuoWant!!.notifyDataSetChanged()
                        }
                    }
                }, Consumer<Throwable> {
                    showProgress(false)
                })
        }
    }

    /**
     * Bottom sheet with the fare breakdown, built from the same figures as setFareCalculate but
     * reading the discount figures from MyApplication. For any vehicle code other than bike a note
     * about extra fees is shown.
     */
    private fun showViewBreakupDialog() {
        val view = layoutInflater.inflate(R.layout.layout_view_breakup, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        // Open the sheet fully once it has been laid out
        view.post {
            // The sheet container is looked up after layout so it can be expanded fully.
            val bottomSheet = dialog.findViewById<FrameLayout>(com.brarenor.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        dialog.setCancelable(false)
        val tvExcludeExtraFees = view.findViewById<TextView>(R.id.tvExcludeExtraFees)
        tvExcludeExtraFees.visibility = View.GONE
        if (!selectedVehicleType?.code.isNullOrEmpty() && selectedVehicleType!!.code!! != Enums.VehicleType.BIKE.toString()) {
            tvExcludeExtraFees.visibility = View.VISIBLE
        }
        val rlHeader = view.findViewById<RelativeLayout>(R.id.rlHeader)
        val tvDeliveryFare = view.findViewById<TextView>(R.id.tvDeliveryFare)
        val tvTotalAmount = view.findViewById<TextView>(R.id.tvTotalFare)
        val tvItemTotal = view.findViewById<TextView>(R.id.tvItemPrices)
        val layoutItemPrices = view.findViewById<LinearLayout>(R.id.llItemPrices)
        val tvMerDiscount = view.findViewById<TextView>(R.id.tvMerDiscount)
        val tvFreeDelivery = view.findViewById<TextView>(R.id.tvFreeDelivery)
        val layoutMerDiscount = view.findViewById<LinearLayout>(R.id.llMerDiscount)
        val layoutFreeDelivery = view.findViewById<LinearLayout>(R.id.llFreeDelivery)
        val lblFreeDelivery = view.findViewById<TextView>(R.id.lblFreeDelivery)
        val lblMerchantOffer = view.findViewById<TextView>(R.id.lblMerchantOffer)
        val tvDiscount = view.findViewById<TextView>(R.id.tvDiscount)
        val tvTip = view.findViewById<TextView>(R.id.tvTip)
        val tvPickupDistance = view.findViewById<TextView>(R.id.tvDistance)

        tvPickupDistance.visibility=View.VISIBLE

        // A distance of 0 or less is shown as 0.
        if (selectedDis > 0) {
            tvPickupDistance.setText(
                String.format(
                    getString(R.string.value_km),
                    Utils.getFormattedNew(selectedDis)
                )
            );
        } else {
            tvPickupDistance.setText(
                String.format(
                    getString(R.string.value_km),
                    Utils.getFormattedNew(0.0)
                )
            );
        }
        tvTip.text = "RM" + selectedTip
        tvMerDiscount.text = "RM" + Utils.getFormatted(MyApplication.merchantContribution)
        tvFreeDelivery.text = "RM" + Utils.getFormatted(MyApplication.freeDeliveryDiscountedAmount)

        // Rows follow which discounts are positive; the km labels are filled only when
        // freeDeliveryKm is above 0.
        if (MyApplication.merchantContribution > 0 && MyApplication.freeDeliveryDiscountedAmount > 0) {
            layoutMerDiscount.visibility = View.VISIBLE
            layoutFreeDelivery.visibility = View.VISIBLE
            if (MyApplication.freeDeliveryKm > 0) {
                lblFreeDelivery.text = String.format(getString(R.string.free_delivery_up_to_km), Utils.getFormattedNew(MyApplication.freeDeliveryKm))
                lblMerchantOffer.text = String.format(getString(R.string.merchant_delivery_discount), Utils.getFormattedNew(MyApplication.freeDeliveryKm))
            }
        } else if (MyApplication.freeDeliveryDiscountedAmount > 0) {
            layoutMerDiscount.visibility = View.GONE
            layoutFreeDelivery.visibility = View.VISIBLE
            if (MyApplication.freeDeliveryKm > 0) {
                lblFreeDelivery.text = String.format(getString(R.string.free_delivery_up_to_km), Utils.getFormattedNew(MyApplication.freeDeliveryKm))
            }
        } else if (MyApplication.merchantContribution > 0) {
            layoutMerDiscount.visibility = View.VISIBLE
            layoutFreeDelivery.visibility = View.GONE
        } else {
            layoutMerDiscount.visibility = View.GONE
            layoutFreeDelivery.visibility = View.GONE
        }
        tvDiscount.text = "RM" + Utils.getFormatted(selectedDiscountAmt)
        var itemPrices = 0.0
        for (data in orderReceiptItems) {
            if (data.total_price != null && data.total_price!! > 0.0)
                itemPrices += data.total_price!!
        }
        tvItemTotal.text = "RM" + Utils.getFormatted(itemPrices)
        // Same formula as the main total: 10.00 fare, 1.00 discount, 2.00 merchant, 0.00 free
        // delivery, tip 2 and items 8.00 give 17.00.
        if (isRaining) {
            tvDeliveryFare.text = "RM" + Utils.getFormatted(selectedFareRain)
            tvTotalAmount.text = "RM" + Utils.getFormatted(selectedFareRain - selectedDiscountAmt - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount + selectedTip + itemPrices)
        } else {
            tvDeliveryFare.text = "RM" + Utils.getFormatted(selectedFare)
            tvTotalAmount.text = "RM" + Utils.getFormatted(selectedFare - selectedDiscountAmt - MyApplication.merchantContribution - MyApplication.freeDeliveryDiscountedAmount + selectedTip + itemPrices)
        }
        rlHeader.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Checks the item lines and any promotion with the server before payment. Success copies
     * discount_applied_percentage onto lines by menu id and moves on. Error 101, or 403 with item
     * errors, on a reorder (MyApplication.sPostType REORDER) strips the promotions and moves on
     * anyway; otherwise the message is shown and the screen stays.
     */
    private fun callValidateItemsPromotion() {
        if (Utils.isOnline(this)) {
            var shopId = 0
            if (selectedShop != null) {
                if (selectedShop!!.id!! > 0) {
                    shopId = selectedShop!!.id!!
                }
            }
            // The reordered order's shop id is assigned second, so it wins over selectedShop here,
            // unlike in the fare requests.
            if (selectedOrder?.shop_id != null) {
                if (selectedOrder?.shop_id!! > 0) {
                    shopId = selectedOrder?.shop_id!!
                }
            }

            // Request signature: md5 of user id, shop id, timestamp and the API salt
            val timestamp = DateFormatter.getTimeStamp()
            val myHashkey = "${Prefs.userResponse!!.id}" + "$shopId" + timestamp + "YOUR_API_HASH_SALT"
            val md5HashKey = Utils.getMd5For(myHashkey)

            val promotionValidateItemReq = PromotionValidateItemReq()
            if (selectedVehicleType != null && selectedVehicleType!!.id != null && selectedVehicleType!!.id!! > 0) {
                promotionValidateItemReq.vehicleTypeId = "${selectedVehicleType!!.id!!}"
            }

            promotionValidateItemReq.timestamp = timestamp
            promotionValidateItemReq.key = md5HashKey
            promotionValidateItemReq.shopId = shopId
            var promoId = 0
            val itemDataList = ArrayList<ItemData?>()
            // The promotion id sent is that of the last line carrying one; lines without a name or
            // with quantity 0 are left out.
            for (dataMain in orderReceiptItems) {
                if (dataMain?.promotion_id != null && dataMain.promotion_id!! > 0) {
                    promoId = dataMain.promotion_id!!
                }
                if (!(dataMain?.name.isNullOrEmpty()) && dataMain?.quantity != null && dataMain.quantity!! > 0) {
                    val data = ItemData()
                    data.menu_id = dataMain.fooditem_id
                    data.name = dataMain.name
                    data.price = dataMain.total_price
                    data.promotion_id = dataMain.promotion_id
                    data.quantity = dataMain.quantity
                    itemDataList.add(data)
                }
            }
            if (promoId > 0) {
                promotionValidateItemReq.promotionId = promoId
            }
            promotionValidateItemReq.orderReceiptItems = itemDataList

            Log.e("create_order_v44", Gson().toJson(promotionValidateItemReq))
            showProgress(true)
            MyApplication.apiService!!.promotionValidateItemsV2(promotionValidateItemReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Result<ValidateItemsResponse>? ->
                    showProgress(false)
                    var isDataValid = false
                    if (checkResponse(result, false, false)) {
                        isDataValid = true
                    }
                    if (isDataValid) {
                        val validateItemsResponse = result!!.response()!!.body()
                        if (validateItemsResponse?.list != null && validateItemsResponse.list!!.isNotEmpty()) {
                            for (dataMain in orderReceiptItems) {
                                if (dataMain != null && dataMain.fooditem_id != null && dataMain.fooditem_id!! > 0) {
                                    for (validDataMain in validateItemsResponse.list!!) {
                                        if (validDataMain != null && validDataMain.menu_id != null && validDataMain.menu_id!! > 0) {
                                            if (!validDataMain.discount_applied_percentage.isNullOrEmpty() && validDataMain.menu_id == dataMain.fooditem_id) {
                                                dataMain.discount_applied_percentage =
                                                    validDataMain.discount_applied_percentage
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        goToSummary()
                    } else {
                        try {
                            val errorResponse =
                                getErrorResponseList(result!!.response()?.errorBody())
                            if (errorResponse != null && errorResponse.code != null && errorResponse.code == 101) {
                                if (MyApplication.sPostType == Enums.PostType.REORDER.toString()) {
                                    for (dataMain in orderReceiptItems) {
                                        dataMain!!.promotion_id = 0
                                    }
                                    goToSummary()
                                    return@subscribe
                                }
                                Utils.showToast(this, errorResponse.message!!, true)
                            } else if (errorResponse != null && (errorResponse.code == 409 || errorResponse.code == 102)) {
                                Utils.showToast(this, errorResponse.message!!, true)
                            } else if (errorResponse != null && errorResponse.code != null && errorResponse.code == 403 && errorResponse.list != null && errorResponse.list!!.size > 0) {
                                var errorMessage = ""
                                for (dataMain in orderReceiptItems) {
                                    if (dataMain != null && dataMain.fooditem_id != null && dataMain.fooditem_id!! > 0) {
                                        for (validDataMain in errorResponse.list!!) {
                                            if (validDataMain != null && validDataMain.menu_id != null && validDataMain.menu_id!! > 0) {
                                                if (!validDataMain.error.isNullOrEmpty()) {
                                                    errorMessage = validDataMain.error!!
                                                    if (validDataMain.menu_id == dataMain.fooditem_id) {
                                                        dataMain.error =
                                                            validDataMain.error
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                adapterWhatYuoWant!!.notifyDataSetChanged()
                                if (MyApplication.sPostType == Enums.PostType.REORDER.toString()) {
                                    for (dataMain in orderReceiptItems) {
                                        dataMain!!.promotion_id = 0
                                    }
                                    goToSummary()
                                    return@subscribe
                                }
                                Utils.showToast(this, errorMessage, true)
                            } else {
                                checkResponse(result, true, false)
                            }
                        } catch (ignore: Exception) {
                            checkResponse(result, true, false)
                        }
                    }
                }, { throwable: Throwable ->
                    run {
                        showProgress(false)
                        throwable.printStackTrace()
                    }
                })
        }
    }

    /**
     * Navigate to SelectPaymentActivity
     * */
    private fun goToSummary() {

        // The shown date is converted to local yyyy_mm_dd_HH_mm_ss for the payment screen; it
        // stays empty for deliver-now orders.
        var deliverLaterDateFormatted = ""
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            val dateString = findViewById<TextView>(R.id.tvDateTime).text.toString()
            deliverLaterDateFormatted = DateFormatter.getFormattedDateWithoutUTC(
                DateFormatter.dd_MMM_yyyy_at_str,
                dateString,
                DateFormatter.yyyy_mm_dd_HH_mm_ss
            )
        }

        // Any-store orders pass the cart's subcategory as the category when the cart has one.
        if (categoryHome?.type.isNullOrEmpty().not() &&
            categoryHome!!.type == Enums.HomeCategoryType.ANY_STORE.toString()
        ) {
            if (addToCartResponse?.subCategory != null) {
                categoryHome = addToCartResponse!!.subCategory
            }
        }

        val voucherCode: String = if (selectedPromoCode?.promo_code.isNullOrEmpty().not())
            selectedPromoCode!!.promo_code!!
        else
            ""

        var orderRecurringObj: RecurringReq? = null
        // Recurring dates are the selected days, else the scheduled date, else the day of
        // rideLaterMinTime; numberOfTimes is the count of dates, so three days give 3.
        if (isRecurringSwitchOn) {
            orderRecurringObj = RecurringReq()
            val dates = ArrayList<String>()
            if (selectedRecurringDates.isNotEmpty()) {
                for (date in selectedRecurringDates) {
                    val selectedDateFormatted = DateFormatter.getDateToString(
                        DateFormatter.yyyy_MM_dd_str,
                        Date(date)
                    )
                    dates.add(selectedDateFormatted)
                }
            } else if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
                val dateString = findViewById<TextView>(R.id.tvDateTime).text.toString()
                val dateFormatted = DateFormatter.getFormattedDateWithoutUTC(
                    DateFormatter.dd_MMM_yyyy_at_str,
                    dateString,
                    DateFormatter.yyyy_MM_dd_str
                )
                dates.add(dateFormatted)
            } else if (!rideLaterMinTime.isNullOrEmpty()) {
                val rideLaterDate = DateFormatter.getFormattedDate(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    rideLaterMinTime!!,
                    DateFormatter.yyyy_MM_dd_str
                )
                dates.add(rideLaterDate)
            }

            orderRecurringObj.dates = dates
            orderRecurringObj.numberOfTimes = dates.size

            // Only scheduled orders carry a pickup time, in the 24-hour pattern; reminder hours
            // are added when the reminder is on and chosen.
            if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
                val selectedTime = DateFormatter.getFormattedDateWithoutUTC(
                    DateFormatter.dd_MMM_yyyy_at_str,
                    findViewById<TextView>(R.id.tvDateTime).text.toString(),
                    DateFormatter.time_at24_str
                )
                orderRecurringObj.pickupTime = selectedTime
            }
            if (isReminderSwitchOn) {
                if (this.selectedReminderTime != null) {
                    orderRecurringObj.reminderBeforeHours = this.selectedReminderTime!!.value
                }
            }
        }

        Logger.d("Recurring obj", orderRecurringObj?.dates.toString())
        // Y when the fare result carries an incentiveId above 0, else N.
        val isGoGreen =
            if (fareCalculateResponse?.incentiveId != null && fareCalculateResponse!!.incentiveId > 0) {
                Enums.Type.Y
            } else {
                Enums.Type.N
            }
        // Request code 222 returns to onActivityResult, which chooses the next screen after
        // payment.
        SelectPaymentActivity.startActivity(
            this, selectedDropPick,
            imageFile, selectedFare, selectedDis,
            selectedOrderType!!, 222, selectedVehicleType!!,
            selectedManPower!!, selectedManpowerAmount, orderId!!,
            deliverLaterDateFormatted, selectedTip,
            findViewById<EditText>(R.id.tvDes).text.toString(),
            voucherCode,
            selectedDiscountAmt,
            orderRecurringObj,
            isGoGreen.toString()
        )
    }

    /**
     * True when any item line carries a promotion id above 0.
     */
    private fun checkPromotionItem(): Boolean {
        var promotionItemFound = false
        if (orderReceiptItems.isNotEmpty()) {
            for (receiptItem in orderReceiptItems) {
                if (receiptItem.promotion_id != null && receiptItem.promotion_id!! > 0) {
                    promotionItemFound = true
                }
            }
        }
        return promotionItemFound
    }

    /**
     * Sends a typed item keyword as search data. Address and postal code come from the last stop
     * row when it has them, else from the saved location and postal code; with rows [pickup, A,
     * blank] the last row is blank, so the saved values are used. The response is only logged.
     */
    fun addSearchData(keyWord: String) {
        if (Utils.isOnline(this)) {
            val addSearchDataReq = SearchDataReq()
            addSearchDataReq.keyword = keyWord
            addSearchDataReq.searchType = Enums.SearchDataType.PRODUCT_NAME.toString()
            addSearchDataReq.categoryId = categoryHome?.id
            addSearchDataReq.subcategoryId = null
            var pickDropObject: PickDrop? = null
            if (selectedDropPick.size > 1) {
                pickDropObject = selectedDropPick[selectedDropPick.size - 1]
            } else {
                addSearchDataReq.address = if (Prefs.myLocation.isNotEmpty()) Prefs.myLocation else ""
                addSearchDataReq.postalCode =
                    if (Prefs.deliverToPostalCode.isNullOrEmpty().not()) Prefs.deliverToPostalCode
                    else ""
            }

            // This assignment replaces what the else branch above set, so the order is last row,
            // then saved values, then an empty string.
            addSearchDataReq.address =
                if (pickDropObject?.dropoff_address.isNullOrEmpty().not())
                    pickDropObject!!.dropoff_address!!
                else if (Prefs.myLocation.isNotEmpty()) Prefs.myLocation else ""

            addSearchDataReq.postalCode =
                if (pickDropObject?.dropoff_postal_code.isNullOrEmpty().not())
                    pickDropObject!!.dropoff_postal_code!!
                else if (Prefs.deliverToPostalCode.isNullOrEmpty().not())
                    Prefs.deliverToPostalCode!!
                else ""

            MyApplication.apiService!!.addSearchData(addSearchDataReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (checkResponse(it, false, false)) {
                            Logger.d("Updated")
                        }
                    }, {
                        it.printStackTrace()
                    }
                )
        }
    }

    /**
     * Builds the tip presets 2, 5 and 10 plus a custom entry at price 0. Each icon is set and then
     * overwritten with 0, so the chips draw without a left image.
     */
    private fun setTipList() {
        tipDataList.clear()

        val tip2 = TipData()
        tip2.price = 2
        tip2.icon = R.drawable.ic_tip_bicycle_1

        tip2.icon = 0
        tip2.title = String.format(getString(R.string.menu_price), Utils.getFormattedNew(2.0))
        tip2.type = Enums.TipType.FIXED.toString()
        tipDataList.add(tip2)

        val tip5 = TipData()
        tip5.price = 5
        tip5.icon = R.drawable.ic_tip_bike_3

        tip5.icon = 0
        tip5.title = String.format(getString(R.string.menu_price), Utils.getFormattedNew(5.0))
        tip5.type = Enums.TipType.FIXED.toString()
        tipDataList.add(tip5)

        val tip10 = TipData()
        tip10.price = 10
        tip10.icon = R.drawable.ic_tip_bycicle_2
        tip10.icon = 0
        tip10.title = String.format(getString(R.string.menu_price), Utils.getFormattedNew(10.0))
        tip10.type = Enums.TipType.FIXED.toString()
        tipDataList.add(tip10)

        val tipCustom = TipData()
        tipCustom.price = 0
        tipCustom.icon = R.drawable.ic_tip_giftbox
        tipCustom.icon = 0
        tipCustom.title = getString(R.string.custom)
        tipCustom.type = Enums.TipType.CUSTOM.toString()
        tipDataList.add(tipCustom)

        // A reordered tip checks the preset with the same whole value, so "5" checks the 5 chip;
        // an unmatched value such as "7" goes into the custom entry, which is checked.
        if (selectedOrder?.tip.isNullOrEmpty().not()) {
            var isPriceFound = false
            for (i in tipDataList) {
                if (i.price != null && i.price == selectedOrder!!.tip!!
                        .toInt()
                ) {
                    i.isCheck = true
                    isPriceFound = true
                    break
                }
            }

            // no preset matches the order's tip, so it goes into the custom entry
            if (!isPriceFound) {
                tipDataList[tipDataList.size - 1].price = selectedOrder!!.tip!!.toInt()
                tipDataList[tipDataList.size - 1].isCheck = true
            }
        }
    }

    /**
     * Rebuilds all tip chips from tipDataList and recomputes selectedTip from the checked entry,
     * 0.0 when none is checked. A checked custom entry not yet confirmed is drawn as an edit field
     * with a done icon tagged with its index; every other entry is a chip tagged with its index.
     */
    private fun addTipFlowLayout() {
        findViewById<FlowLayout>(R.id.tipFlowLayout).removeAllViews()
        customEditField = null
        selectedTip = 0.0
        for (i in tipDataList.indices) {
            val tipData = tipDataList[i]
            if (tipData.isCheck) {
                selectedTip = tipData.price!!.toDouble()
            }
            if (tipData.type == Enums.TipType.CUSTOM.toString() && tipData.isCheck && !tipData.isCustomDone) {
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                val layout = inflater!!.inflate(R.layout.item_tip_coustom, null)
                val edtNameTip = layout.findViewById<View>(R.id.edtNameTip) as EditText?
                val ivDoneTip = layout.findViewById<View>(R.id.ivDoneTip) as ImageView
                ivDoneTip.setOnClickListener(this)
                ivDoneTip.tag = i
                if (tipData.price!! > 0) {
                    edtNameTip!!.setText(tipData.price!!.toString())
                } else {
                    edtNameTip!!.setText("")
                }
                customEditField = edtNameTip
                findViewById<FlowLayout>(R.id.tipFlowLayout).addView(layout)
            } else {
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                val layout = inflater!!.inflate(R.layout.item_tip, null)
                val tvNameTip = layout.findViewById<View>(R.id.tvNameTip) as TextView
                tvNameTip.setOnClickListener(this)
                tvNameTip.tag = i
                tvNameTip.text = tipData.title
                tvNameTip.setCompoundDrawablesWithIntrinsicBounds(tipData.icon!!, 0, 0, 0)
                if (tipData.isCheck) {
                    tvNameTip.background = ContextCompat.getDrawable(this, R.drawable.tip_bg_selected)
                } else {
                    tvNameTip.background = ContextCompat.getDrawable(this, R.drawable.tip_bg_default)
                }
                findViewById<FlowLayout>(R.id.tipFlowLayout).addView(layout)
            }
        }
        // Focus and the soft keyboard go to the custom field when one was drawn.
        if (customEditField != null) {
            customEditField!!.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(customEditField, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Toggles the tapped chip and unchecks all others; every isCustomDone flag is reset, so
     * tapping an unchecked custom chip opens its edit field. The total is redrawn only when the
     * tap checks a tip.
     */
    private fun updateTip(position: Int?) {
        for (i in tipDataList.indices) {
            tipDataList[i].isCustomDone = false
            if (position == null || i != position) {
                tipDataList[i].isCheck = false
            } else {
                tipDataList[i].isCheck = !tipDataList[i].isCheck
                if (tipDataList[i].isCheck) {
                    selectedTip = tipDataList[i].price!!.toDouble()
                    if (selectedTip > 0) {
                        Utils.showToast(this, getString(R.string.priority_fare_successfully_added), false)
                    }
                    setFareCalculate(fareCalculateResponse)
                }
            }
        }
        addTipFlowLayout()
    }

    /**
     * Confirms a custom amount: the entry's title and whole-number price are updated (12.0 becomes
     * 12), it is checked and marked done so it draws as a chip, all others are unchecked, and a
     * positive tip redraws the total.
     */
    private fun updateCustomTip(position: Int?, price: Double) {
        if (position == null || position != -1) {
            tipDataList[position!!].title = String.format(
                getString(R.string.menu_price), Utils.getFormattedNew(price)
            )
            tipDataList[position].price = price.toInt()
        }
        for (i in tipDataList.indices) {
            if (position == null || i != position) {
                tipDataList[i].isCheck = false
                tipDataList[i].isCustomDone = false
            } else {
                tipDataList[i].isCheck = true
                tipDataList[i].isCustomDone = true
                if (tipDataList[i].isCheck) {
                    selectedTip = tipDataList[i].price!!.toDouble()
                    if (selectedTip > 0) {
                        Utils.showToast(this, getString(R.string.priority_fare_successfully_added), false)
                        setFareCalculate(fareCalculateResponse)
                    }
                }
            }
        }
        addTipFlowLayout()
    }

    /**
     * Layout resource for this screen, supplied to the base class.
     */
    override fun getLayoutRes(): Int = R.layout.activity_add_order_details

    /**
     * Left empty and without calling super, so a grant or denial causes no action here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    }

    /**
     * Stops the location updates the tracker registered.
     */
    override fun onDestroy() {
        if (::locationTrackObj.isInitialized) {
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(locationTrackObj)
        }
        super.onDestroy()
    }

    /**
     * Location listener bound to this activity; being inner, it can call getString for its
     * settings dialog.
     */
    inner class LocationTracker(val mContext: Context) : LocationListener {
        private var canGetLocation = false
        private var isGPSEnabled = false
        private var isNetworkEnabled = false
        private var latitude = 0.0
        private var location: Location? = null
        private var locationManager: LocationManager? = null
        private var longitude = 0.0

        /**
         * Registers for updates from the enabled providers (network first, then GPS)
         * and returns the last known location, if any.
         */
        fun getLocation(): Location? {
            // Any exception, a missing permission included, is logged and leaves location null.
            try {
                locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (!isGPSEnabled && !isNetworkEnabled) {
                    canGetLocation = false
                } else {
                    canGetLocation = true
                    // The network provider is tried first; GPS is used only when the network gave
                    // no last known location.
                    if (isNetworkEnabled) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            1000,
                            1f,
                            this
                        )
                        Log.d("Network", "Network")
                        if (locationManager != null) {
                            location = locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                            if (location != null) {
                                latitude = location!!.latitude
                                longitude = location!!.longitude
                            }
                        }
                    }
                    if (isGPSEnabled) {
                        if (location == null) {
                            locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1f, this)
                            Log.d("GPS Enabled", "GPS Enabled")
                            if (locationManager != null) {
                                location = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                                if (location != null) {
                                    latitude = location!!.latitude
                                    longitude = location!!.longitude
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("LocationTracker", Log.getStackTraceString(e))
            }
            return location
        }

        /**
         * Reflects the provider check made by the last getLocation call.
         */
        fun canGetLocation(): Boolean {
            return canGetLocation
        }

        /**
         * Function to show settings alert dialog.
         */
        fun showSettingsAlert() {
            val alertDialog = AlertDialog.Builder(mContext)
            alertDialog.setTitle(getString(R.string.gps_settings))
            alertDialog.setMessage(getString(R.string.gps_is_not_enabled))
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(getString(R.string.settings),
                DialogInterface.OnClickListener(fun(dialog: DialogInterface, which: Int) {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    mContext.startActivity(intent)
                })
            )
            alertDialog.show()
        }

        /**
         * Only the location object is updated; latitude and longitude keep the values read in
         * getLocation.
         */
        override fun onLocationChanged(location: Location) {
            this.location = location
        }

        override fun onProviderDisabled(provider: String) {}

        /**
         * Re-runs getLocation, which registers for updates again and rereads the last known
         * location.
         */
        override fun onProviderEnabled(provider: String) {
            this@LocationTracker.location = this.getLocation()
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

        /**
         * Placed after the field initializers, so their defaults are set first and do not
         * overwrite what getLocation writes.
         */
        init {
            getLocation()
        }
    }
}

/**
 * Closes the recurring date dialog without touching selectedRecurringDates, so the earlier
 * selection stays.
 */
private class RecurringDateCancelListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}
