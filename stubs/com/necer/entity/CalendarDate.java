package com.necer.entity;

/** Stand-in for the NCalendar library (not served): a date's calendar details, its lunar date. */
public final class CalendarDate {
    public final Lunar lunar;

    public CalendarDate(Lunar lunar) {
        this.lunar = lunar;
    }
}
