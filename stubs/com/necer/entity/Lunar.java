package com.necer.entity;

/** Stand-in for the NCalendar library (not served): a lunar date's month and day in Chinese. */
public final class Lunar {
    public final String lunarMonthStr;
    public final String lunarDayStr;

    public Lunar(String lunarMonthStr, String lunarDayStr) {
        this.lunarMonthStr = lunarMonthStr;
        this.lunarDayStr = lunarDayStr;
    }
}
