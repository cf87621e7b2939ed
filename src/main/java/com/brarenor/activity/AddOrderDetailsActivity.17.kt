package com.brarenor.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.adapters.AddOrderItemAdapter
import com.brarenor.model.AddToCartResponse
import com.brarenor.model.BaseResponse
import com.brarenor.model.CartAddResponse
import com.brarenor.model.CartShopData
import com.brarenor.model.CartShopMenuData
import com.brarenor.model.DeliveryConfig
import com.brarenor.model.HomeCategory
import com.brarenor.model.Shop
import com.brarenor.model.request.AddCartReq
import com.brarenor.model.request.RemoveCartItemReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.Result
import java.net.HttpURLConnection

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {
    private var addToCartResponse: CartShopData? = null
    private var adapterWhatYuoWant: AddOrderItemAdapter? = null

    companion object {
        var categoryHome: HomeCategory? = null
        private var orderReceiptItems = ArrayList<CartShopMenuData>()
        var selectedShop: Shop? = null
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

    private fun callGoOrderCartList(isFromAnyWhereAfterShopSelection: Boolean) {
        if (Utils.isOnline(this)) {
            showProgress(true)
            val timeStamp: String = DateFormatter.getTimeStamp()
            val key: String = Utils.getMd5For(
                Prefs.userResponse!!.id.toString() + timeStamp + "YOUR_API_SALT"
            )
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
                                    if (!categoryHome?.type.isNullOrEmpty() && categoryHome?.type == Enums.HomeCategoryType.ANY_STORE.toString()) {
                                        categoryHome = addToCartResponse!!.subCategory
                                        setCatTitle()
                                        showHideVehicleView()
                                    }
                                }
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

    private fun shopItemEmpty() {
        orderReceiptItems.clear()
        if (adapterWhatYuoWant != null) adapterWhatYuoWant?.notifyDataSetChanged()
    }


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

    private var selectedConfig: DeliveryConfig? = null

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
}
