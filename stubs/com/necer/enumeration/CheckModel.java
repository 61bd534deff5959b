package com.necer.c;

/** Stand-in for the NCalendar library (not served): how dates are checked; one date at a time, today checked first. */
public enum d_2 {
    SINGLE_DEFAULT_CHECKED
}
