/*
 * Opens the system location settings screen when a dialog button is pressed, launching it from the
 * tracker's context.
 */
package com.brarenor.activity

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

internal class ShowSettingsAlertListener(private val tracker: MyAddressAddActivity.LocationTracker) :
    DialogInterface.OnClickListener {
    /**
     * The button index is not read, so every button using this listener opens the settings.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        tracker.mContext.startActivity(intent)
    }
}
