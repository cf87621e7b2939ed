/*
 * Empty dismiss listener: closing the PopupWindow triggers no action at all.
 */
package com.brarenor.activity

import android.widget.PopupWindow

internal object AddToCartDismissListener: PopupWindow.OnDismissListener {
  override fun onDismiss() {
  }
}
