/*
 * Error consumer that ignores every Throwable passed to it.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

internal object ShopTimingErrorConsumer: Consumer<Throwable> {
  override fun accept(t: Throwable) {
  }
}
