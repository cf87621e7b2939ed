/*
 * MaterialCalendarView asks shouldDecorate for each day and applies decorate to the days that
 * match. The single drawable is shared across all days.
 */
package com.brarenor.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** Marks every selected calendar day with a filled circle in the app's primary colour. */
class MySelectorDecorator(context: Context) : DayViewDecorator {
    private val drawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_checked), GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        })
        // The empty state set matches any other state, so unselected days stay transparent. It
        // must come after the checked state, because StateListDrawable uses the first state that
        // matches.
        addState(intArrayOf(), GradientDrawable().apply { setColor(Color.TRANSPARENT) })
    }

    override fun shouldDecorate(day: CalendarDay?) = true

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(drawable)
    }
}
