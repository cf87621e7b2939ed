/*
 * Measures each current page with unbounded height and, unless the parent fixed an exact height,
 * passes the tallest page height to ViewPager as an exact spec, so the pager wraps its pages.
 */
package com.brarenor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** A ViewPager that, unless given an exact height, is as tall as its tallest page. */
class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var spec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // UNSPECIFIED lets each page report its natural height, whatever limit the pager
                // itself was given.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = maxOf(height, child.measuredHeight)
            }
            // With no pages, or only zero-height ones, the parent's original spec is kept.
            if (height > 0) spec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, spec)
    }
}
