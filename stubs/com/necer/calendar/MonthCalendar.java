package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

/**
 * Stand-in for the NCalendar library (not served): the month calendar, over the platform's
 * CalendarView, telling its listener the checked date as a Joda LocalDate, first today's once
 * the view is attached.
 */
public class MonthCalendar extends CalendarView {
    private final InnerPainter painter = new InnerPainter();

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** CalendarView checks one date at a time, today first: the only mode asked for. */
    public void setCheckMode(CheckModel mode) {
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        setOnDateChangeListener((view, year, month, day) ->
                listener.onCalendarChange(this, year, month + 1, new LocalDate(year, month + 1, day), DateChangeBehavior.CLICK));
        LocalDate today = new LocalDate(getDate());
        post(() -> listener.onCalendarChange(this, today.getYear(), today.getMonthOfYear(), today, DateChangeBehavior.INITIALIZE));
    }
}
