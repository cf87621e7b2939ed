/*
 * Handles a failed add-location request from a PaymentAddLocationClickListener: it hides that
 * listener's activity progress overlay and prints the stack trace.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

class PaymentAddLocationErrorConsumer(val listener: PaymentAddLocationClickListener) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        listener.activity.showProgress(false)
        throwable.printStackTrace()
    }

}
