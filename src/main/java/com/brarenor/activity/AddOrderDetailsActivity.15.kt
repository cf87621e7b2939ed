package com.brarenor.activity

import android.app.TimePickerDialog
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.DeliveryConfig
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {
    private var selectedOrderType = ""
    private var mHour: Int = 0
    private var mMinute: Int = 0
    private var selectedConfig: DeliveryConfig? = null

    companion object {
        private var rideLaterMinTime: String = ""
    }

    private fun showPreferredDeliveryDialog() {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.layout_preferred_delivery, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        // The sheet can be closed neither by tapping outside nor with back. The header's close
        // listener or a choice dismisses it.
        dialog.setCanceledOnTouchOutside(false)

        // Posted so the sheet's parent exists once laid out; 3 is
        // BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded instead of
        // peeking.
        view.post { BottomSheetBehavior.from(view.parent as View).state = 3 }
        dialog.setCancelable(false)
        val rlHeader = view.findViewById<RelativeLayout>(R.id.rlHeader)
        val tvDateTimePopup = view.findViewById<TextView>(R.id.tvDateTimePopup)
        val tvDeliverNow = view.findViewById<TextView>(R.id.tvDeliverNow)
        val tvSchedule = view.findViewById<TextView>(R.id.tvSchedule)
        val tvErrorPromo = view.findViewById<TextView>(R.id.tvErrorPromo)
        val llTvSchedule = view.findViewById<LinearLayout>(R.id.llTvSchedule)

        // The popup's date label is prefilled. Outside deliver-later mode it shows the config
        // minimum. In deliver-later mode it keeps the date already shown on the screen, falling
        // back to the minimum.
        if (this.selectedOrderType != Enums.OrderType.DELIVER_LATER.toString()) {
            if (selectedConfig?.minimum_datetime?.isNotEmpty() == true) {
                tvDateTimePopup.text = DateFormatter.getFormattedDate(
                    DateFormatter.yyyy_mm_dd_HH_mm_ss,
                    selectedConfig!!.minimum_datetime!!,
                    DateFormatter.dd_MMM_yyyy_at_str
                )
            }
        } else {
            if (findViewById<TextView>(R.id.tvDateTime).text.toString().isNotEmpty()) {
                tvDateTimePopup.text = findViewById<TextView>(R.id.tvDateTime).text.toString()
            } else {
                if (selectedConfig?.minimum_datetime?.isNotEmpty() == true) {
                    tvDateTimePopup.text = DateFormatter.getFormattedDate(
                        DateFormatter.yyyy_mm_dd_HH_mm_ss,
                        selectedConfig!!.minimum_datetime!!,
                        DateFormatter.dd_MMM_yyyy_at_str
                    )
                }
            }
        }


        // Both selectedConfig and delivery_now_option must be non-null here, or this line throws.
        // When the option is not Y, the button is dimmed and gets no click listener.
        if (selectedConfig!!.delivery_now_option!! == Enums.Raining.Y.toString()) {
            tvDeliverNow.alpha = 1.0f
            tvDeliverNow.setOnClickListener {
                findViewById<TextView>(R.id.tvDateTime).visibility = View.GONE
                findViewById<TextView>(R.id.tvDateTimeError).visibility = View.GONE
                selectedOrderType = Enums.OrderType.DELIVER_NOW.toString()
                findViewById<TextView>(R.id.tvPreferredDelivery).text = getString(R.string.deliver_now)
                dialog.dismiss()
            }
        } else {
            tvDeliverNow.alpha = 0.5f
        }

        // Any error left from an earlier opening is cleared before the sheet is shown.
        tvErrorPromo.text = ""

        // delivery_later_option must also be non-null. Scheduling is clickable only when it is Y.
        if (selectedConfig!!.delivery_later_option!! == Enums.Raining.Y.toString()) {
            tvSchedule.alpha = 1.0f
            tvSchedule.setOnClickListener(
                ScheduleClickListener(
                    this,
                    tvErrorPromo,
                    dialog
                )
            )
            llTvSchedule.setOnClickListener(
                ScheduleLayoutClickListener(
                    this,
                    tvErrorPromo,
                    dialog
                )
            )
        } else {
            tvSchedule.alpha = 0.5f
        }

        rlHeader.setOnClickListener(CloseDialogListener(dialog))


        dialog.show()
    }

    /**
     * The date argument is joined with hour and minute into a yyyy_mm_dd_HH_mm_ss string, so it
     * must be in yyyy-mm-dd form.
     */
    fun getTimePickerPopup(date: String, tvErrorPromo: TextView, dialog: BottomSheetDialog) {

        val c = Calendar.getInstance()
        mHour = c.get(Calendar.HOUR_OF_DAY)
        mMinute = c.get(Calendar.MINUTE)
        // When a minimum schedule time is known, the picker opens at its hour and minute instead
        // of the current time.
        if (rideLaterMinTime?.isNotEmpty() == true) {
            mHour = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                rideLaterMinTime,
                DateFormatter.hh_str
            ).toInt()
            mMinute = DateFormatter.getFormattedDate(
                DateFormatter.yyyy_mm_dd_HH_mm_ss,
                rideLaterMinTime,
                DateFormatter.mm_str
            ).toInt()
        }

        // The final false makes the picker use a 12-hour clock.
        val timePickerDialog = TimePickerDialog(
            this,
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->

                val mySelectedDateWithoutUTC = "$date $hourOfDay:$minute:00"
                // One minute is added to the picked time only for this comparison, so a pick
                // exactly one minute before the minimum still passes ds1 <= ds2.
                val mySelectedDateWithoutUTCForMinMin = "$date $hourOfDay:${minute + 1}:00"
                if (rideLaterMinTime?.isNotEmpty() == true) {
                    val ds1 = DateFormatter.getDateInMili(
                        DateFormatter.yyyy_mm_dd_HH_mm_ss,
                        rideLaterMinTime
                    )
                    val ds2 = DateFormatter.getDateInMili(
                        DateFormatter.yyyy_mm_dd_HH_mm_ss,
                        DateFormatter.convertLocalTimeToUTC(mySelectedDateWithoutUTCForMinMin)
                    )

                    // Both sides are in milliseconds from the same pattern. The picked time is
                    // converted to UTC first, so rideLaterMinTime is compared as a UTC value.
                    if (ds1 <= ds2) {
                        val mySelectedDate = DateFormatter.getFormattedDateWithoutUTC(
                            DateFormatter.yyyy_mm_dd_HH_mm_ss,
                            mySelectedDateWithoutUTC, DateFormatter.dd_MMM_yyyy_at_str
                        )

                        // An empty result means the date plus time could not be formatted, so the
                        // user is asked to pick again.
                        if (!TextUtils.isEmpty(mySelectedDate)) {
                            tvErrorPromo.text = ""
                            // The display string is parsed back into yyyy_mm_dd_HH_mm_ss, so
                            // checkDeliveryLater receives the same instant that was shown to the
                            // user.
                            val formattedDate = DateFormatter.getFormattedDateWithoutUTC(
                                DateFormatter.dd_MMM_yyyy_at_str,
                                mySelectedDate, DateFormatter.yyyy_mm_dd_HH_mm_ss
                            )
                            checkDeliveryLater(formattedDate, tvErrorPromo, dialog)
                        } else {
                            tvErrorPromo.text =
                                getString(R.string.please_select_date_time_error)
                        }
                    } else {
                        // A pick earlier than the minimum shows no error. The picker simply
                        // reopens, preset again to the minimum hour and minute.
                        getTimePickerPopup(date, tvErrorPromo, dialog)
                    }
                }
                else {

                    val pickedDateTime = Calendar.getInstance()
                    val currentDateTime = Calendar.getInstance()

                    pickedDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    pickedDateTime.set(Calendar.MINUTE, minute)
                    // Only the time of day is checked against now. pickedDateTime keeps today's
                    // date rather than `date`.
                    if (pickedDateTime.timeInMillis >= currentDateTime.timeInMillis) {
                        val mySelectedDate = DateFormatter.getFormattedDateWithoutUTC(
                            DateFormatter.yyyy_mm_dd_HH_mm_ss,
                            mySelectedDateWithoutUTC, DateFormatter.dd_MMM_yyyy_at_str
                        )
                        if (!TextUtils.isEmpty(mySelectedDate)) {
                            tvErrorPromo.text = ""
                            val formattedDate = DateFormatter.getFormattedDateWithoutUTC(
                                DateFormatter.dd_MMM_yyyy_at_str,
                                mySelectedDate, DateFormatter.yyyy_mm_dd_HH_mm_ss
                            )
                            checkDeliveryLater(formattedDate, tvErrorPromo, dialog)
                        } else {
                            tvErrorPromo.text =
                                getString(R.string.please_select_date_time_error)
                        }
                    } else {
                        // A pick earlier than now reopens the picker without an error message.
                        getTimePickerPopup(date, tvErrorPromo, dialog)
                    }

                }
                // This runs after every pick, including ones rejected above that reopen the
                // picker.
                if (checkPickDropRunTime()) {
                    getFareCalculateTotal()
                }


            }, mHour, mMinute, false
        )
        timePickerDialog.show()
    }

}
