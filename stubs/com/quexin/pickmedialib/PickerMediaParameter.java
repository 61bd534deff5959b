package com.quexin.pickmedialib;

/** Stand-in for the media picker library (not served): what to pick; picture() asks for pictures, max(n) for at most n of them. */
public class PickerMediaParameter {
    String type = "image/*";
    int max = 1;

    public PickerMediaParameter picture() {
        type = "image/*";
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }
}
