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

    companion object {
        private var categoryHome: HomeCategory? = null
        private var selectedOrder: Order? = null
        private var selectedShop: Shop? = null
        private var selectedDropPick: ArrayList<PickDrop> = ArrayList<PickDrop>()
    }

    private var fareCalculateResponse: FareCalculate? = null
    private var selectedVehicleType: VehicleType? = null
    private var selectedManPower: Int? = 0
    private var selectedOrderType = ""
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

        if (selectedShop?.id!=null && selectedShop!!.id?:0>0){
            req.shopId = selectedShop!!.id
        }else if (selectedOrder?.shop_id!=null && selectedOrder!!.shop_id?:0>0){
            req.shopId = selectedOrder!!.shop_id
        }
        if (selectedVehicleType?.id!=null && selectedVehicleType!!.id?:0>0){
            req.vehicleTypeId=selectedVehicleType!!.id.toString()
        }
        req.shopMasterCategoryId = categoryHome!!.id.toString()
        req.manpowerCount = selectedManPower
        req.timestamp = timeStamp
        req.key = key
        req.orderType = selectedOrderType
        req.pickupLat = latitude
        req.pickupLong = longitude
        req.raining = paramRaining
        req.destinations = destinations
        req.orderSource = "APP"
        if(selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            val fromDate: String = DateFormatter.dd_MMM_yyyy_at_str
            val fromDateFormat: String = findViewById<TextView>(R.id.tvDateTime).text.toString()
            val toDateFormat: String = DateFormatter.yyyy_mm_dd_HH_mm_ss
            req.pickupTime = DateFormatter.convertLocalTimeToUTC(DateFormatter.getFormattedDateWithoutUTC(fromDate, fromDateFormat, toDateFormat))
        }
        Log.e("myMonthlyReq", Gson().toJson(req))
        showProgress(true)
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


                            MyApplication.minimum_fare = fareCalculateResponse!!.minimum_fare!!
                            MyApplication.ride_pricing_id = fareCalculateResponse!!.ride_pricing_id!!
                            setFareCalculate(fareCalculateResponse)
                        }
                    } else {
                        selectedDropPick.removeAt(1)
                        updatePickUpDropUp()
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

}
