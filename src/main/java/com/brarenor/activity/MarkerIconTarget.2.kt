/*
 * Picasso target that turns a loaded image into the icon of one map marker.
 */
package com.brarenor.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class MarkerIconTarget(private val marker: Marker) : Target {

    override fun onBitmapLoaded(
        bitmap: Bitmap?,
        from: Picasso.LoadedFrom?
    ) {
        if (bitmap != null) {
            try {
                // The image is squeezed to exactly 90 by 70 pixels without filtering, ignoring its
                // aspect ratio; a null bitmap, a load failure or a thrown exception leaves the
                // marker's current icon.
                val scaledBmp = Bitmap.createScaledBitmap(bitmap, 90, 70, false)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(scaledBmp))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    override fun onBitmapFailed(
        e: Exception?,
        errorDrawable: Drawable?
    ) {
    }
}
