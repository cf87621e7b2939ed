/*
 * Accepts an error from an RxJava stream and does nothing with it.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

internal object CheckPostalCodeErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
