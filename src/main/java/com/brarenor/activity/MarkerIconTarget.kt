/*
 * Picasso target that replaces a map marker's icon with the loaded image, scaled to 90 by 70
 * pixels. A null bitmap, a failed load or the wait before loading leave the icon as it was.
 */
package com.brarenor.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class MarkerIconTarget(private val marker: Marker) : Target {

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        if (bitmap != null) {
            try {
                // The fixed size does not keep the aspect ratio, and any error here is only
                // printed.
                val smallMarker = Bitmap.createScaledBitmap(bitmap, 90, 70, false)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(smallMarker))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
