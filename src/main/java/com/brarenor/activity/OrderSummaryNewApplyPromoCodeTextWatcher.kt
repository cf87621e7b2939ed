/*
 * Text watcher that empties the given error label on every edit, so an old promo-code error
 * disappears as soon as the user types. The other callbacks do nothing.
 */
package com.brarenor.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class OrderSummaryNewApplyPromoCodeTextWatcher(private val tvErrorPromo: TextView) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        tvErrorPromo.text = ""
    }
}
