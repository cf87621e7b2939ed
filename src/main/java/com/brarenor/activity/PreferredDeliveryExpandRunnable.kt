/*
 * Opens a BottomSheetDialog fully by finding its sheet container view and setting the
 * BottomSheetBehavior attached to it to STATE_EXPANDED.
 */
package com.brarenor.activity

import android.widget.FrameLayout
import com.brarenor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PreferredDeliveryExpandRunnable(private val dialog: BottomSheetDialog) : Runnable {
    override fun run() {
        // The !! throws if the dialog has no view with this id when run.
        val bottomSheet: FrameLayout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
