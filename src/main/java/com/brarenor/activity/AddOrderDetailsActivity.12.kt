package com.brarenor.activity

import android.util.Log
import android.view.View
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.FareCalculate
import com.brarenor.model.FareCalculateResponse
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
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class AddOrderDetailsActivity() : ImagePicker(), View.OnClickListener {

    companion object {
        var categoryHome: HomeCategory? = null
        var selectedOrder: Order? = null
        var selectedShop: Shop? = null
        var selectedDropPick: ArrayList<PickDrop> = arrayListOf()
    }

    private var fareCalculateResponse: FareCalculate? =
        null

    private var selectedVehicleType: VehicleType?
                                = null

    private var selectedManPower = 0

    private var selectedOrderType = ""

    // Builds the fare request from the selected drop-off points, shop, order and vehicle,
    // sends it, and stores the returned fare figures.
    private fun getFareCalculateDelete() {
        val dropoff_lat = if (selectedDropPick.size > 0) selectedDropPick[0].dropoff_lat
        else 0.0
        val dropoff_long = if (selectedDropPick.size > 0) selectedDropPick[0].dropoff_long
        else 0.0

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
        req.raining = isRaining
        req.destinations = destinations
        req.orderSource = "APP"

        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString())
            req.pickupTime = DateFormatter.convertLocalTimeToUTC(DateFormatter.getFormattedDateWithoutUTC(DateFormatter.dd_MMM_yyyy_at_str,
                findViewById<TextView>(R.id.tvDateTime).text.toString(), DateFormatter.yyyy_mm_dd_HH_mm_ss))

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
}
