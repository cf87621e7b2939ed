package com.brarenor.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.brarenor.R
import com.brarenor.adapters.AddOrderItemAdapter
import com.brarenor.adapters.PickDeliveryLocationAdapter
import com.brarenor.adapters.RideTypeAdapter
import com.brarenor.adapters.SelectImageAdapter
import com.brarenor.model.AddImage
import com.brarenor.model.CartShopData
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.CategoryMenu
import com.brarenor.model.DeliveryConfig
import com.brarenor.model.FareCalculate
import com.brarenor.model.HomeCategory
import com.brarenor.model.Order
import com.brarenor.model.PickDrop
import com.brarenor.model.Promo
import com.brarenor.model.ReminderTime
import com.brarenor.model.Shop
import com.brarenor.model.TipData
import com.brarenor.model.VehicleType
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils

import java.io.File

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {


    /**
     * Companion state is shared by every instance of this screen and outlives it, so onCreate
     * resets the order-specific parts before use.
     */
    companion object {
        private val RC_SHOP_MENU: Int = 100
        private val RC_PICKUP_DROP: Int = 111
        private val RC_FINISH: Int = 222
        private var selectedShop: Shop? = null
        private var selectedOrder: Order? = null
        private var orderReceiptItems = ArrayList<CartShopMenuData>()
        private var addedMenu = ArrayList<CategoryMenu>()
        private var selectedDropPick = ArrayList<PickDrop>()
        private var categoryHome: HomeCategory? = null
        /**
         * The deliver-later window bounds are kept at companion level so they stay readable after
         * this screen is recreated; they start empty.
         */
        internal var rideLaterMinTime = ""
        internal var rideLaterMaxTime = ""

        private val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 100

        //The minimum distance to change Updates in meters
        private val MIN_DISTANCE_CHANGE_FOR_UPDATES = 1L

        //The minimum time between updates in milliseconds
        private val MIN_TIME_BW_UPDATES = (1000 * 1L).toLong()
    }

    private var selectedTip: Double = 0.0

    private var fareCalculateResponse: FareCalculate? = null
    private var isRecurringSwitchOn: Boolean = false
    private var isReminderSwitchOn: Boolean = false

    private var selectedDis: Double = 0.0
    private var selectedFare: Double = 0.0
    private var selectedFareRain: Double = 0.0
    private var isRaining = false
    private var rideTypeAdapter: RideTypeAdapter? = null
    private var rideTypeList = ArrayList<VehicleType>()
    private var selectedVehicleType: VehicleType? = null
    private var selectedManPower: Int? = 0
    private var selectedManpowerAmount: Double = 0.0
    private var selectedConfig: DeliveryConfig? = null
    private var imageFile = ArrayList<File>()
    private var orderId = ""
    private var addImageList = ArrayList<AddImage>()
    private var addBookImageAdapter: SelectImageAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var adapterWhatYuoWant: AddOrderItemAdapter? = null
    private var isApplyCode: Boolean? = false
    private var selectedPromoCode: Promo? = null

    private var pickDeliveryLocationAdapter: PickDeliveryLocationAdapter?=null
    private var selectedDropPickItem: PickDrop? = null

    private var selectedDiscountAmt = 0.0
    private var selectedPosition = -1

    private var addToCartResponse: CartShopData? = null

    private lateinit var locationTrackObj :LocationTracker

    private var mHour: Int = 0
    private var mMinute: Int = 0

    private var selectedOrderType = ""
    private val selectedRecurringDates = ArrayList<Long>()

    private var customEditField: EditText?=null

    private var tipDataList = ArrayList<TipData>()

    private var selectedReminderTime:ReminderTime? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()

        // Clear the shared lists and references first, otherwise the cart, images and pick/drop
        // points of an earlier order would carry into this one.
        selectedDropPick.clear()
        imageFile.clear()
        addedMenu.clear()

        selectedOrder = null
        selectedShop = null
        addToCartResponse = null
        orderId = ""

        init1()
        setToolBar(getString(R.string.order_details))
        setScreenName(getString(R.string.order_details))
        initView()
        showHideVehicleView()
        setDeliveryConfig()
        // The deliver-later settings are applied only when a home category was set;
        // showHideVehicleView above still dereferences it with !!, so a null category fails there
        // first.
        if (categoryHome != null){
            deliveryLaterConfig(false)
        }
        setCatTitle()

        updateRecurringSwitch()
        hideShowWhatYouWant()
        onClickItem()
        setAdapter()
        selectTabs()
        setAdapterImage()
        setAdapterWhatYuoWant()
        addWhatYouWant()

        locationTrackObj = LocationTracker(this)
        // If location cannot be obtained, only the settings prompt is shown and the runtime
        // permission check is skipped; the permission is checked on API 23 and above only.
        if (!locationTrackObj!!.canGetLocation()) {
            locationTrackObj.showSettingsAlert()
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                checkLocationPermission()
            }
        }

        getCity(Utils.myLatitude, Utils.myLongitude)
        fromReOrder()

        // Analytics failures are swallowed so that a missing application instance or analytics
        // setup never blocks this screen.
        try {
            MyApplication.instance!!.firebaseAnalytics.setCurrentScreen(this, "Post Order", null)//Fireabse Analytics
        } catch (e: java.lang.Exception) {
        }

        setTipList()
        addTipFlowLayout()

        setPromoAmount()

        callRideTypeAPI()

        callReOrderCartList()

        setOrderType()
    }

    /**
     * Applies only when the reordered order is of deliver-later type; the run block records that
     * type before the same check, so it always passes once reached.
     */
    private fun setOrderType() {
        if (!selectedOrder?.order_type.isNullOrEmpty() &&
            selectedOrder!!.order_type == Enums.OrderType.DELIVER_LATER.toString() &&
            run {
                selectedOrderType = Enums.OrderType.DELIVER_LATER.toString()
                selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()
            }) {
            findViewById<TextView>(R.id.tvPreferredDelivery).text = getString(R.string.deliver_later)
            // The date and time are hidden and the error line is shown, so the user has to pick a
            // new delivery time for the reorder.
            findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
            findViewById<TextView>(R.id.tvDateTimeError).visibility = View.VISIBLE
        }
    }

    private fun setCatTitle() {
        // A missing or empty category name hides the toolbar label and clears its text, so no
        // empty brackets are shown.
        if (!categoryHome?.name.isNullOrEmpty()){
            findViewById<AppCompatTextView>(R.id.tvToolbarCat).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvToolbarCat).text = "(" + categoryHome!!.name + ")"
        }else{
            findViewById<AppCompatTextView>(R.id.tvToolbarCat).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvToolbarCat).text = ""
        }
    }

    private fun showHideVehicleView() {
        // Restaurant orders hide the vehicle picker and fall back to a fixed bike type, so
        // selectedVehicleType is never null for them.
        if (categoryHome!!.type == Enums.HomeCategoryType.RESTAURANT.toString()){
            findViewById<LinearLayout>(R.id.llVehicleView).visibility = View.GONE
            setDefaultVehicleType()
        }else{
            findViewById<LinearLayout>(R.id.llVehicleView).visibility = View.VISIBLE
        }
    }

    private fun setDefaultVehicleType() {
        // Fixed bike defaults: up to 5 items per order, a 10.0 weight limit, no manpower (max 0)
        // and no extra documents, marked as the selected default.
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
}
