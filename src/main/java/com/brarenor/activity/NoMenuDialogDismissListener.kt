/*
 * Click listener that dismisses the dialog it was built with.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

internal class NoMenuDialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
