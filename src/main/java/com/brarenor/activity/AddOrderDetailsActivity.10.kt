package com.brarenor.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.adapters.PickDeliveryLocationAdapter
import com.brarenor.model.HomeCategory
import com.brarenor.model.PickDrop
import com.brarenor.model.VehicleType
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MySelectorDecorator
import com.brarenor.utils.Utils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Calendar
import java.util.Date

class AddOrderDetailsActivity : ImagePicker(), View.OnClickListener {

    private var selectedPosition: Int = -1
    private var selectedVehicleType: VehicleType? = null
    private lateinit var pickDeliveryLocationAdapter: PickDeliveryLocationAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var selectedManPower: Int? = 0
    private var selectedOrderType = ""
    private val selectedRecurringDates = ArrayList<Long>()

    /**
     * These fields live in the companion object, so every instance of this activity shares the
     * same category, location rows and time limits.
     */
    companion object {
        private var categoryHome: HomeCategory? = null
        private var selectedDropPick = ArrayList<PickDrop?>()
        var rideLaterMinTime: String? = ""
        var rideLaterMaxTime: String? = ""
    }

    private fun addNextRaw() {
        // Caps the list at 11 rows; once it holds 11, no row is added and the list is not rebuilt.
        if (selectedDropPick.size < 11) {
            // A new empty row is added only when every existing row already has a drop-off address
            val isEmptyPIc = selectedDropPick.any { it?.dropoff_address.isNullOrEmpty() }
            if (isEmptyPIc.not()) {
                selectedDropPick.add(PickDrop())
            }
            updatePickUpDropUp()
        }
    }

    private fun updatePickUpDropUp() {
        linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        // A new adapter and layout manager are built on each call, so the list always shows the
        // current contents of selectedDropPick.
        pickDeliveryLocationAdapter = PickDeliveryLocationAdapter(selectedDropPick as ArrayList<PickDrop>, this, isShopMenu())
        recyclerView.adapter = pickDeliveryLocationAdapter
    }

    private fun setManPowerText() {
        if (selectedVehicleType != null) {

            // The manpower line shows only when the chosen vehicle asks for manpower; without a
            // vehicle it stays hidden.
            if (selectedVehicleType?.ask_for_man_power_required == Enums.Type.Y.toString())
                tvManpower.visibility = View.VISIBLE
            else {
                tvManpower.visibility = View.GONE
            }
        } else {
            tvManpower.visibility = View.GONE
        }
        // Any value other than 1 to 3, including null and 0, reads as driver only.
        when (selectedManPower) {
            1 -> tvManpower.text = getString(R.string.manpower_driver_1)
            2 -> tvManpower.text = getString(R.string.manpower_driver_2)
            3 -> tvManpower.text = getString(R.string.manpower_driver_3)
            else -> tvManpower.text = getString(R.string.manpower_driver_only)
        }
    }

    private fun goToNext() {
        selectedDropPick[selectedPosition]?.let { it1 ->
            var isShopMenu = false
            // Only the first row (the pickup) can open in shop mode, and only when the home
            // category type is ANY_STORE.
            if (selectedPosition == 0) {
                if (categoryHome?.type.isNullOrEmpty().not()) {
                    isShopMenu = categoryHome?.type == Enums.HomeCategoryType.ANY_STORE.toString()
                }
            }
            // 111 is the request code passed on for this location screen.
            SelectOrderLocationActivity.startActivity(
                    this, selectedPosition,
                    111, it1,
                    isShopMenu)
        }
    }

