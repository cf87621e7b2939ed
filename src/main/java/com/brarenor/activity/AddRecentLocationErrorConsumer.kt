/*
 * An RxJava error consumer whose accept ignores every Throwable it receives.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

object AddRecentLocationErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
