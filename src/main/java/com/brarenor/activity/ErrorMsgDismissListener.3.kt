/*
 * Click listener that closes the dialog given to its constructor on any click.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

class ErrorMsgDismissListener(private val mDialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        mDialog.dismiss()
    }
}
