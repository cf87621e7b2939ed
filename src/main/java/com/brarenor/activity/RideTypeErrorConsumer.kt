/*
 * Swallows any error from the stream it subscribes to, without logging.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

object RideTypeErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
    }

}
