/*
 * Clears the promo error label whenever the watched text changes. The before and after callbacks
 * exist only because TextWatcher requires them.
 */
package com.brarenor.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class ApplyPromoCodeTextWatcher(private val tvErrorPromo: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This runs on every edit, so an error shown earlier disappears as soon as the user types
        // again.
        tvErrorPromo.text = ""
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
