/*
 * Clears the progress indicator on a failed address update and prints the stack trace.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

class AddLocationErrorConsumer(private val clickListener: AddLocationClickListener) : Consumer<Throwable?> {

    override fun accept(t: Throwable?) {
        clickListener.myActivity.showProgress(false)
        t?.printStackTrace()
    }

}
