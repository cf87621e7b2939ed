/*
 * A click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

class ShowDialogMultiNoClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
