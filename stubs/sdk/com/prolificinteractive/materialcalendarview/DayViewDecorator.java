// Stand-in for material-calendarview's DayViewDecorator (served 1.4.3 counts months from 0, the callers from 1). Java: the app's decorator may override it with nullable or non-null types.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
