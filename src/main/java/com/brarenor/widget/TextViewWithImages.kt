/*
 * Every setText call is routed through one override that wraps the text in a SpannableString and
 * covers each [img src=name/] tag with an ImageSpan of the drawable with that name, looked up at
 * runtime in the app's package.
 */
package com.brarenor.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

/** A TextView that shows each `[img src=name/]` in its text as the drawable `name`. */
class TextViewWithImages(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        val spannable = SpannableString(text ?: "")
        val matcher = IMAGE.matcher(spannable)
        while (matcher.find()) {
            // getIdentifier returns 0 for an unknown name, and the tag text is then shown as
            // typed.
            val id = context.resources.getIdentifier(matcher.group(1), "drawable", context.packageName)
            if (id != 0) {
                spannable.setSpan(ImageSpan(context, id, ImageSpan.ALIGN_BASELINE), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }

    companion object {
        /**
         * The \Q and \E pairs quote the brackets and symbols literally; the name itself may hold
         * only letters, digits and underscores.
         */
        private val IMAGE = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E")
    }
}
