/*
 * Places visible children in rows, keeping a running x cursor and the current row's height, and
 * starts a new row when the next child, margins included, would pass the right edge. onMeasure and
 * onLayout apply the same wrapping rule independently, so they must stay in step or children land
 * outside the measured size. Both passes read children's params as MarginLayoutParams, which the
 * layout-params overrides supply.
 */
package com.brarenor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** Lays its children out left to right, starting a new row when one no longer fits. */
class FlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    constructor(context: Context) : this(context, null)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // An UNSPECIFIED width gives no edge to wrap at, so everything is measured as one row.
        val wraps = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The x > 0 test keeps an over-wide child on a row of its own instead of leaving an
            // empty row before it: with maxWidth 100 and widths 60, 50 and 120, the rows hold 60,
            // then 50, then 120.
            if (wraps && x > 0 && x + w > maxWidth) {
                y += rowHeight
                x = 0
                rowHeight = 0
            }
            x += w
            rowHeight = maxOf(rowHeight, h)
            // The longest row becomes the content width.
            widest = maxOf(widest, x)
        }
        // resolveSize keeps an EXACTLY size and caps the wanted size at an AT_MOST limit.
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Same rule as onMeasure, but in padded coordinates, so the cursor restarts at
            // paddingLeft rather than 0.
            if (x > paddingLeft && x + w > right) {
                y += rowHeight
                x = paddingLeft
                rowHeight = 0
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    /**
     * Params failing this check are converted by generateLayoutParams(p), so the
     * MarginLayoutParams casts above hold.
     */
    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)
}
