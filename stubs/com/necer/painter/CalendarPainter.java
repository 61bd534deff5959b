package com.necer.painter;

/** Stand-in for the NCalendar library (not served): what the calendar draws its dates with. */
public interface CalendarPainter {
}
