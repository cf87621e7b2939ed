/*
 * Keeps one stop's pin (lat, lng) and its address text in tvLocation in step across typed search,
 * recent places, GPS, shop rows, the recent and saved address screens, and map drags. Typing runs
 * callGoogleSearchAPI, whose predictions fill a popup, and tapping one fetches place details
 * through LocationDetailsConsumer. Each camera-idle event reverse-geocodes the map centre into
 * street, postcode, city and district. isFirst skips this for the starting position and for a
 * returned recent address, and isClickLocation keeps text written by a pick from starting a
 * search. saveLocation copies the fields into the incoming PickDrop, records the place as recent
 * without waiting, and returns it.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.location.LocationTrack
import com.brarenor.adapters.PickerAdapter
import com.brarenor.adapters.SuggestionShopListAdapter
import com.brarenor.model.BaseResponse
import com.brarenor.model.GooglePlace
import com.brarenor.model.PickDrop
import com.brarenor.model.RecentLocation
import com.brarenor.model.Shop
import com.brarenor.model.request.ShopListReq
import com.brarenor.utils.DemoClicksManager
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import retrofit2.adapter.rxjava2.Result
import smartdevelop.ir.eram.showcaseviewlib.GuideView

/**
 * Picks the address of one stop (pick-up, drop-off or the food screens' "deliver to"): place
 * search with recent places from the local history, the map pin, GPS, recent and saved
 * addresses, contact details of the stop and, for an any-store pick-up, a shop near the pin.
 * The stop comes back as "DATA" (and the shop as "shop") with RESULT_OK.
 */
class SelectOrderLocationActivity : BaseActivity(), View.OnClickListener, OnMapReadyCallback {

    /**
     * The list behind the suggestion popup's adapter, cleared and refilled for each search reply.
     * The adapter holds this same list.
     */
    val predictions = ArrayList<GooglePlace>()
    lateinit var edtLocation: EditText
    lateinit var edtLandMark: EditText
    lateinit var ivLocation: ImageView
    /**
     * The pin position. It is set by setData, then moved by camera idles, GPS, shop rows and
     * recent picks. saveLocation refuses to save while either value is null.
     */
    var lat: Double? = 0.0
    var lng: Double? = 0.0
    var popupWindow: PopupWindow? = null
    /**
     * While true, the next camera idle only clears this flag and does not reverse-geocode. It is
     * true at start and again after a recent address is applied.
     */
    var isFirst = true
    /**
     * True while place details are being fetched for a tapped prediction. The text watcher and
     * further prediction taps are ignored meanwhile; the error path clears it.
     */
    var isClickLocation = false
    var mMap: GoogleMap? = null

    /**
     * 0 means the pick-up; any other value is a drop-off. It chooses the titles and the
     * empty-address toast.
     */
    private var position = 0
    private var isShopMenu = false
    private var pickDrop = PickDrop()
    private var selectedShop: Shop? = null
    /**
     * The place name shown with the address. It is cleared by GPS and by a user drag, and saved
     * with the recent location.
     */
    private var addressTitle: String? = ""
    private var suggestAdapter: PickerAdapter? = null
    /**
     * Kept so that tapping a shop row can dismiss the list dialog.
     */
    private var shopDialog: Dialog? = null
    private lateinit var locationTracker: LocationTracker
    private lateinit var tvLocation: TextView
    private lateinit var lblLocation: TextView
    private lateinit var viewShopBtnText: TextView
    private lateinit var edtHouseUnitNo: EditText
    private lateinit var edtStreetName: EditText
    private lateinit var edtPostCode: EditText
    private lateinit var edtSenderName: EditText
    private lateinit var edtMobileNumber: EditText

