/*
 * Error consumer that accepts a throwable and ignores it.
 */
package com.brarenor.activity

import io.reactivex.functions.Consumer

internal object MasterSubCategoryErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {

    }
}
