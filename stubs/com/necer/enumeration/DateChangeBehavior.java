package com.necer.enumeration;

/** Stand-in for the NCalendar library (not served): why the checked date changed. */
public enum DateChangeBehavior {
    INITIALIZE, CLICK
}