    companion object {
        private const val RC_RECENT = 121
        private const val RC_CONTACT = 122

        /**
         * The extra keys must match those read in onCreate. The stop comes back under the same
         * requestCode.
         */
        fun startActivity(activity: BaseActivity, position: Int, requestCode: Int, pickDrop: PickDrop, isShopMenu: Boolean) {
            val intent = Intent(activity, SelectOrderLocationActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("DATA", pickDrop)
            intent.putExtra("is_shop_menu", isShopMenu)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_select_order_location

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = intent.getIntExtra("position", 0)
        isShopMenu = intent.getBooleanExtra("is_shop_menu", false)
        // The incoming stop is edited in place and returned. A missing extra starts from an empty
        // PickDrop.
        pickDrop = intent.getParcelableExtra("DATA") ?: PickDrop()
        setStatusBarGradiant()
        initViewList(this)
        // The shop menu wins over position when choosing the title.
        val title = getString(if (isShopMenu) R.string.add_shop_location else if (position == 0) R.string.add_pickup_location else R.string.add_delivery_location)
        setToolBar(title)
        setScreenName(title)
        initView()
        setData()
        locationTracker = LocationTracker(this)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)
        // The guide shows once per install: showDemo records the click before showing, and any
        // failure while showing it is ignored.
        if (!DemoClicksManager.isClicked(SelectOrderLocationActivity::class.java.simpleName)) {
            try {
                showDemo()
            } catch (e: Exception) {
            }
        }
    }

    private fun initView() {
        edtLocation = findViewById(R.id.edtLocation)
        edtLandMark = findViewById(R.id.edtLandMark)
        ivLocation = findViewById(R.id.ivLocation)
        tvLocation = findViewById(R.id.tvLocation)
        lblLocation = findViewById(R.id.lblLocation)
        viewShopBtnText = findViewById(R.id.viewShopBtnText)
        edtHouseUnitNo = findViewById(R.id.edtHouseUnitNo)
        edtStreetName = findViewById(R.id.edtStreetName)
        edtPostCode = findViewById(R.id.edtPostCode)
        edtSenderName = findViewById(R.id.edtSenderName)
        edtMobileNumber = findViewById(R.id.edtMobileNumber)
        findViewById<TextView>(R.id.tvAddressBook).text = getString(R.string.contacts)
        viewShopBtnText.visibility = if (isShopMenu) View.VISIBLE else View.GONE
        // Every id must exist in this layout, because a missing view makes setOnClickListener fail
        // on null.
        for (id in intArrayOf(R.id.edtLocation, R.id.ivGPS, R.id.btnLocation, R.id.tvAdd, R.id.tvAddressBook,
                R.id.llHistory, R.id.tvSavedAddresses, R.id.viewShopBtnText)) {
            findViewById<View>(id).setOnClickListener(this)
        }
        edtLocation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text set while a picked place is applied is not a search.
                if (isClickLocation) return
                if (s.isNullOrEmpty()) showRecentPlaces() else callGoogleSearchAPI(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setData() {
        lblLocation.text = getString(if (isShopMenu) R.string.shop_location else if (position == 0) R.string.pick_up_location else R.string.delivery_location)
        tvLocation.text = pickDrop.dropoff_address ?: ""
        edtLandMark.setText(pickDrop.landmark ?: "")
        edtSenderName.setText(pickDrop.recipient_name ?: "")
        edtMobileNumber.setText(pickDrop.recipient_phone_number ?: "")
        edtHouseUnitNo.setText(pickDrop.dropoff_unit_no ?: "")
        edtStreetName.setText(pickDrop.dropoff_street_name ?: "")
        edtPostCode.setText(pickDrop.dropoff_postal_code ?: "")
        // A stop whose coordinates are both null or 0.0 counts as unset, and the device's last
        // position is used instead. For example, 0.0 and 0.0 give Utils.myLatitude and
        // Utils.myLongitude.
        if ((pickDrop.dropoff_lat ?: 0.0) != 0.0 || (pickDrop.dropoff_long ?: 0.0) != 0.0) {
            lat = pickDrop.dropoff_lat
            lng = pickDrop.dropoff_long
        } else {
            lat = Utils.myLatitude
            lng = Utils.myLongitude
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Prediction rows carry their GooglePlace as tag. A tap is ignored while a detail
            // fetch is still running.
            R.id.llMain -> (v.tag as GooglePlace?)?.let { if (!isClickLocation) callLocationDetailsAPI(it) }
            // Tapping the empty field shows the recent places; a field with text keeps its current
            // suggestions.
            R.id.edtLocation -> if (edtLocation.text.isNullOrEmpty()) showRecentPlaces()
            R.id.ivGPS -> {
                val location = locationTracker.getLocation()
                // The settings prompt appears when location is off. A null location with location
                // available does nothing.
                if (!locationTracker.canGetLocation()) {
                    locationTracker.showSettingsAlert()
                } else if (location != null) {
                    addressTitle = ""
                    setLatLng(location.latitude, location.longitude)
                }
            }
            R.id.btnLocation, R.id.tvAdd -> saveLocation()
            R.id.tvAddressBook -> AddressBookActivity.startActivityForResult(this, RC_CONTACT)
            R.id.llHistory -> RecentLocationActivity.startActivity(this, isShopMenu, RC_RECENT)
            R.id.tvSavedAddresses -> MyAddressListActivity.startActivity(this, RC_RECENT)
            R.id.viewShopBtnText -> callShopListAPI()
            // A shop row sets selectedShop and moves the pin to the shop. The idle after this
            // animation reverse-geocodes, and a non-empty formatted address then replaces the
            // shop's address.
            R.id.shopLayout -> (v.tag as Shop?)?.let {
                shopDialog?.dismiss()
                selectedShop = it
                tvLocation.text = it.address ?: ""
                addressTitle = it.name
                lat = it.latitude
                lng = it.longitude
                mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat ?: 0.0, lng ?: 0.0), 16f))
            }
        }
    }

