/*
 * Popup dismiss listener that does nothing when the popup closes.
 */
package com.brarenor.activity

import android.widget.PopupWindow

internal object ShowAddToCartDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
