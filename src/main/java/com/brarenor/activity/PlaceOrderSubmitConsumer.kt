/*
 * Handles the server reply to a place-order request made from SelectPaymentActivity. It first
 * resets the submit button and progress state, then, when checkResponse accepts the reply, stores
 * the new order and either opens an online payment page or completes the order in the app. A
 * failed reply has its error body parsed, and error_message_code decides the reaction. The
 * activity's generic checkResponse display is the fallback.
 */
package com.brarenor.activity

import android.os.Handler
import android.os.Looper
import android.widget.Button

import com.brarenor.R
import com.brarenor.model.OrderResponse
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.reactivex.functions.Consumer

import retrofit2.adapter.rxjava2.Result

class PlaceOrderSubmitConsumer internal constructor(private val activity: SelectPaymentActivity) :
        Consumer<Result<OrderResponse>> {
    @Throws(Exception::class)
    override fun accept(res: Result<OrderResponse>) {
        // The reset runs before any branch, so the button is usable again and the confirm flag is
        // cleared whatever the outcome.
        val btnSubmit = activity.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.alpha = 1.0f
        activity.isConfirm = false
        activity.showProgress(false)
        if (activity.checkResponse(res, false, false)) {
            val response = res.response()?.body()?.result
            // Nothing further happens when the body has no result or the result id is null or
            // empty.
            if (response != null && !response.id.isNullOrEmpty()) {
                activity.orderId = response.id!!
                activity.latestOrder = response
                val paymentUrl = response.payment_url
                // A non-empty payment_url means payment continues in a web page opened with
                // request code 222. Otherwise the order is finished here through
                // afterOrderSuccess.
                if (!paymentUrl.isNullOrEmpty()) {
                    WebOnlinePaymentActivity.startActivity(
                            activity, activity.getString(R.string.online_banking),
                            paymentUrl, 222, false
                    )
                } else {
                    activity.afterOrderSuccess()
                }
            }
        } else {
            try {
                val error = activity.getErrorResponse(res.response()?.errorBody())
                if (error != null) {
                    // Code 101 shows the message, then after 3500 ms clears the stored latest
                    // order id and closes the activity through finish1.
                    if (error.error_message_code == 101) {
                        Utils.showToast(
                                activity, error.message!!,
                                true
                        )
                        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                            override fun run() {
                                Prefs.latestOrderId = ""
                                activity.finish1()
                            }
                        }, 3500)
                    } else if (error.error_message_code == 102) {
                        activity.showErrorMsg(error.message!!)
                    } else if (error.error_message_code == 103) {
                        // Code 103 ties the message to selectedOrderId when one is set, else shows
                        // it alone.
                        if (activity.selectedOrderId.isNullOrEmpty()) {
                            activity.showErrorMsg(error.message!!)
                        } else {
                            activity.showErrorMsgOrder(error.message!!, activity.selectedOrderId)
                        }
                    } else if (error.error_message_code != null
                            && error.code == 111
                    ) {
                        MobileNumberVerifyPopup.startActivity(activity)
                    } else {
                        Utils.showToast(
                                activity, error.message!!,
                                true
                        )
                    }
                } else {
                    // With no parsable error body, checkResponse is called again with its second
                    // flag set to true.
                    activity.checkResponse(res, true, false)
                }
            } catch (e: java.lang.Exception) {
                // Any exception in the block above, including one raised by a !! on a null
                // message, falls back to the same checkResponse call.
                activity.checkResponse(res, true, false)
            }
        }
    }
}
