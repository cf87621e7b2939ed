/*
 * Handles the tip request result on the main thread. It hides progress and refreshes the details
 * page when checkResponse accepts the result; otherwise it reads the error body through
 * getErrorResponse to choose a message.
 */
package com.brarenor.activity

import com.brarenor.model.BaseResponse
import com.brarenor.utils.Utils

import io.reactivex.functions.Consumer

import retrofit2.adapter.rxjava2.Result

class AddTipsResponseConsumer(private val clickListener: AddTipsClickListener) :
    Consumer<Result<BaseResponse>?> {

    override fun accept(response: Result<BaseResponse>?) {
        val activity = clickListener.myActivity
        activity.showProgress(false)
        if (activity.checkResponse(response as Result<*>?, false, false)) {
            activity.checkResponse(response as Result<*>?, true, false)
            activity.updateDetailsPage(false)
        } else {
            try {
                val baseResponse: BaseResponse? = activity.getErrorResponse(
                    response?.response()?.errorBody()
                )
                if (baseResponse != null) {
                    // Code 102 with an error_message_code goes to showErrorMsg and other errors go
                    // to a toast; a null message throws at !!, and the catch below falls back to
                    // checkResponse with the first flag true.
                    if (baseResponse.error_message_code != null && baseResponse.code != null && baseResponse.code == 102) {
                        activity.showErrorMsg(baseResponse.message!!)
                    } else
                        Utils.showToast(activity, baseResponse.message!!, true)
                } else {
                    activity.checkResponse(response as Result<*>?, true, false)
                }
            } catch (e: java.lang.Exception) {
                activity.checkResponse(response as Result<*>?, true, false)
            }
        }
    }

}
