package com.brarenor.activity

import io.reactivex.functions.Consumer

class AddLocationErrorConsumer(val listener: AddLocationClickListener) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        listener.activity.showProgress(false)
        throwable.printStackTrace()
    }

}
