/*
 * Handles the reply to a PaymentAddLocationClickListener's add-location request: it hides the
 * overlay and, if the activity's response check passes, reloads the order details without a
 * progress overlay.
 */
package com.brarenor.activity

import com.brarenor.model.BaseResponse

import io.reactivex.functions.Consumer

import retrofit2.adapter.rxjava2.Result

class PaymentAddLocationResponseConsumer(val listener: PaymentAddLocationClickListener) : Consumer<Result<BaseResponse>> {

    override fun accept(response: Result<BaseResponse>) {
        listener.activity.showProgress(false)
        if (listener.activity.checkResponse(response, false, false)) {
            listener.activity.updateDetailsPage(false)
        }
    }

}
