/*
 * Closes the dialog passed in when the view it is attached to is clicked.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

class DeleteDialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
