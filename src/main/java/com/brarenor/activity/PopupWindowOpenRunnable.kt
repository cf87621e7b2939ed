/*
 * Runnable that expands a bottom sheet dialog fully when run. It looks up the dialog's
 * design_bottom_sheet view and sets its behavior to the expanded state.
 */
package com.brarenor.activity

import android.view.View
import android.widget.FrameLayout
import com.brarenor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PopupWindowOpenRunnable(private val dialog: BottomSheetDialog) :
    Runnable {
    override fun run() {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        val behavior = BottomSheetBehavior.from<View>(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
