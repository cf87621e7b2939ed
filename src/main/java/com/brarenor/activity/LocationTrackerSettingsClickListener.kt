/*
 * A dialog button listener that opens the system location source settings through the tracker's
 * mContext, whichever button was pressed.
 */
package com.brarenor.activity

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

class LocationTrackerSettingsClickListener(
    private val tracker: SelectOrderLocationActivity.LocationTracker,
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        tracker.mContext.startActivity(intent)
    }
}
