/*
 * Closes the held dialog on any click of the view this listener is attached to.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

internal class PostalCodeErrorDismissListener(private val mDialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        mDialog.dismiss()
    }
}
