/*
 * Edits a saved address and posts it to the server with the uuid of the address passed in, or null
 * when none was passed. lat and lng hold the chosen point. setData seeds them from the address or
 * the device position, and the map camera, the GPS button and the place search overwrite them.
 * Every change of point except the first camera idle triggers a reverse geocode that refills the
 * address line, street and post code. The label rows form a single-choice group kept in
 * selectedLabel, with a free-text field for Other. Saving checks the address and connectivity,
 * builds SavedLocationsReq from the fields and returns RESULT_OK on success.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.brarenor.location.LocationTrack
import com.brarenor.model.BaseResponse
import com.brarenor.model.MyAddressData
import com.brarenor.model.SavedLocationsReq
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

/**
 * Adds a saved address (or edits the one passed in): the place from the map search, the pin or
 * GPS, its unit, street, post code and landmark, and its label (Home, Office, Family or a label of
 * the user's own). RESULT_OK once the server has stored it.
 */
class MyAddressAddActivity : BaseActivity(), View.OnClickListener, OnMapReadyCallback {

    private var mMap: GoogleMap? = null
    /**
     * Suppresses the reverse geocode on the camera's first idle, which only reflects the starting
     * point. GPS and search set it to false so that the idle after their own camera move does
     * trigger a lookup.
     */
    private var isFirst = true
    private var lat: Double? = 0.0
    private var lng: Double? = 0.0
    /**
     * Holds the place name from search, sent as address_title. A user drag or the GPS button
     * clears it so a moved pin is not saved under the old name. An empty title at save falls back
     * to the address text.
     */
    private var addressTitle: String? = ""
    /**
     * Stays null when no address was passed in.
     */
    private var uuid: String? = null
    /**
     * Always one of the four label keys. A custom label's text lives in edtOtherLabel, not here.
     */
    private var selectedLabel = Enums.AddressLabel.Home.toString()
    private lateinit var locationTracker: LocationTracker
    private lateinit var tvLocation: TextView
    private lateinit var edtLocation: EditText
    private lateinit var edtHouseUnitNo: EditText
    private lateinit var edtStreetName: EditText
    private lateinit var edtPostCode: EditText
    private lateinit var edtLandMark: EditText
    private lateinit var edtOtherLabel: EditText
    /**
     * Maps each label key to its row. The key set also decides whether a loaded label is one of
     * the built-in ones.
     */
    private lateinit var labelRows: Map<String, View>

