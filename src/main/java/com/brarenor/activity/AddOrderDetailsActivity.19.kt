package com.brarenor.activity

import android.util.Log
import android.view.View
import com.brarenor.adapters.AddOrderItemAdapter
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.ItemData
import com.brarenor.model.Order
import com.brarenor.model.Shop
import com.brarenor.model.ValidateItemsResponse
import com.brarenor.model.VehicleType
import com.brarenor.model.request.PromotionValidateItemReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    companion object {
        var selectedOrder: Order? = null
        var selectedShop: Shop? = null
        var orderReceiptItems = ArrayList<CartShopMenuData>()
    }

    private var adapterWhatYuoWant: AddOrderItemAdapter? = null
    private var selectedVehicleType: VehicleType? = null

    private fun callValidateItemsPromotion() {
        if (Utils.isOnline(this)) {
            var shopId = 0
            if (selectedShop != null) {
                if (selectedShop!!.id!! > 0) {
                    shopId = selectedShop!!.id!!
                }
            }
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
                    if (checkResponse(result, isWarning = false, isFcmRegister = false)) {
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
                                checkResponse(result, isWarning = true, isFcmRegister = false)
                            }
                        } catch (ignore: Exception) {
                            checkResponse(result, isWarning = true, isFcmRegister = false)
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

}
