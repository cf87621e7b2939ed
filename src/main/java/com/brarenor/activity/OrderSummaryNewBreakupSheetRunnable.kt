/*
 * Runnable that fully expands a bottom-sheet dialog. It finds the dialog's Material sheet
 * container and sets that container's behavior to the expanded state.
 */
package com.brarenor.activity

import android.widget.FrameLayout

import com.brarenor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class OrderSummaryNewBreakupSheetRunnable(private val dialog : BottomSheetDialog) : Runnable {
    override fun run() {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The !! throws a NullPointerException if the dialog has no view with this id.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