    /** Moves the pin; the address of the new point comes from the reverse geocode. */
    private fun setLatLng(latitude: Double, longitude: Double) {
        // With a map, the animation's idle triggers the reverse geocode. isFirst is cleared so
        // that even the first idle counts. Without a map, the geocode is called directly.
        lat = latitude
        lng = longitude
        if (mMap != null) {
            isFirst = false
            mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 16f))
        } else {
            callReverseGeocodeAPI()
        }
    }

    private fun showRecentPlaces() {
        // The history lookup runs off the main thread.
        doAsync(RecentCategoryLookupTask(this))
    }

    /** Shows predictions (search results or recent places) under the search field. */
    fun showSuggestDialog() {
        if (isFinishing) return
        // The popup and its adapter are built once and reused. Later replies only refill
        // predictions and notify the adapter.
        if (popupWindow == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.layout_suggets, null)
            val rvSuggest = view.findViewById<RecyclerView>(R.id.rvSuggest)
            rvSuggest.layoutManager = WrapContentLinearLayoutManager(this)
            suggestAdapter = PickerAdapter(predictions, this)
            rvSuggest.adapter = suggestAdapter
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupWindow!!.isOutsideTouchable = true
        }
        suggestAdapter!!.notifyDataSetChanged()
        // showAsDropDown is skipped when the popup is already open, so it is never anchored twice.
        if (!popupWindow!!.isShowing) popupWindow!!.showAsDropDown(edtLocation)
    }

    /** Records the picked place in the local history and shows it as the stop's address. */
    fun saveNote(placeId: String, description: String, title: String) {
        doAsync(SaveNoteLookupTask(this, placeId, description, title))
        addressTitle = title
        // For example, the title "Central Mall" with the description "Central Mall, Main Rd" shows
        // the description alone. The title "Mall" with "Main Rd" shows "Mall, Main Rd".
        tvLocation.text = if (title.isEmpty() || description.contains(title)) description else "$title, $description"
        // Without the map no camera-idle event follows, so the picked point is geocoded here.
        if (mMap == null) callReverseGeocodeAPI()
    }

    private fun callGoogleSearchAPI(keyword: String) {
        if (!Utils.isOnline(this)) return
        MyApplication.apiService!!.getGoogleListV2(keyword, "MY", "", Enums.Type.N.toString(), Utils.myLatitude, Utils.myLongitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (checkResponse(result, false, false) && edtLocation.text.toString() == keyword) {
                    predictions.clear()
                    result.response()!!.body()!!.list?.predictions?.let { predictions.addAll(it) }
                    showSuggestDialog()
                }
            }, { throwable -> checkResponse(Result.error<BaseResponse>(throwable), true, false) })
    }

    private fun callLocationDetailsAPI(place: GooglePlace) {
        val placeId = place.place_id
        if (placeId.isNullOrEmpty() || !Utils.isOnline(this)) return
        // Also keeps the text watcher from searching again while the picked place fills the field.
        isClickLocation = true
        showProgress(true)
        MyApplication.apiService!!.getGooglePlaceDetailsV2(placeId, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LocationDetailsConsumer(this, placeId, place.structured_formatting?.secondary_text ?: "",
                place.structured_formatting?.main_text ?: "")) { throwable ->
                showProgress(false)
                isClickLocation = false
                checkResponse(Result.error<BaseResponse>(throwable), true, false)
            }
    }

    /** Fills the address fields of the pin's point and warns when it is outside the service area. */
    private fun callReverseGeocodeAPI() {
        // With no coordinates yet, nothing is looked up.
        val latitude = lat ?: return
        val longitude = lng ?: return
        if (!Utils.isOnline(this)) return
        MyApplication.apiService!!.getCoreReverseGeocode(latitude, longitude, Enums.ReverseGeocodeType.ORDER_ADDRESS.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val data = result.response()?.body()?.result?.result
                // tvLocation changes only for a non-empty formatted address. Street and postcode
                // are always overwritten, even with empty text. City and district go straight into
                // pickDrop and are saved with it.
                if (checkResponse(result, false, false) && data != null) {
                    if (!data.formatted_address.isNullOrEmpty()) tvLocation.text = data.formatted_address
                    edtStreetName.setText(data.street ?: "")
                    edtPostCode.setText(data.postal_code ?: "")
                    pickDrop.dropoff_city = data.city
                    pickDrop.dropoff_district = data.district
                    // Out of coverage only warns; saving the stop is still allowed.
                    if (data.is_in_coverage == Enums.Type.N.toString()) showOutOfCoverage(result.response()!!.body()!!.message)
                }
            }, { it.printStackTrace() })
    }

    /**
     * Unlike the details screen's version, this leaves the dialog's cancelable setting at its
     * default.
     */
    private fun newDialog(layout: Int): Dialog {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(layout)
        return dialog
    }

    private fun showOutOfCoverage(message: String?) {
        val dialog = newDialog(R.layout.dialog_out_of_coverage)
        dialog.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.sorry_about_this)
        dialog.findViewById<TextView>(R.id.tvContent).text = message ?: ""
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener(ShowLocationAndShopListClickListener(dialog))
        dialog.show()
    }

    /** Shops around the pin, for an any-store pick-up. */
    private fun callShopListAPI() {
        if (!Utils.isOnline(this)) return
        val req = ShopListReq()
        // Shops are searched around the pin, with 0.0 for any missing coordinate.
        req.latitude = lat ?: 0.0
        req.longitude = lng ?: 0.0
        showProgress(true)
        MyApplication.apiService!!.getShopListByLatAndLng(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                // A null list opens the dialog with no shops.
                if (checkResponse(result, true, false)) showLocationAndShopList(result.response()!!.body()!!.list ?: ArrayList())
            }, { throwable ->
                showProgress(false)
                checkResponse(Result.error<BaseResponse>(throwable), true, false)
            })
    }

    private fun showLocationAndShopList(shops: ArrayList<Shop>) {
        val dialog = newDialog(R.layout.dialog_location_and_shop_list)
        dialog.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.shops)
        dialog.findViewById<TextView>(R.id.locationNameText).text = addressTitle ?: ""
        dialog.findViewById<TextView>(R.id.addressText).text = tvLocation.text
        val shopRecyclerView = dialog.findViewById<RecyclerView>(R.id.shopRecyclerView)
        shopRecyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        shopRecyclerView.adapter = SuggestionShopListAdapter(shops, false, this)
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener(ShowLocationAndShopListClickListener(dialog))
        shopDialog = dialog
        dialog.show()
    }

    private fun saveLocation() {
        val address = tvLocation.text.toString()
        // An empty address or a null coordinate shows the pick-up toast for position 0 and the
        // drop-off toast otherwise, also in shop menu mode. Coordinates of 0.0 pass.
        if (address.isEmpty() || lat == null || lng == null) {
            Utils.showToast(this, getString(if (position == 0) R.string.please_enter_pickup_location else R.string.please_enter_drop_off_location), true)
            return
        }
        pickDrop.dropoff_address = address
        pickDrop.dropoff_lat = lat
        pickDrop.dropoff_long = lng
        pickDrop.landmark = edtLandMark.text.toString()
        pickDrop.recipient_name = edtSenderName.text.toString()
        pickDrop.recipient_phone_number = edtMobileNumber.text.toString()
        pickDrop.dropoff_unit_no = edtHouseUnitNo.text.toString()
        pickDrop.dropoff_street_name = edtStreetName.text.toString()
        pickDrop.dropoff_postal_code = edtPostCode.text.toString()
        val recentLocation = RecentLocation()
        recentLocation.address_title = addressTitle
        recentLocation.address = address
        recentLocation.latitude = lat
        recentLocation.longitude = lng
        recentLocation.unit_no = pickDrop.dropoff_unit_no
        recentLocation.street_name = pickDrop.dropoff_street_name
        recentLocation.postal_code = pickDrop.dropoff_postal_code
        // Recording the recent location does not hold up the result. The consumers are passed as
        // values, and the activity finishes without waiting for the reply.
        MyApplication.apiService!!.addRecentLocation(recentLocation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddRecentLocationResultConsumer, AddRecentLocationErrorConsumer)
        val intent = Intent()
        intent.putExtra("DATA", pickDrop)
        // The shop is attached only when one was picked from a shop row or a recent entry.
        selectedShop?.let { intent.putExtra("shop", it) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map returns early and leaves mMap null, so setLatLng and saveNote then
        // reverse-geocode directly.
        mMap = googleMap ?: return
        mMap!!.uiSettings.isMapToolbarEnabled = false
        // This starting move ends in the first idle, which is the one skipped.
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat ?: 0.0, lng ?: 0.0), 16f))
        mMap!!.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) addressTitle = ""
        }
        // The first idle is the stop's own position; later ones come from a drag or a picked place.
        mMap!!.setOnCameraIdleListener {
            val target = mMap!!.cameraPosition.target
            lat = target.latitude
            lng = target.longitude
            // lat and lng follow every idle, the skipped first one included, so a save right after
            // opening uses the map centre.
            if (isFirst) isFirst = false else callReverseGeocodeAPI()
        }
    }

    private fun showDemo() {
        DemoClicksManager.saveClick(SelectOrderLocationActivity::class.java.simpleName)
        GuideView.Builder(this)
            .setTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.enter_destination))
            .setGravity(GuideView.Gravity.center)
            .setDismissType(GuideView.DismissType.anywhere)
            .setTargetView(edtLocation)
            .setContentTextSize(12)
            .setTitleTextSize(14)
            .setGuideListener(ShowDemoLocationGuideListener(this))
            .build().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == RC_CONTACT) {
            // The contact screen returns the name as "DATA" and the number as "NUMBER".
            edtSenderName.setText(data.getStringExtra("DATA") ?: "")
            edtMobileNumber.setText(data.getStringExtra("NUMBER") ?: "")
        } else if (requestCode == RC_RECENT) {
            tvLocation.text = data.getStringExtra("address") ?: ""
            addressTitle = data.getStringExtra("address_title")
            edtHouseUnitNo.setText(data.getStringExtra("unit_no") ?: "")
            edtStreetName.setText(data.getStringExtra("street_name") ?: "")
            edtPostCode.setText(data.getStringExtra("postal_code") ?: "")
            data.getParcelableExtra<Shop>("shop")?.let { selectedShop = it }
            // Missing coordinates become 0.0. isFirst makes the idle after this move keep the
            // returned fields instead of reverse-geocoding over them.
            lat = data.getDoubleExtra("latitude", 0.0)
            lng = data.getDoubleExtra("longitude", 0.0)
            isFirst = true
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat!!, lng!!), 16f))
        }
    }

    override fun onDestroy() {
        // A popup still showing when the activity is destroyed would leak its window.
        popupWindow?.dismiss()
        locationTracker.stop()
        super.onDestroy()
    }

    class LocationTracker(mContext: Context) : LocationTrack(mContext) {
        /**
         * Supplies the listener that LocationTrack's settings dialog uses.
         */
        override fun settingsListener(): DialogInterface.OnClickListener = LocationTrackerSettingsClickListener(this)
    }
}
