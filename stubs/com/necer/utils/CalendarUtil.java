/*
 * Builds a CalendarDate whose Lunar month and day texts come from android.icu ChineseCalendar
 * fields for the given date.
 */
package com.necer.utils;

import android.icu.util.ChineseCalendar;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;

import org.joda.time.LocalDate;

/**
 * Stand-in for the NCalendar library (not served): getCalendarDate(date).lunar is the date's lunar
 * month and day in Chinese, from the platform's Chinese calendar.
 */
public final class CalendarUtil {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] NUMBERS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private CalendarUtil() {
    }

    public static CalendarDate getCalendarDate(LocalDate date) {
        ChineseCalendar chinese = new ChineseCalendar(date.toDate());
        String month = (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[chinese.get(ChineseCalendar.MONTH)] + "月";
        int day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        String dayText = day <= 10 ? "初" + NUMBERS[day]
                : day < 20 ? "十" + NUMBERS[day - 10]
                : day == 20 ? "二十"
                : day < 30 ? "廿" + NUMBERS[day - 20] : "三十";
        return new CalendarDate(new Lunar(month, dayText));
    }
}
