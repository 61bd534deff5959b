package com.necer.c;

/** Stand-in for the NCalendar library (not served): why the checked date changed. */
public enum DateChangeBehavior {
    INITIALIZE, CLICK
}
