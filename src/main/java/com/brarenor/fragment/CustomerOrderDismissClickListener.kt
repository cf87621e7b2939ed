package com.brarenor.fragment

import android.app.Dialog
import android.view.View

/**
 * Closes the given dialog on any click, whichever view was tapped.
 */
internal class CustomerOrderDismissClickListener(private val dialog: Dialog) : View.OnClickListener {
  override fun onClick(v: View) {
    dialog.dismiss()
  }
}
