package com.brarenor.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.brarenor.model.CartShopData
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.FareCalculate
import com.brarenor.model.HomeCategory
import com.brarenor.model.Order
import com.brarenor.model.Shop
import com.brarenor.model.TipData
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.Utils
import com.brarenor.widget.FlowLayout

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {
    private var selectedTip = 0.0
    private var tipDataList = ArrayList<TipData>()
    private var customEditField: EditText? = null
    private var fareCalculateResponse: FareCalculate? = null

    companion object {
        /**
         * These statics are shared across all instances and are not set by the launchers below,
         * which pass their data through intent extras.
         */
        var categoryHome: HomeCategory? = null
        var selectedOrder: Order? = null
        var selectedShop: Shop? = null
        var orderReceiptItems = ArrayList<CartShopMenuData>()

        fun startActivity(activity: BaseActivity, order: Order) {
            val intent = Intent(activity, AddOrderDetailsActivity::class.java)
            intent.putExtra("order", order)
            activity.startActivity(intent)
        }

        fun startActivity(activity: BaseActivity, homeCategory: HomeCategory, cartData: CartShopData) {
            val intent = Intent(activity, AddOrderDetailsActivity::class.java)
            intent.putExtra("category_home", homeCategory)
            intent.putExtra("cart_data_list", cartData)
            activity.startActivity(intent)
        }

        fun startActivity(activity: BaseActivity, homeCategory: HomeCategory) {
            val intent = Intent(activity, AddOrderDetailsActivity::class.java)
            intent.putExtra("category_home", homeCategory)
            activity.startActivity(intent)
        }
    }

    /**
     * Rebuilds the whole tip row from tipDataList, and selectedTip ends up holding the price of
     * the last checked entry, or 0.0 if none is checked.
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
            // A checked custom tip not yet confirmed gets an editable field, and every other entry
            // gets a tappable label, including a custom tip once it is done.
            if (tipData.type == Enums.TipType.CUSTOM.toString() && tipData.isCheck && !tipData.isCustomDone) {
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                val layout = inflater!!.inflate(R.layout.item_tip_coustom, null)
                val edtNameTip = layout.findViewById<View>(R.id.edtNameTip) as EditText?
                val ivDoneTip = layout.findViewById<View>(R.id.ivDoneTip) as ImageView
                ivDoneTip.setOnClickListener(this)
                // The tag holds the list index, which the click handler uses to find the entry
                // again.
                ivDoneTip.tag = i
                // A price of zero or less leaves the field empty instead of showing 0.
                if (tipData.price!! > 0) {
                    edtNameTip!!.setText(tipData.price!!.toString())
                } else {
                    edtNameTip!!.setText("")
                }
                // Only one custom field can be active, so this keeps the last one inflated.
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
        // Focus and the soft keyboard go to the open custom field so the amount can be typed
        // straight away.
        if (customEditField != null) {
            customEditField!!.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(customEditField, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun updateTip(position: Int?) {
        for (i in tipDataList.indices) {
            // Every entry returns to its not-done state, so a finished custom tip can be edited
            // again if it is the one checked.
            tipDataList[i].isCustomDone = false
            // A null position clears every selection, and selecting an already checked entry
            // toggles it off.
            if (position == null || i != position) {
                tipDataList[i].isCheck = false
            } else {
                // setFareCalculate runs only when this entry becomes checked, so turning a tip off
                // does not recalculate the fare here.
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

    private fun updateCustomTip(position: Int?, price: Double) {
        // A null position gets past this check and then fails on position!!, and -1 skips the
        // title and price update but still clears every entry's check state in the loop below.
        if (position == null || position != -1) {
            tipDataList[position!!].title = String.format(
                getString(R.string.menu_price), Utils.getFormattedNew(price)
            )
            // The custom amount is truncated to an integer, so 12.7 is stored as 12 while the
            // title shows the formatted 12.7.
            tipDataList[position].price = price.toInt()
        }
        for (i in tipDataList.indices) {
            if (position == null || i != position) {
                tipDataList[i].isCheck = false
                tipDataList[i].isCustomDone = false
            } else {
                tipDataList[i].isCheck = true
                tipDataList[i].isCustomDone = true
                // isCheck was set to true on the line above, so this test always passes for the
                // chosen entry.
                if (tipDataList[i].isCheck) {
                    selectedTip = tipDataList[i].price!!.toDouble()
                    if (selectedTip > 0) {
                        Utils.showToast(this, getString(R.string.priority_fare_successfully_added), false)
                        // Unlike updateTip, the fare is recalculated here only when the custom tip
                        // is positive, so a zero custom tip leaves the earlier fare in place.
                        setFareCalculate(fareCalculateResponse)
                    }
                }
            }
        }
        addTipFlowLayout()
    }

    override val layoutRes: Int
        get() = R.layout.activity_add_order_details

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }

    inner class LocationTracker(private val mContext: Context) : LocationListener {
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
            try {
                locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (!isGPSEnabled && !isNetworkEnabled) {
                    canGetLocation = false
                } else {
                    canGetLocation = true
                    // The network provider is asked first, and a non-null result from it makes the
                    // GPS block skip both its update registration and its last-known lookup.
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
                            // Updates arrive at most every 1000 ms and only after moving at least
                            // 1 metre; onLocationChanged then replaces the cached location.
                            locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1f, this)
                            Log.d("GPS Enabled", "GPS Enabled")
                            // Reached only when the network last-known location was null, so a GPS
                            // fix is used only as a fallback; updates come from both providers
                            // when both are enabled.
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
            // The dialog cannot be dismissed by back or outside touch, and it has only the
            // settings button.
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(getString(R.string.settings),
                DialogInterface.OnClickListener(fun(dialog: DialogInterface, which: Int) {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    mContext.startActivity(intent)
                })
            )
            alertDialog.show()
        }

        override fun onLocationChanged(location: Location) {
            this.location = location
        }

        override fun onProviderDisabled(provider: String) {}

        override fun onProviderEnabled(provider: String) {
            // Enabling a provider runs the whole lookup again, registering this listener once more
            // and refreshing the cached location.
            this@LocationTracker.location = this.getLocation()
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

        /**
         * Construction starts the provider check and update registration at once, so
         * canGetLocation() is accurate as soon as the object exists.
         */
        init {
            getLocation()
        }
    }


}
