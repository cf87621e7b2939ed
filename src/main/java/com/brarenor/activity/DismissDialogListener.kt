/*
 * Click listener that dismisses the dialog given at construction, whichever view is clicked.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

internal class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {


    override fun onClick(v: View) {
        this.dialog.dismiss()
    }


}
