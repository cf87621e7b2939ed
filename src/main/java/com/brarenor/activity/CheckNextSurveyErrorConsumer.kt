/*
 * Accepts an error from an RxJava stream and takes no action.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

internal object CheckNextSurveyErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
