package com.brarenor.activity

import io.reactivex.functions.Consumer

/**
 * Having an error consumer stops RxJava from treating errors as unhandled.
 */
internal object RideTypeApiErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors from the ride type request are ignored
    }
}
