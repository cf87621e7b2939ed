/*
 * Accepts a Retrofit Result wrapping a BaseResponse and ignores it, whether the call succeeded or
 * failed.
 */
package com.brarenor.activity

import com.brarenor.model.BaseResponse

import io.reactivex.functions.Consumer

import retrofit2.adapter.rxjava2.Result

object AppTrackingResultConsumer : Consumer<Result<BaseResponse>> {
    @Throws(Exception::class)
    override fun accept(result: Result<BaseResponse>) {
    }
}