    companion object {
        private const val RC_SEARCH = 131

        fun startActivity(activity: BaseActivity, position: Int, requestCode: Int, data: MyAddressData? = null) {
            val intent = Intent(activity, MyAddressAddActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("DATA", data)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_add_my_address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(getString(R.string.saved_addresses))
        setScreenName(getString(R.string.saved_addresses))
        initView()
        // setData runs before the map is requested, so onMapReady opens on the loaded address or
        // the device position.
        setData(intent.getParcelableExtra("DATA"))
        locationTracker = LocationTracker(this)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)
    }

    private fun initView() {
        tvLocation = findViewById(R.id.tvLocation)
        edtLocation = findViewById(R.id.edtLocation)
        edtHouseUnitNo = findViewById(R.id.edtHouseUnitNo)
        edtStreetName = findViewById(R.id.edtStreetName)
        edtPostCode = findViewById(R.id.edtPostCode)
        edtLandMark = findViewById(R.id.edtLandMark)
        edtOtherLabel = findViewById(R.id.edtOtherLabel)
        findViewById<TextView>(R.id.lblLocation).text = getString(R.string.delivery_location)
        // A saved address holds no contact details and no history.
        for (id in intArrayOf(R.id.edtSenderName, R.id.edtMobileNumber, R.id.tvAddressBook, R.id.llHistory, R.id.rvLocationHistory)) {
            findViewById<View>(id).visibility = View.GONE
        }
        // The field is not focusable, so a tap opens the search screen instead of the keyboard.
        edtLocation.isFocusable = false
        labelRows = mapOf(Enums.AddressLabel.Home.toString() to findViewById(R.id.rlHomeLabel),
            Enums.AddressLabel.Office.toString() to findViewById(R.id.rlOffice),
            Enums.AddressLabel.Family.toString() to findViewById(R.id.rlFamily),
            Enums.AddressLabel.Other.toString() to findViewById(R.id.rlOther))
        findViewById<TextView>(R.id.tvHomeLabel).text = Enums.AddressLabel.Home.toString()
        findViewById<TextView>(R.id.tvOffice).text = Enums.AddressLabel.Office.toString()
        findViewById<TextView>(R.id.tvFamily).text = Enums.AddressLabel.Family.toString()
        findViewById<TextView>(R.id.tvOther).text = Enums.AddressLabel.Other.toString()
        findViewById<ImageView>(R.id.ivHomeLabel).setImageResource(R.drawable.ic_address_home)
        findViewById<ImageView>(R.id.ivOffice).setImageResource(R.drawable.ic_address_office)
        findViewById<ImageView>(R.id.ivFamily).setImageResource(R.drawable.ic_address_family)
        findViewById<ImageView>(R.id.ivOther).setImageResource(R.drawable.ic_address_add)
        for (id in intArrayOf(R.id.edtLocation, R.id.tvLocation, R.id.ivGPS, R.id.tvAdd, R.id.rlHomeLabel, R.id.rlOffice,
                R.id.rlFamily, R.id.rlOther)) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    private fun setData(data: MyAddressData?) {
        if (data != null) {
            uuid = data.uuid
            addressTitle = data.address_title
            tvLocation.text = data.address ?: ""
            lat = data.latitude
            lng = data.longitude
            edtHouseUnitNo.setText(data.unit_no ?: "")
            edtStreetName.setText(data.street_name ?: "")
            edtPostCode.setText(data.postal_code ?: "")
            edtLandMark.setText(data.landmark ?: "")
            // A null label defaults to Home. A label not among the keys selects Other and puts its
            // text in the Other field; for example, "Gym" becomes Other with "Gym" filled in.
            val label = data.label ?: Enums.AddressLabel.Home.toString()
            if (labelRows.containsKey(label)) {
                selectedLabel = label
            } else {
                selectedLabel = Enums.AddressLabel.Other.toString()
                edtOtherLabel.setText(label)
            }
        } else {
            // With no address passed in, the form starts at the device position held by Utils.
            lat = Utils.myLatitude
            lng = Utils.myLongitude
        }
        // This runs in both branches so the row backgrounds and the Other field match the starting
        // label.
        setLabel(selectedLabel)
    }

    private fun setLabel(label: String) {
        selectedLabel = label
        for ((key, row) in labelRows) {
            // Every row is redrawn, so exactly one shows the selected background.
            row.background = ContextCompat.getDrawable(this, if (key == label) R.drawable.selected_bg else R.drawable.selected_bg_default)
        }
        edtOtherLabel.visibility = if (label == Enums.AddressLabel.Other.toString()) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.edtLocation, R.id.tvLocation -> HereMapSearchActivity.startActivity(this, false, RC_SEARCH)
            R.id.ivGPS -> {
                val location = locationTracker.getLocation()
                // When location cannot be obtained, the settings alert is shown. A null location
                // while location is available does nothing.
                if (!locationTracker.canGetLocation()) {
                    locationTracker.showSettingsAlert()
                } else if (location != null) {
                    addressTitle = ""
                    lat = location.latitude
                    lng = location.longitude
                    // With a map, only the camera moves; the idle that follows stores the point
                    // and runs the geocode. Without a map, the lookup is called directly.
                    if (mMap != null) {
                        isFirst = false
                        mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat!!, lng!!), 16f))
                    } else {
                        callReverseGeocodeAPI()
                    }
                }
            }
            R.id.rlHomeLabel -> setLabel(Enums.AddressLabel.Home.toString())
            R.id.rlOffice -> setLabel(Enums.AddressLabel.Office.toString())
            R.id.rlFamily -> setLabel(Enums.AddressLabel.Family.toString())
            R.id.rlOther -> setLabel(Enums.AddressLabel.Other.toString())
            R.id.tvAdd -> callSaveAddressAPI()
        }
    }

    /** Fills the address fields of the pin's point. */
    private fun callReverseGeocodeAPI() {
        // If either coordinate is null, or the device is offline, the lookup is skipped silently.
        // Request errors are only printed.
        val latitude = lat ?: return
        val longitude = lng ?: return
        if (!Utils.isOnline(this)) return
        MyApplication.apiService!!.getCoreReverseGeocode(latitude, longitude, Enums.ReverseGeocodeType.ORDER_ADDRESS.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val data = result.response()?.body()?.result?.result
                if (checkResponse(result, false, false) && data != null) {
                    // An empty formatted_address keeps the current address line. Street and post
                    // code are overwritten even when empty.
                    if (!data.formatted_address.isNullOrEmpty()) tvLocation.text = data.formatted_address
                    edtStreetName.setText(data.street ?: "")
                    edtPostCode.setText(data.postal_code ?: "")
                }
            }, { it.printStackTrace() })
    }

    private fun callSaveAddressAPI() {
        val address = tvLocation.text.toString()
        // Only the address line is required; every other field may be empty.
        if (address.isEmpty()) {
            Utils.showToast(this, getString(R.string.plz_enter_address), true)
            return
        }
        if (!Utils.isOnline(this)) {
            Utils.showToast(this, getString(R.string.plz_check_your_internet_connection), true)
            return
        }
        val req = SavedLocationsReq()
        val otherLabel = edtOtherLabel.text.toString().trim()
        // The typed text is used only when Other is selected and the text is not blank. For
        // example, Other with "Gym" saves "Gym", while Other with blank text saves the Other label
        // itself.
        req.label = if (selectedLabel == Enums.AddressLabel.Other.toString() && otherLabel.isNotEmpty()) otherLabel else selectedLabel
        req.address_title = if (addressTitle.isNullOrEmpty()) address else addressTitle
        req.address = address
        req.latitude = lat
        req.longitude = lng
        req.unit_no = edtHouseUnitNo.text.toString()
        req.street_name = edtStreetName.text.toString()
        req.postal_code = edtPostCode.text.toString()
        req.landmark = edtLandMark.text.toString()
        req.uuid = uuid
        showProgress(true)
        MyApplication.apiService!!.savedLocations(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showProgress(false)
                if (checkResponse(result, true, false)) {
                    // The result Intent carries no data; only the result code signals success.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }, { throwable ->
                showProgress(false)
                checkResponse(Result.error<BaseResponse>(throwable), true, false)
            })
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap ?: return
        mMap!!.uiSettings.isMapToolbarEnabled = false
        // A null coordinate is replaced by 0.0 for the opening camera position.
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat ?: 0.0, lng ?: 0.0), 16f))
        mMap!!.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) addressTitle = ""
        }
        // The first idle is the address's own position; later ones come from a drag or a search.
        mMap!!.setOnCameraIdleListener {
            // Every idle writes the camera centre back into lat and lng, so the saved point is
            // where the map centre sits.
            val target = mMap!!.cameraPosition.target
            lat = target.latitude
            lng = target.longitude
            if (isFirst) isFirst = false else callReverseGeocodeAPI()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            tvLocation.text = data.getStringExtra("address") ?: ""
            addressTitle = data.getStringExtra("address_title")
            // Both coordinates default to 0.0 when the extras are missing.
            lat = data.getDoubleExtra("latitude", 0.0)
            lng = data.getDoubleExtra("longitude", 0.0)
            // This follows the same route as the GPS button: with a map, the following idle does
            // the lookup; without one, it runs here.
            if (mMap != null) {
                isFirst = false
                mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat!!, lng!!), 16f))
            } else {
                callReverseGeocodeAPI()
            }
        }
    }

    override fun onDestroy() {
        // The tracker is stopped before the activity is torn down.
        locationTracker.stop()
        super.onDestroy()
    }

    /**
     * LocationTrack whose only change is that its settings-dialog listener is a
     * ShowSettingsAlertListener bound to this tracker.
     */
    class LocationTracker(mContext: Context) : LocationTrack(mContext) {
        override fun settingsListener(): DialogInterface.OnClickListener = ShowSettingsAlertListener(this)
    }
}
