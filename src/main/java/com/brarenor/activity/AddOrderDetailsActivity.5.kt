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

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {
    private var fareCalculateResponse: FareCalculate? = null
    private var selectedVehicleType: VehicleType? = null
    private var selectedManPower: Int? = 0

    private var selectedOrderType: String = ""

    companion object {
        var categoryHome: HomeCategory? = null
        var selectedShop: Shop? = null
        var selectedOrder: Order? = null

        var selectedDropPick: ArrayList<PickDrop?> = ArrayList()
    }

    // Gathers the order details into a request, calls the fare service and stores the returned fee settings.
    private fun getFareCalculateTotal() {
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

        if (selectedDropPick.size > 1) {
            for (i in 1 until selectedDropPick.size) {
                if (!selectedDropPick[i]?.dropoff_address.isNullOrEmpty()) {
                    destinations.add(selectedDropPick[i]!!)
                }
            }
        }

        val request = OrderReq()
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
        request.raining = rain
        request.destinations = destinations
        request.orderSource = "APP"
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
}
