/*
 * Holds one shared RxJava error consumer whose accept ignores every Throwable passed in.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

object CallRideTypeErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

}
