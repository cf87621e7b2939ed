/*
 * Dialog button handler that opens the system location-source settings screen.
 */
package com.brarenor.activity

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

class LocationTrackerSettingsAlertListener(private val tracker: AddOrderDetailsActivity.LocationTracker) : DialogInterface.OnClickListener {
    /**
     * The button index i is not checked, so any button wired to this handler opens settings.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        tracker.mContext.startActivity(intent)
    }

}
