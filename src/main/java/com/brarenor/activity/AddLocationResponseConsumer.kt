/*
 * Handles the address update result on the main thread: it hides progress, then refreshes the
 * details page only when the activity's checkResponse accepts the result with both flags false.
 */
package com.brarenor.activity

import com.brarenor.model.BaseResponse

import io.reactivex.functions.Consumer

import retrofit2.adapter.rxjava2.Result

class AddLocationResponseConsumer(private val clickListener: AddLocationClickListener) :
    Consumer<Result<BaseResponse>?> {

    override fun accept(response: Result<BaseResponse>?) {
        val activity = clickListener.myActivity
        activity.showProgress(false)
        if (activity.checkResponse(
                response as Result<*>?,
                false,
                false
            )
        ) {
            activity.updateDetailsPage(false)
        }
    }

}
