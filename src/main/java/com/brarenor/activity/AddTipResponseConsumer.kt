/*
 * Handles the tip request's result on the main thread. It hides progress, then either refreshes
 * the details page after a passing checkResponse or shows the server's parsed error message,
 * falling back to checkResponse when no message can be shown.
 */
package com.brarenor.activity

import com.brarenor.model.BaseResponse
import com.brarenor.utils.Utils

import io.reactivex.functions.Consumer

import retrofit2.adapter.rxjava2.Result

class AddTipResponseConsumer(val listener: AddTipClickListener) : Consumer<Result<BaseResponse>> {

    override fun accept(response: Result<BaseResponse>) {
        listener.activity.showProgress(false)
        // The call with false, false only chooses the branch; each outcome later calls
        // checkResponse again with true as its second argument.
        if (listener.activity.checkResponse(response, false, false)) {
            listener.activity.checkResponse(response, true, false)
            listener.activity.updateDetailsPage(false)
        } else {
            try {
                // An unparsable or absent error body yields null or throws, and both cases end in
                // the checkResponse fallback.
                val errorResponse = listener.activity.getErrorResponse(response.response()?.errorBody())
                if (errorResponse != null) {
                    // Code 102 with a non-null error_message_code goes to showErrorMsg; any other
                    // parsed error becomes a toast. A null message makes !! throw, which the catch
                    // below handles.
                    if (errorResponse.error_message_code != null && errorResponse.code != null && errorResponse.code == 102) {
                        listener.activity.showErrorMsg(errorResponse.message!!)
                    } else {
                        Utils.showToast(listener.activity, errorResponse.message!!, true)
                    }
                } else {
                    listener.activity.checkResponse(response, true, false)
                }
            } catch (ex: Exception) {
                listener.activity.checkResponse(response, true, false)
            }
        }
    }

}
