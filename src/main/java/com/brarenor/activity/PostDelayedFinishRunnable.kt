/*
 * Runnable that finishes the consumer's activity, posted after a delay.
 */
package com.brarenor.activity

internal class PostDelayedFinishRunnable(private val consumer: ForgotPasswordResponseConsumer) :
    Runnable {
    override fun run() {
        consumer.activity.finish()
    }
}
