/*
 * Rx success handler for the promotion check; receives the wrapped response and does nothing with
 * it.
 */
package com.brarenor.fragment

import com.brarenor.model.BaseResponse
import io.reactivex.functions.Consumer
import retrofit2.adapter.rxjava2.Result

internal object PromotionCheckSuccessConsumer: Consumer<Result<BaseResponse>> {
  @Throws(Exception::class)
  override fun accept(baseResponseResult: Result<BaseResponse>) {

  }
}
