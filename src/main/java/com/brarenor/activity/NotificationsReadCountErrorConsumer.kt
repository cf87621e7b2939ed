/*
 * Receives an error from an RxJava stream and prints its stack trace.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

internal object NotificationsReadCountErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
