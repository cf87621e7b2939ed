/*
 * Clears the progress indicator when the tip request fails and prints the stack trace.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

class AddTipsErrorConsumer(private val clickListener: AddTipsClickListener) : Consumer<Throwable?> {

    override fun accept(t: Throwable?) {
        clickListener.myActivity.showProgress(false)
        t?.printStackTrace()
    }

}
