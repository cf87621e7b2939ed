/*
 * Picasso calls transform with the loaded bitmap and caches the result under key().
 */
package com.brarenor.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Picasso transformation: crops the image to its centred square and draws it as a circle. */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val config = source.config ?: Bitmap.Config.ARGB_8888
        // The offsets centre the square. For example, a 300x200 source gives a size of 200 and a
        // 50px left offset.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // createBitmap may return the source itself when the crop covers all of it. Recycling it
        // in that case would free a bitmap that is still in use.
        if (squared != source) source.recycle()
        val bitmap = Bitmap.createBitmap(size, size, config)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = size / 2f
        Canvas(bitmap).drawCircle(r, r, r, paint)
        squared.recycle()
        return bitmap
    }

    override fun key() = "circle"
}
