/*
 * RxJava error consumer that does nothing but print the stack trace of each error.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

internal object OrderSummaryNewCallCurrentPointsErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
