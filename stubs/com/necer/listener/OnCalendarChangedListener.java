package com.necer.listener;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.calendar.MonthCalendar;

import org.joda.time.LocalDate;

/** Stand-in for the NCalendar library (not served): told of the checked date. */
public interface OnCalendarChangedListener {
    void onCalendarChange(MonthCalendar calendar, int year, int month, LocalDate date, DateChangeBehavior behavior);
}
