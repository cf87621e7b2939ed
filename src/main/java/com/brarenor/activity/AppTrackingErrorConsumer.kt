/*
 * Swallows any Throwable it receives, so stream errors end with no effect.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

object AppTrackingErrorConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
    }
}
