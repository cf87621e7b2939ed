/*
 * A click listener that closes its given dialog on any click, whatever view it receives.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

class ShowErrorPostalCodeClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
