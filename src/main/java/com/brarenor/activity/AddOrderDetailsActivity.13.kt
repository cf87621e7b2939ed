package com.brarenor.activity

import android.util.Log
import android.view.View
import android.widget.TextView
import com.brarenor.R
import com.brarenor.adapters.PickDeliveryLocationAdapter
import com.brarenor.model.FareCalculate
import com.brarenor.model.HomeCategory
import com.brarenor.model.Order
import com.brarenor.model.PickDrop
import com.brarenor.model.Shop
import com.brarenor.model.VehicleType
import com.brarenor.model.request.OrderReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    private var fareCalculateResponse: FareCalculate? = null
    private var pickDeliveryLocationAdapter: PickDeliveryLocationAdapter? = null
    private var selectedDropPickItem: PickDrop? = null
    private var selectedVehicleType: VehicleType? = null
    private var selectedManPower: Int? = 0
    private var selectedOrderType: String = ""
    private var selectedPosition = -1

    /*
     * Builds the fare calculation request for the chosen drop-off point, sends it, and applies
     * or reverts the drop-off details depending on the response.
     */
    private val fareCalculate: Unit
        get() {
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

            val destinations: ArrayList<PickDrop?> = ArrayList()
            if (selectedDropPick.size > 1) {
                for (k in 1 until selectedDropPick.size) {
                    if (!selectedDropPick[k]?.dropoff_address.isNullOrEmpty()) {
                        destinations.add(selectedDropPick[k])
                    }
                }
            }
            if (destinations.size == 0) {
                addOrderAddressEmpty()
                pickDeliveryLocationAdapter!!.notifyItemChanged(selectedPosition)
                setFareCalculate(null)
                return
            }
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
            orderReq.raining = isRaining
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

    companion object {
        private var categoryHome: HomeCategory? = null
        private var selectedOrder: Order? = null
        private var selectedShop: Shop? = null
        private var selectedDropPick = ArrayList<PickDrop?>()
    }

}
