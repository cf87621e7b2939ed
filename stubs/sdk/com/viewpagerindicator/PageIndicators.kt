// Stand-in for ViewPagerIndicator (com.viewpagerindicator): the served build takes the support-library ViewPager, the callers pass AndroidX's. Draws one mark per page, the current one highlighted.
package com.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

abstract class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs), ViewPager.OnPageChangeListener {
    private var pager: ViewPager? = null
    private var listener: ViewPager.OnPageChangeListener? = null
    protected var current = 0
    protected val pageCount get() = pager?.adapter?.count ?: 0
    protected val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; strokeWidth = 6f }
    protected val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 6f }

    /**
     * A null pager or one without an adapter is accepted and draws nothing; the library throws
     * IllegalStateException when the pager has no adapter.
     */
    fun setViewPager(viewPager: ViewPager?) {
        pager?.removeOnPageChangeListener(this)
        pager = viewPager
        viewPager?.addOnPageChangeListener(this)
        current = viewPager?.currentItem ?: 0
        invalidate()
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        this.listener = listener
    }

    /**
     * The highlight moves only when a page is selected; the library's circle indicator slides its
     * fill with the scroll offset unless snapping is on.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
        listener?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        listener?.onPageScrollStateChanged(state)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(24, heightMeasureSpec))
    }
}

class LinePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PageIndicatorView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        val n = pageCount
        if (n == 0) return
        val line = 40f; val gap = 12f; val y = height / 2f
        var x = (width - (n * line + (n - 1) * gap)) / 2f
        for (i in 0 until n) {
            canvas.drawLine(x, y, x + line, y, if (i == current) selectedPaint else unselectedPaint)
            x += line + gap
        }
    }
}

class CirclePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PageIndicatorView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        val n = pageCount
        if (n == 0) return
        val r = 8f; val step = 3 * r; val y = height / 2f
        val x0 = (width - (n - 1) * step) / 2f
        for (i in 0 until n) canvas.drawCircle(x0 + i * step, y, r, if (i == current) selectedPaint else unselectedPaint)
    }
}
