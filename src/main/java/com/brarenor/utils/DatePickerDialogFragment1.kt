/*
 * Shows a date picker limited to a window: the first selection and lower bound come from minDate
 * or today, and the upper bound comes from maxDate or from seven days after that start. Both
 * strings are parsed with DateFormatter's yyyy_mm_dd_HH_mm_ss pattern, and the picked date goes
 * straight to the caller's OnDateSetListener.
 */
package com.brarenor.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.DialogFragment

import java.util.Calendar

/**
 * The bounds are kept as strings and parsed only when the dialog is built. An empty string means
 * that bound was not given and a computed default is used.
 */
class DatePickerDialogFragment1(
    private val mActivity: Activity? = null,
    private val minDate: String = "",
    private val maxDate: String = "",
    private val mDateSetListener: DatePickerDialog.OnDateSetListener? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restore) without its activity and listener: closed.
        if (mDateSetListener == null) { showsDialog = false; dismissAllowingStateLoss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var year: Int
        var month: Int
        var day: Int
        val calendar1 = Calendar.getInstance()
        year = calendar1.get(Calendar.YEAR)
        month = calendar1.get(Calendar.MONTH)
        day = calendar1.get(Calendar.DAY_OF_MONTH)


        // Year, month and day are each read by formatting minDate to a single field and converting
        // it with toInt. toInt throws NumberFormatException if that field is not numeric.
        if (!TextUtils.isEmpty(minDate)) {
            year = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss, minDate,
                DateFormatter.yyyy_str
            ).toInt()
            // Calendar months are zero-based, so a formatted month of 03 becomes 2.
            month = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss, minDate,
                DateFormatter.MM_str
            ).toInt() - 1
            day = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss, minDate,
                DateFormatter.dd_str
            ).toInt()
        }

        val datePickerDialog = DatePickerDialog(
            mActivity!!,
            mDateSetListener, year, month, day
        )

        // With no minDate, the floor is a fresh Calendar set to the current day. It keeps the
        // current time of day, so earlier hours of today are below the floor.
        if (!TextUtils.isEmpty(minDate)) {
            datePickerDialog.datePicker.minDate =
                DateFormatter.getDateInMili(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    minDate
                )
        } else {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.YEAR, year)
            datePickerDialog.datePicker.minDate = calendar.timeInMillis
        }


        if (!TextUtils.isEmpty(maxDate)) {
            datePickerDialog.datePicker.maxDate =
                DateFormatter.getDateInMili(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    maxDate
                )
        } else {
            val calendar = Calendar.getInstance()
            // The week is counted from the start day, which is minDate's day when minDate was
            // given. Calendar is lenient by default, so day 28 plus 7 in a 30-day month rolls over
            // to the 5th of the next month.
            day += 7
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.YEAR, year)
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        }

        return datePickerDialog
    }
}
