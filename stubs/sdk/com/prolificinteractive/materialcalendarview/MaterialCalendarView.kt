// Stand-in for material-calendarview (served 1.4.3 counts months from 0, the callers from 1, and needs the support library): a day grid with multiple selection between a minimum and maximum date.
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A day; [month] counts from 1 (January = 1). */
data class CalendarDay(val year: Int, val month: Int, val day: Int) : Comparable<CalendarDay> {
    override fun compareTo(other: CalendarDay) = compareValuesBy(this, other, { it.year }, { it.month }, { it.day })

    internal fun toCalendar(): Calendar = Calendar.getInstance().apply { clear(); set(year, month - 1, day) }

    companion object {
        @JvmStatic fun from(year: Int, month: Int, day: Int) = CalendarDay(year, month, day)
        internal fun from(c: Calendar) = CalendarDay(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])
    }
}

enum class CalendarMode { MONTHS }

/** What a [DayViewDecorator] may change on a day cell. */
class DayViewFacade internal constructor() {
    internal var selectionDrawable: Drawable? = null
    fun setSelectionDrawable(drawable: Drawable) { selectionDrawable = drawable }
}

class MaterialCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var selectionMode = SELECTION_MODE_SINGLE
    private val selected = sortedSetOf<CalendarDay>()
    private val decorators = ArrayList<DayViewDecorator>()
    private var minDate: CalendarDay? = null
    private var maxDate: CalendarDay? = null
    private val title = TextView(context).apply { gravity = Gravity.CENTER; setPadding(0, 16, 0, 16) }
    private val grid = GridLayout(context).apply { columnCount = 7 }

    val selectedDates: List<CalendarDay> get() = selected.toList()

    init {
        orientation = VERTICAL
        addView(title)
        addView(grid)
        render()
    }

    fun addDecorators(vararg decorators: DayViewDecorator) {
        this.decorators.addAll(decorators)
        render()
    }

    fun setDateSelected(day: CalendarDay?, selected: Boolean) {
        if (day == null) return
        if (selected) {
            if (selectionMode != SELECTION_MODE_MULTIPLE) this.selected.clear()
            this.selected.add(day)
        } else this.selected.remove(day)
        render()
    }

    fun state() = State()

    inner class State {
        fun edit() = StateBuilder()
    }

    inner class StateBuilder {
        private var min: CalendarDay? = minDate
        private var max: CalendarDay? = maxDate
        fun setMinimumDate(day: CalendarDay?) = apply { min = day }
        fun setMaximumDate(day: CalendarDay?) = apply { max = day }
        /**
         * The mode is dropped and this view never pages, whereas the library in MONTHS mode shows
         * one month per page with arrows to move between months.
         */
        fun setCalendarDisplayMode(mode: CalendarMode) = this
        fun commit() {
            minDate = min; maxDate = max
            render()
        }
    }

    /** Shows every day from the minimum to the maximum date, or the current month without them. */
    private fun render() {
        grid.removeAllViews()
        val now = Calendar.getInstance()
        val first = (minDate?.toCalendar() ?: (now.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) })
        val last = maxDate?.toCalendar() ?: (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
        // No row of weekday labels is drawn, unlike the library.
        title.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(first.time)
        repeat((first[Calendar.DAY_OF_WEEK] - first.firstDayOfWeek + 7) % 7) { grid.addView(TextView(context)) }
        val c = first.clone() as Calendar
        while (!c.after(last)) {
            val day = CalendarDay.from(c)
            grid.addView(TextView(context).apply {
                text = day.day.toString()
                gravity = Gravity.CENTER
                setPadding(24, 16, 24, 16)
                if (day in selected) {
                    val facade = DayViewFacade()
                    // shouldDecorate is asked only about selected days here, whereas the library
                    // asks it about every shown day; without a selection drawable the cell turns
                    // light grey.
                    decorators.filter { it.shouldDecorate(day) }.forEach { it.decorate(facade) }
                    if (facade.selectionDrawable != null) background = facade.selectionDrawable else setBackgroundColor(Color.LTGRAY)
                }
                setOnClickListener { setDateSelected(day, day !in selected) }
            })
            c.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    companion object {
        const val SELECTION_MODE_SINGLE = 1
        const val SELECTION_MODE_MULTIPLE = 2
    }
}
