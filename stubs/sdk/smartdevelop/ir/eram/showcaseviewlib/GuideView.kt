// Stand-in for ShowcaseView's GuideView (smartdevelop.ir.eram.showcaseviewlib, not served): a dimmed overlay with a title and text over the activity, dismissed by a touch.
package smartdevelop.ir.eram.showcaseviewlib

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class GuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class Gravity { center }
    enum class DismissType { anywhere }

    fun interface GuideListener { fun onDismiss(view: View?) }

    private var target: View? = null
    private var listener: GuideListener? = null
    private val titleView = TextView(context).apply { setTextColor(Color.WHITE) }
    private val contentView = TextView(context).apply { setTextColor(Color.WHITE) }

    init {
        setBackgroundColor(Color.argb(0xB0, 0, 0, 0))
        isClickable = true
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(titleView)
            addView(contentView)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }

    /** Adds the overlay on top of the activity's window content. */
    fun show() {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        val decor = (c as? Activity)?.window?.decorView as? ViewGroup ?: return
        decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        listener?.onDismiss(target)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) dismiss()
        return true
    }

    class Builder(private val context: Context) {
        private var title: String? = null
        private var contentText: String? = null
        private var titleSize = 0
        private var contentSize = 0
        private var target: View? = null
        private var listener: GuideListener? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setContentText(text: String) = apply { contentText = text }
        fun setGravity(gravity: Gravity) = this
        fun setDismissType(type: DismissType) = this
        /**
         * The target only reaches the listener on dismiss; the library also leaves the target
         * visible through the dim layer and places its message relative to it.
         */
        fun setTargetView(view: View?) = apply { target = view }
        fun setContentTextSize(size: Int) = apply { contentSize = size }
        fun setTitleTextSize(size: Int) = apply { titleSize = size }
        fun setGuideListener(listener: GuideListener) = apply { this.listener = listener }

        fun build() = GuideView(context).also { v ->
            v.target = target
            v.listener = listener
            v.titleView.text = title
            v.contentView.text = contentText
            if (titleSize > 0) v.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize.toFloat())
            if (contentSize > 0) v.contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize.toFloat())
        }
    }
}
