/*
 * Seek bar listener that logs the progress under the tag "tsbTurnOver" while the user drags. It
 * does nothing on touch start or stop.
 */
package com.brarenor.activity

import android.util.Log
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar

class PopupWindowOpenSeekListener : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams?) {
        // Logs the progress at error level; a null seekParams throws.
        Log.e("tsbTurnOver", seekParams!!.progress.toString() + "")
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {

    }
}
