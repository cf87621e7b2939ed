/*
 * Runnable that fully expands a bottom sheet dialog when run. It finds the dialog's
 * design_bottom_sheet view and sets its behavior to the expanded state.
 */
package com.brarenor.activity

import android.view.View
import android.widget.FrameLayout
import com.brarenor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ShowCartErrorRunnable(private val dialog: BottomSheetDialog) :
    Runnable {
    override fun run() {
        // The non-null cast throws if the bottom sheet view is absent, for example before the
        // dialog's content exists.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from<View>(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
