/*
 * Click listener that dismisses the given bottom sheet dialog on any click.
 */
package com.brarenor.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ShowCartErrorSecondClickListener(private val dialog: BottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
