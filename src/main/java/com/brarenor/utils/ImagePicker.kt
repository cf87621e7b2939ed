/*
 * A base activity that lets a subclass get a photo or a short video from the gallery or the
 * camera, after first asking for camera and storage permissions. showTakeImagePopup checks those
 * permissions. If any are missing it requests them and resumes from onRequestPermissionsResult;
 * otherwise it offers a gallery, camera or cancel list. The camera path creates a timestamped file
 * and exposes it through a FileProvider URI kept in mImageUri. onActivityResult later hands that
 * URI, or the gallery's returned URI, to the cropper.
 */
package com.brarenor.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.brarenor.R
import com.brarenor.activity.BaseActivity
import com.theartofdev.edmodo.cropper.CropImage

import java.io.File
import java.io.IOException
import java.util.Date

abstract class ImagePicker : BaseActivity() {

    /**
     * The target file for camera output. It is protected so subclasses can read it after capture,
     * and it is replaced on every camera launch.
     */
    protected var updatedImageFile: File? = null
    /**
     * Holds the content URI of updatedImageFile until onActivityResult. A camera given
     * EXTRA_OUTPUT writes to this URI instead of returning the image in the result Intent.
     */
    private var mImageUri: Uri? = null
    /**
     * Stored so that the retry after a permission grant shows the same kind of popup.
     */
    private var isVideo: Boolean = false

    protected fun showTakeImagePopup(isVideo: Boolean) {
        this.isVideo = isVideo
        if (!hasPermissions(this, *PERMISSIONS)) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS,
                    PERMISSION_ALL
            )
            return
        }
        // The indices match the when below: 0 opens the gallery and 1 opens the camera. Choosing
        // 2, cancel, runs no branch and the list dialog simply closes.
        val items = arrayOf(if (isVideo) getString(R.string.select_video_from_gallery) else getString(R.string.select_image_from_gallery), getString(R.string.open_camera), getString(R.string.cancel))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(if (isVideo) getString(R.string.select_video) else getString(R.string.select_photo))
        builder.setItems(items) { dialog, item ->
            when (item) {
                0 -> openGallery(isVideo)
                1 -> openPhoneCamera(isVideo)
            }
        }
        builder.create().show()
    }

    private fun openGallery(isVideo: Boolean) {
        if (isVideo) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "video/*"
            startActivityForResult(intent, PICK_VIDEO_GALLERY)
        } else {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"),
                    PICK_IMAGE_REQUEST
            )
        }
    }

    private fun openPhoneCamera(isVideo: Boolean) { // Determine Uri of camera image to save.

        var updatedpath: File? = null
        val state = Environment.getExternalStorageState()
        try {

            // On API 23 and later, the app-specific Pictures directory is used. Older versions use
            // shared external storage when it is mounted, and otherwise a folder under internal
            // files.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e("SDK_INT","SDK_INT Q")
                updatedpath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            } else {
                if (Environment.MEDIA_MOUNTED == state) {
                    updatedpath = File(Environment.getExternalStorageDirectory().toString())
                    if (!updatedpath.exists()) {
                        updatedpath.mkdirs()
                    }

                } else {
                    updatedpath = File(filesDir, "ShopAves")
                    if (!updatedpath.exists()) {
                        updatedpath.mkdirs()
                    }
                }
            }
            // The file is named by the current time in milliseconds, so a time of 1000 ms gives
            // 1000.jpg and successive captures get distinct names.
            if (isVideo) {
                updatedImageFile = File(updatedpath, Date().time.toString() + ".mp4")
            } else {
                updatedImageFile = File(updatedpath, Date().time.toString() + ".jpg")
            }

            updatedImageFile!!.apply {
                if (!exists())
                    createNewFile()
            }
        } catch (e: IOException) {
            // On IOException, only a log entry is written. The method then carries on and launches
            // the camera with whatever file and URI were already set.
            Log.d(TAG, "Could not create file: $e")
        }
        if (updatedImageFile != null) {
           // getUriForFile throws IllegalArgumentException if no FileProvider is declared with
           // this authority, or if the file's directory is not among that provider's configured
           // paths.
           val authority = applicationContext.packageName + ".utilities.GenericFileProvider"
           mImageUri = FileProvider.getUriForFile(this, authority, updatedImageFile!!)
        }

        // Camera.
        var takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (isVideo) {
            takePictureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // Limits recording to 20 seconds, since this extra is measured in seconds.
            takePictureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20)
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Other apps can't open a content URI by default. So every activity that can handle the
        // capture intent is granted read and write access to it.
        val resInfoList = packageManager
                .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(packageName, mImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivityForResult(
                takePictureIntent,
                if (isVideo) CAMERA_VIDEO_REQUEST else CAMERA_REQUEST
        )
    }

    // Opens the crop screen for the picked or captured image
    private fun startCroppingActivity(imageUri: Uri?) {
        // Crops with compress quality 50 and multi-touch turned off. The cropped result returns
        // through onActivityResult under the cropper's own request code, which the when in this
        // class does not match.
        CropImage.activity(imageUri).setOutputCompressQuality(50).setMultiTouchEnabled(false).start(this);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so no crop starts.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CAMERA_REQUEST -> {
                    startCroppingActivity(mImageUri)
                }
                PICK_IMAGE_REQUEST -> {
                    // The gallery returns the picked image's URI in data.data. A null Intent skips
                    // cropping.
                    data?.let {
                        startCroppingActivity(data.data)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_ALL -> {
                // none is true when grantResults is empty, as happens on an interrupted request.
                // In that case showTakeImagePopup runs again, and its own check requests the
                // permissions again.
                val permissionGranted = grantResults.none { it != PackageManager.PERMISSION_GRANTED }

                if (permissionGranted)
                    showTakeImagePopup(isVideo)
                else
                    Utils.showToast(this, getString(R.string.camera_permission), true)
            }
        }
    }

    companion object {

        private val TAG = ImagePicker::class.java.name

        protected const val PICK_IMAGE_REQUEST = 1
        protected const val CAMERA_REQUEST = 0
        const val CAMERA_VIDEO_REQUEST = 2
        const val PICK_VIDEO_GALLERY = 3
        const val RC_CROP_ACTIVITY = 203

        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        private const val PERMISSION_ALL = 500
        /**
         * Below API 23, permissions are granted at install time, so the loop is skipped and true
         * is returned. A null context also returns true.
         */
        fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
                for (permission in permissions) {
                    if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