    private fun showRecurringDateDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_recurring_dates)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val calendarView = dialog.findViewById<MaterialCalendarView>(R.id.calendarView)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val tvOk = dialog.findViewById<TextView>(R.id.tvOk)
        calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE
        calendarView.addDecorators(MySelectorDecorator(this))
        tvTitle.text = getString(R.string.select_days)
        val minCal = Calendar.getInstance()
        val maxCal = Calendar.getInstance()
        // For a later delivery, the allowed range runs from the shown delivery date to seven days
        // after it. If nothing was picked yet, that date starts out selected.
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            tvDateTime.text.toString().let {
                val date = DateFormatter.getFormattedDate(DateFormatter.dd_MMM_yyyy_at_str, it)
                minCal.timeInMillis = date.time
                // Seeding happens only on the first open, so reopening shows the days picked
                // before.
                if (selectedRecurringDates.isEmpty()) selectedRecurringDates.add(date.time)
                maxCal.timeInMillis = minCal.timeInMillis
                maxCal.add(Calendar.DAY_OF_MONTH, 7)
            }
        } else {
            // Otherwise the range comes from rideLaterMinTime and rideLaterMaxTime. When either is
            // null or empty, that end keeps today. A missing maximum becomes today plus seven
            // days.
            rideLaterMinTime.takeIf { !it.isNullOrEmpty() }?.let {
                val date = DateFormatter.getFormattedDate(DateFormatter.yyyy_mm_dd_HH_mm_ss, it)
                minCal.timeInMillis = date.time
                if (selectedRecurringDates.isEmpty()) selectedRecurringDates.add(date.time)
            }
            rideLaterMaxTime.takeIf { !it.isNullOrEmpty() }
                    ?.let {
                        val date = DateFormatter.getFormattedDate(DateFormatter.yyyy_mm_dd_HH_mm_ss, it)
                        maxCal.timeInMillis = date.time
                    } ?: kotlin.run {
                maxCal.add(Calendar.DAY_OF_MONTH, 7)
            }
        }

        if (selectedRecurringDates.isNotEmpty()) {
            selectedRecurringDates.forEach {
                val dateTime = Calendar.getInstance()
                dateTime.timeInMillis = it
                // Month is shifted by one because Calendar months start at 0 and CalendarDay
                // months start at 1.
                val calendarDay = CalendarDay.from(dateTime[Calendar.YEAR], dateTime[Calendar.MONTH] + 1, dateTime[Calendar.DAY_OF_MONTH])
                calendarView.setDateSelected(calendarDay, true)
            }
        }

        calendarView
                .state()
                .edit()
                .setMinimumDate(CalendarDay.from(minCal[Calendar.YEAR], minCal[Calendar.MONTH] + 1, minCal[Calendar.DAY_OF_MONTH]))
                .setMaximumDate(CalendarDay.from(maxCal[Calendar.YEAR], maxCal[Calendar.MONTH] + 1, maxCal[Calendar.DAY_OF_MONTH]))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit()
        tvCancel.setOnClickListener(RecurringDateCancelListener(dialog))
        tvOk.setOnClickListener {
            val selectedDates = calendarView.selectedDates
            // Needs at least two days; a single picked day is refused with a toast and the dialog
            // stays open.
            if (selectedDates.isNotEmpty() && selectedDates.size > 1) {
                // Saved dates are cleared only after a valid pick, so Cancel or a refused OK keeps
                // the earlier choice.
                selectedRecurringDates.clear()
                selectedDates.forEach { calendarDay ->
                    calendarDay?.let {
                        val cal = Calendar.getInstance()
                        // Only year, month and day are copied, so each stored millisecond value
                        // keeps the current time of day.
                        cal[Calendar.YEAR] = it.year
                        // CalendarDay counts months from 1 and Calendar from 0, so May comes back
                        // as 5 and is stored as 4.
                        cal[Calendar.MONTH] = it.month - 1
                        cal[Calendar.DAY_OF_MONTH] = it.day
                        selectedRecurringDates.add(cal.timeInMillis)
                    }
                }
                selectedRecurringDates.sortWith(RecurringDateComparator)
                updateSelectedRecurringDate()
                dialog.dismiss()
            } else {
                Utils.showToast(this, getString(R.string.pls_select_dates_for_recurring_order), true)
            }
        }
        dialog.show()
    }

    private fun updateSelectedRecurringDate() {
        val textDate = StringBuilder("")
        if (selectedRecurringDates.isNotEmpty()) {
            selectedRecurringDates.forEach {
                val stringDate = DateFormatter.getDateToString("dd/MM", Date(it))
                when {
                    // Dates are joined with ", ", for example "01/06, 03/06".
                    textDate.isEmpty() -> textDate.append(stringDate)
                    else -> textDate.append(", " + stringDate)
                }
            }
        }
        // Only later deliveries append " at " and the time taken from tvDateTime.
        if (selectedOrderType == Enums.OrderType.DELIVER_LATER.toString()) {
            val time = DateFormatter.getFormattedDateWithoutUTC(DateFormatter.dd_MMM_yyyy_at_str, tvDateTime.text.toString(), "hh:mm aa")
            textDate.append(" " + getString(R.string.at) + " ")
            textDate.append(time)
        }
        tvRecurringDaysTime.text = textDate
    }
}

/**
 * Orders dates newest first by comparing b to a, so 3 June sorts before 1 June and the summary
 * text lists later days first.
 */
private object RecurringDateComparator : Comparator<Long> {
    override fun compare(a: Long, b: Long): Int {
        return b.compareTo(a)
    }

}

private class RecurringDateCancelListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}
