package com.quexin.pickmedialib;

import java.util.ArrayList;

/** Stand-in for the media picker library (not served): the picking's result; isPicked() tells whether anything was picked, getData() lists it. */
public class PickerMediaResult {
    private final ArrayList<MediaModel> picked = new ArrayList<>();

    public boolean isPicked() {
        return !picked.isEmpty();
    }

    public ArrayList<MediaModel> getData() {
        return picked;
    }
}
