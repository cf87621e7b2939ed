/*
 * Click handler that dismisses the bottom-sheet dialog it holds, ignoring which view was clicked.
 */
package com.brarenor.activity

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class OrderSummaryNewViewBreakupDismissListener(private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
