/*
 * Click handler that closes the dialog it was built with, whatever view was clicked.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

internal class OrderDetailsShoInfoDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
