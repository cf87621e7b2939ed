/*
 * Dismisses the stored dialog on click; the view argument is ignored.
 */
package com.brarenor.activity

import android.app.Dialog
import android.view.View

class ErrorMsgDismissListener(val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
