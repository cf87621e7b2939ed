/*
 * Rx error handler for the promotion check; ignores each error.
 */
package com.brarenor.fragment

import io.reactivex.functions.Consumer

internal object PromotionCheckErrorConsumer: Consumer<Throwable> {
  @Throws(Exception::class)
  override fun accept(throwable: Throwable) {

  }
}
