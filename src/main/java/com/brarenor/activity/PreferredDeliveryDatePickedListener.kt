/*
 * Turns a picked date into a year-month-day string and passes it, with the parent's error label
 * and sheet, to the activity's time picker popup.
 */
package com.brarenor.activity

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Locale

class PreferredDeliveryDatePickedListener(private val parent: PreferredDeliveryDateClickListener) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear is zero-based, hence +1. There is no zero padding, so month index 2 and day
        // 7 give "Y-3-7".
        val date = String.format(Locale.ENGLISH, "%s-%s-%s", year, monthOfYear + 1, dayOfMonth)
        parent.activity.getTimePickerPopup(date, parent.tvErrorPromo, parent.dialog)
    }

}
