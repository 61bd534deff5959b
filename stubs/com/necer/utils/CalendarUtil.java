package com.necer.g;

import android.icu.util.ChineseCalendar;

import org.joda.time.LocalDate;

/**
 * Stand-in for the NCalendar library (not served): a(date).b is the date's lunar month (g) and
 * day (f) in Chinese, from the platform's Chinese calendar.
 */
public final class c_2 {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] NUMBERS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public final Lunar b;

    public static final class Lunar {
        public final String g;
        public final String f;

        Lunar(String month, String day) {
            g = month;
            f = day;
        }
    }

    private c_2(Lunar lunar) {
        b = lunar;
    }

    public static c_2 a(LocalDate date) {
        ChineseCalendar chinese = new ChineseCalendar(date.toDate());
        String month = (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[chinese.get(ChineseCalendar.MONTH)] + "月";
        int day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        String dayText = day <= 10 ? "初" + NUMBERS[day]
                : day < 20 ? "十" + NUMBERS[day - 10]
                : day == 20 ? "二十"
                : day < 30 ? "廿" + NUMBERS[day - 20] : "三十";
        return new c_2(new Lunar(month, dayText));
    }
}
