package com.brarenor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/** An EditText that hides its cursor when the keyboard is closed with the back key. */
class CustomEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-up acts. The event still goes to super, so back closes the keyboard as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            isCursorVisible = false
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
