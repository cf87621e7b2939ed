/*
 * Dismisses the bottom sheet dialog passed in when the view it is attached to is clicked.
 */
package com.brarenor.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ViewBreakupDismissListener (private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
