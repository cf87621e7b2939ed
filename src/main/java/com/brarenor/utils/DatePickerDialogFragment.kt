/*
 * Shows a date picker that opens on today and blocks future dates, handing the chosen date to the
 * listener given to the constructor. The activity and listener exist only as constructor fields,
 * so an instance the system rebuilds lacks both.
 */
package com.brarenor.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import java.util.Calendar

class DatePickerDialogFragment(private val mActivity: Activity? = null,
                               private val mDateSetListener: DatePickerDialog.OnDateSetListener? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restore) without its activity and listener: closed.
        if (mDateSetListener == null) { showsDialog = false; dismissAllowingStateLoss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, as is the DatePickerDialog month argument, so it passes
        // straight through.
        val dpd = DatePickerDialog(mActivity!!, mDateSetListener, year, month, day)
        val datePicker = dpd.getDatePicker()
        // The latest selectable moment is one second before now, so today can be picked but no
        // later day.
        datePicker.setMaxDate(System.currentTimeMillis() - 1000)
        return dpd
    }
}
