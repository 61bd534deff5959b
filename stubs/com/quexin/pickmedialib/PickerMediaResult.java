package com.quexin.pickmedialib;

import java.util.ArrayList;

/** Stand-in for the media picker library (not served): the picking's result; c() tells whether anything was picked, b() lists it. */
public class y {
    private final ArrayList<v> picked = new ArrayList<>();

    public boolean c() {
        return !picked.isEmpty();
    }

    public ArrayList<v> b() {
        return picked;
    }
}
