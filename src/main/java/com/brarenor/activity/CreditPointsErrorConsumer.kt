/*
 * Handles stream errors by printing the stack trace, with no other recovery.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

object CreditPointsErrorConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
