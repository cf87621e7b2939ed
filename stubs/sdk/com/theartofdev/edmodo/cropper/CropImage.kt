// Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper, not served): the crop screen re-encodes the picked image at the asked quality and hands back its file uri, without cropping.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import java.io.File

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    internal const val EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    internal const val EXTRA_QUALITY = "CROP_IMAGE_EXTRA_QUALITY"
    internal const val EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"

    @JvmStatic fun activity(uri: Uri?) = ActivityBuilder(uri)

    @JvmStatic fun getActivityResult(data: Intent?) = ActivityResult(data?.getParcelableExtra(EXTRA_RESULT))

    class ActivityBuilder internal constructor(private val source: Uri?) {
        private var quality = 90

        fun setOutputCompressQuality(quality: Int) = apply { this.quality = quality }
        // Ignored here; the library turns on multi-touch zoom in its crop view.
        fun setMultiTouchEnabled(enabled: Boolean) = this

        fun start(activity: Activity) {
            val intent = Intent(activity, CropImageActivity::class.java)
                .putExtra(EXTRA_SOURCE, source).putExtra(EXTRA_QUALITY, quality)
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    class ActivityResult(private val result: Uri?) {
        /**
         * Throws when no uri came back, as after a cancelled crop; the library's getUri may be
         * null, and its getActivityResult gives null for null data.
         */
        val uri: Uri get() = result!!
    }
}

/** Writes the source image as a JPEG in the cache folder and returns its file uri. */
class CropImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(CropImage.EXTRA_SOURCE)
        val out = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
        try {
            val bitmap = contentResolver.openInputStream(source!!)!!.use { BitmapFactory.decodeStream(it) }!!
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra(CropImage.EXTRA_QUALITY, 90), it) }
            setResult(RESULT_OK, Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(out)))
        } catch (e: Exception) {
            Log.e("CropImage", "cannot read $source", e)
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
