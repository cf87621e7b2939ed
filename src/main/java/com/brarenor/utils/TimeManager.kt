package com.brarenor.utils

import android.os.CountDownTimer

/**
 * A countdown of [total] ms that ticks every [interval] ms on the main thread. Every callback
 * carries [type], so one listener can tell several timers apart. cancel() stops it, keeping the
 * time left; resume() goes on from there.
 */
class TimeManager(private val interval: Long, private val total: Long, private val type: Int) {

    interface OnTimeChanger {
        fun onTimerTick(type: Int)
        fun onTimerFinish(type: Int)
        fun onTimerPause(type: Int)
        fun onTimerResume(type: Int)
    }

    private var listener: OnTimeChanger? = null
    private var timer: CountDownTimer? = null
    private var remaining = total

    fun setTimerListner(listener: OnTimeChanger?) {
        this.listener = listener
    }

    fun start() {
        // Drops any running countdown first, so two timers never tick at once. start() then counts
        // the full total again.
        timer?.cancel()
        remaining = total
        run()
    }

    fun resume() {
        // Does nothing while the timer runs or after it has finished.
        if (timer == null && remaining > 0) {
            run()
            listener?.onTimerResume(type)
        }
    }

    fun cancel() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
            // Fires only when a countdown was actually running.
            listener?.onTimerPause(type)
        }
    }

    private fun run() {
        // Counts down from remaining, so a resumed timer runs only the time that was left.
        timer = object : CountDownTimer(remaining, interval) {
            override fun onTick(millisUntilFinished: Long) {
                remaining = millisUntilFinished
                listener?.onTimerTick(type)
            }

            override fun onFinish() {
                remaining = 0
                // Clearing timer and zeroing remaining keep resume() from restarting a finished
                // countdown.
                timer = null
                listener?.onTimerFinish(type)
            }
        }.start()
    }
}
