/*
 * A delayed task that dismisses the consumer's activity popup window, if one is set.
 */
package com.brarenor.activity

class LocationDetailsDismissRunnable(
    private val consumer: LocationDetailsConsumer,
) : Runnable {
    override fun run() {
        if (consumer.activity.popupWindow != null) consumer.activity.popupWindow!!.dismiss()
    }
}
