package com.necer.enumeration;

/** Stand-in for the NCalendar library (not served): how dates are checked; one date at a time, today checked first. */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED
}
