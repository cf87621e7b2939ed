/*
 * Dialog button handler that opens the system location settings screen, started from the tracker's
 * context. The dialog and the pressed button are ignored.
 */
package com.brarenor.activity

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

internal class OrderDetailsSettingsAlertClickListener(
    private val tracker: OrderDetailsActivity.LocationTracker
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        tracker.mContext.startActivity(intent)
    }
}
