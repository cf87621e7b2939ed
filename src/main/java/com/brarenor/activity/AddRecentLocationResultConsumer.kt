/*
 * An RxJava consumer of Result<BaseResponse> whose accept ignores every result, whether it
 * succeeded or failed.
 */
package com.brarenor.activity

import com.brarenor.model.BaseResponse
import io.reactivex.functions.Consumer
import retrofit2.adapter.rxjava2.Result

object AddRecentLocationResultConsumer : Consumer<Result<BaseResponse>> {
    override fun accept(it: Result<BaseResponse>) {
    }
}
