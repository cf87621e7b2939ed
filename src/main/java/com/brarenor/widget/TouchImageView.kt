/*
 * Keeps all image placement in the image matrix. fit() resets it to a centred fit whenever the
 * drawable or the view size changes; each gesture then edits a copy of the current matrix through
 * move(), which clamps the result against the view. zoom holds the scale relative to that fit, and
 * onTouchEvent feeds both pinch and drag.
 */
package com.brarenor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView that fits its image and lets the user pinch to zoom (up to 4x) and drag it. */
class TouchImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var zoom = 1f
    private var lastX = 0f
    private var lastY = 0f
    private val scaler by lazy {
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The factor comes from the clamped target, so zoom stays within 1..4: zoom 3.5
                // with a gesture factor of 1.5 targets 5.25, clamped to 4, giving a factor of
                // 4/3.5, about 1.14.
                val factor = (zoom * detector.scaleFactor).coerceIn(1f, 4f) / zoom
                zoom *= factor
                move { it.postScale(factor, factor, detector.focusX, detector.focusY) }
                return true
            }
        })
    }

    init {
        // MATRIX makes the view draw with imageMatrix as set.
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    /** Shows the whole image centred, unzoomed. */
    private fun fit() {
        val d = drawable ?: return
        // Before layout the size is 0, and a drawable without intrinsic size cannot be fitted;
        // onSizeChanged runs fit() again once a size is known.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val m = Matrix()
        m.setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        zoom = 1f
        imageMatrix = m
    }

    /** Applies [change] to the image matrix, then keeps the image over the view (centred when smaller). */
    private fun move(change: (Matrix) -> Unit) {
        val d = drawable ?: return
        val m = Matrix(imageMatrix)
        change(m)
        val r = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        // Mapping the image bounds shows where the changed matrix would put the image on screen.
        m.mapRect(r)
        m.postTranslate(shift(r.left, r.right, width.toFloat()), shift(r.top, r.bottom, height.toFloat()))
        imageMatrix = m
    }

    private fun shift(start: Float, end: Float, size: Float) = when {
        // Example: view 1000 wide, image spanning 100..700 is smaller, so it shifts by (1000 -
        // 600) / 2 - 100 = 100 to span 200..800; a larger image only has a gap at its left or
        // right edge closed.
        end - start <= size -> (size - (end - start)) / 2 - start
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaler.onTouchEvent(event)
        // When the first pointer lifts, pointer 1 is the one still down, so tracking it keeps the
        // next drag from jumping.
        val index = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
        val x = event.getX(index)
        val y = event.getY(index)
        // Dragging is done only with one finger and no pinch in progress.
        if (event.actionMasked == MotionEvent.ACTION_MOVE && !scaler.isInProgress && event.pointerCount == 1) {
            move { it.postTranslate(x - lastX, y - lastY) }
        }
        // Stored on every event, including the first touch, so each move's delta is measured from
        // the previous event.
        lastX = x
        lastY = y
        return true
    }
}
