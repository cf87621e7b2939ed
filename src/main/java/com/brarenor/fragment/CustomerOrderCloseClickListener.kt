package com.brarenor.fragment

import android.app.Dialog
import android.view.View

/**
 * Closes the given dialog; behaves the same as the dismiss listener.
 */
internal class CustomerOrderCloseClickListener(private val dialog: Dialog) : View.OnClickListener {
  override fun onClick(v: View) {
    dialog.dismiss()
  }
}
