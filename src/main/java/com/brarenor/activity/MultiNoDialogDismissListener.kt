/*
 * Dismisses the given dialog whenever the view this listener is set on is clicked.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

internal class MultiNoDialogDismissListener(private val mDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
    }
}
