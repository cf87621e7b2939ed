/*
 * On a failed tip request, hides the progress indicator and prints the stack trace.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

class AddTipErrorConsumer(val listener: AddTipClickListener) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        listener.activity.showProgress(false)
        throwable.printStackTrace()
    }
}
