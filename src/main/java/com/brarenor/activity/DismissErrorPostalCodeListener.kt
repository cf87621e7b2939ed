/*
 * Click listener that dismisses the dialog passed to its constructor, regardless of which view was
 * clicked.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

internal class DismissErrorPostalCodeListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        this.dialog.dismiss()
    }


}
