/*
 * Runnable that opens a BottomSheetDialog fully by looking up its design_bottom_sheet container
 * and setting that view's BottomSheetBehavior state to expanded.
 */
package com.brarenor.activity

import android.view.View
import android.widget.FrameLayout

import com.brarenor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandBottomSheetRunnable constructor(private val dialog: BottomSheetDialog) : Runnable {
    override fun run() {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
