/*
 * A click listener that dismisses the dialog it holds, ignoring which view was clicked.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

class ShowLocationAndShopListClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
