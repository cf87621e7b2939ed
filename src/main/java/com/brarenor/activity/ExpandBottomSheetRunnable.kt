/*
 * Forces a material BottomSheetDialog fully open: when run, it finds the dialog's
 * design_bottom_sheet frame, gets its BottomSheetBehavior, and sets that behavior's state to
 * expanded.
 */
package com.brarenor.activity

import android.widget.FrameLayout

import com.brarenor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ExpandBottomSheetRunnable(private val dialog: BottomSheetDialog) : Runnable {

    override fun run() {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }
}
