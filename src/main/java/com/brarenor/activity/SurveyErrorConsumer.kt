/*
 * Takes an error from an RxJava stream and ignores it.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

internal object SurveyErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
