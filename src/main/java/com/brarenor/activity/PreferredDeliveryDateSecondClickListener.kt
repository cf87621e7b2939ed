/*
 * Same flow as PreferredDeliveryDateClickListener, except that the picked date goes to
 * PreferredDeliveryDateSecondPickedListener. The public fields carry the activity, error label and
 * sheet for that listener.
 */
package com.brarenor.activity

import android.view.View
import android.widget.TextView
import com.brarenor.R
import com.brarenor.utils.DatePickerDialogFragment1
import com.google.android.material.bottomsheet.BottomSheetDialog

class PreferredDeliveryDateSecondClickListener (
        val activity: AddOrderDetailsActivity,
        val tvErrorPromo: TextView,
        val dialog: BottomSheetDialog

) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both static ride-later times must be set before a click, or !! throws
        // NullPointerException.
        DatePickerDialogFragment1(activity, AddOrderDetailsActivity.rideLaterMinTime!!, AddOrderDetailsActivity.rideLaterMaxTime!!, PreferredDeliveryDateSecondPickedListener(this)).show(
                activity.supportFragmentManager, activity.getString(R.string.app_name))
    }
}
