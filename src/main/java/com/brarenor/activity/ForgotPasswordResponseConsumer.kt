/*
 * Handles the forgot-password response for ForgotPasswordActivity: restores the progress and
 * button state, then on success shows the server message and closes the screen after 3.5 seconds.
 * Otherwise it passes the result to checkResponse and clears Prefs.userResponse.
 */
package com.brarenor.activity

import android.os.Handler
import android.os.Looper
import com.brarenor.model.BaseResponse
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import io.reactivex.functions.Consumer
import retrofit2.adapter.rxjava2.Result

/**
 * The activity is exposed so PostDelayedFinishRunnable can finish it.
 */
internal class ForgotPasswordResponseConsumer(val activity: ForgotPasswordActivity) :
    Consumer<Result<BaseResponse>> {
    override fun accept(result: Result<BaseResponse>?) {
        activity.showProgress(false)
        activity.enableButtons()
        // Both the result and its response are asserted non-null.
        if (result!!.response()!!.isSuccessful) {
            Utils.showToast(activity, "" + result.response()!!.body()!!.message, false)
            // Close the screen once the toast has been visible for a while
            Handler(Looper.getMainLooper()).postDelayed(PostDelayedFinishRunnable(this), 3500)
        } else {
            activity.checkResponse(result, true, true)
            Prefs.userResponse = null
        }
    }
}
