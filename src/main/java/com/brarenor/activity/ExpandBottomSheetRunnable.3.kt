/*
 * Runnable that shows a BottomSheetDialog fully expanded by setting its sheet's behavior state. It
 * must run once the dialog's content exists; if the sheet view is not found, the !! throws.
 */
package com.brarenor.activity

import android.widget.FrameLayout

import com.brarenor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ExpandBottomSheetRunnable(
  private val dialog: BottomSheetDialog
) : Runnable {
  override fun run() {
    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
    val behavior = BottomSheetBehavior.from(bottomSheet!!)
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
  }
}
