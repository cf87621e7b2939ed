/*
 * Thin wrapper over android.util.Log at info, debug and error levels. One-argument overloads log
 * under this object's own tag, and two-argument overloads use the tag the caller passes.
 */
package com.brarenor.utils

import android.util.Log

object Logger {

    /**
     * Resolves to "Logger"; the TAG parameters in the overloads shadow this field.
     */
    private val TAG = Logger::class.java.simpleName

    fun i(msg: String) {
        Log.i(TAG, msg)
    }


    fun i(TAG: String, msg: String) {
        Log.i(TAG, msg)
    }

    fun d(TAG: String, msg: String) {
        Log.d(TAG, msg)
    }

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun e(TAG: String, msg: String) {
        Log.e(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun errorLog(message: String) {
        Log.e(TAG, message)
    }
}
