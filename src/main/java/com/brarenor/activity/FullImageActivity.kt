/*
 * Shows one image full screen with transition animations turned off. The image comes from a URL
 * extra or a File extra, which init reads before the ImageView is looked up. A non-empty URL takes
 * precedence over the file, and with neither extra no image is loaded. Each companion overload
 * starts the activity with exactly one of the two extras.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView

import com.brarenor.R
import com.brarenor.utils.ImageSetter

import java.io.File

class FullImageActivity : BaseActivity() {
    private var imageFile: File? = null
    private var imagePath: String? = null
    private var ivImage: ImageView? = null
    override fun getLayoutRes(): Int {
        return R.layout.activity_full_image
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0, 0 turns off the transition animation; onPause repeats this for leaving.
        overridePendingTransition(0, 0)
        setToolBar("")
        setScreenName("Full Image")
        init()
        ivImage = findViewById(R.id.ivImage)
        if (!TextUtils.isEmpty(imagePath)) {
            imagePath?.let { ImageSetter.loadImage(this, it, R.mipmap.placeholder_320, ivImage!!) }
        } else if (imageFile != null) {
            ImageSetter.loadImage(imageFile, R.mipmap.placeholder_320, ivImage!!)
        }
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    private fun init() {
        if (intent.hasExtra("URL")) {
            imagePath = intent.getStringExtra("URL")
        }
        if (intent.hasExtra("FILE")) {
            // The Serializable extra is cast straight to File.
            imageFile = intent.getSerializableExtra("FILE") as File
        }
    }

    companion object {
        fun startActivity(activity: BaseActivity, file: File) {
            val intent = Intent(activity, FullImageActivity::class.java)
            intent.putExtra("FILE", file)
            activity.startActivity(intent)
        }

        fun startActivity(activity: BaseActivity, url: String) {
            val intent = Intent(activity, FullImageActivity::class.java)
            intent.putExtra("URL", url)
            activity.startActivity(intent)
        }
    }
}
