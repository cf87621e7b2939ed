/*
 * Click listener that closes the dialog it was constructed with whenever any view it is attached
 * to is clicked.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

internal class DismissOnBardingDialogListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View) {
        this.dialog.dismiss()
    }


}
