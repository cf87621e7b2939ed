/*
 * Draws five stars and turns a touch's x position into a whole-star rating. Drawing and touch both
 * use starSize(), so each star's drawn cell is also its hit area. Setting rating clamps it to 0..5
 * and redraws.
 */
package com.brarenor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.brarenor.R
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/** A row of five stars; touching or sliding over them sets the rating (whole stars, 0 to 5). */
class SimpleRatingBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val numStars = 5
    private val star = Path()
    private val filled = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.orange) }
    private val empty = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.grey_shade_05)
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 1.5f
    }

    var rating: Float = 0f
        set(value) {
            // Out-of-range values are pinned, e.g. 7 becomes 5 and -1 becomes 0.
            field = value.coerceIn(0f, numStars.toFloat())
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted size is a 32dp square per star.
        val size = (resources.displayMetrics.density * 32).toInt()
        setMeasuredDimension(resolveSize(size * numStars + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec))
    }

    /**
     * Each star gets a square cell, the smaller of one fifth of the content width and the content
     * height.
     */
    private fun starSize() = minOf((width - paddingLeft - paddingRight) / numStars.toFloat(), (height - paddingTop - paddingBottom).toFloat())

    override fun onDraw(canvas: Canvas) {
        val size = starSize()
        if (size <= 0) return
        // The outer radius leaves a margin inside the cell; the inner radius sets how deep the
        // notches between points go.
        val outer = size * 0.45f
        val inner = outer * 0.4f
        for (i in 0 until numStars) {
            val cx = paddingLeft + size * i + size / 2
            val cy = paddingTop + size / 2
            star.reset()
            for (p in 0 until 10) {
                val r = if (p % 2 == 0) outer else inner
                // Steps of 36 degrees starting at -90 put the first point straight up; even steps
                // are tips, odd steps notches.
                val a = Math.PI / 5 * p - Math.PI / 2
                val x = cx + (r * cos(a)).toFloat()
                val y = cy + (r * sin(a)).toFloat()
                if (p == 0) star.moveTo(x, y) else star.lineTo(x, y)
            }
            star.close()
            // Star i is filled while i < rating, so a rating of 2.5 from the setter fills three
            // stars.
            canvas.drawPath(star, if (i < rating) filled else empty)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val size = starSize()
        // ceil maps a touch inside star n's cell to n: size 40, no padding, x 50 gives ceil(1.25)
        // = 2; touches left of the first star give 0 or less, clamped to 0.
        if (size > 0) rating = ceil((event.x - paddingLeft) / size)
        // Calling performClick on release lets click listeners and accessibility see the touch as
        // a click.
        if (event.action == MotionEvent.ACTION_UP) performClick()
        return true
    }
}
