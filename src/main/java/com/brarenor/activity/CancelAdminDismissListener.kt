/*
 * Click handler whose only job is dismissing the given dialog.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

class CancelAdminDismissListener(private val dialog: Dialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
