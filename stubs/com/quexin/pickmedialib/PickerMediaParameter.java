package com.quexin.pickmedialib;

/** Stand-in for the media picker library (not served): what to pick; f() asks for pictures, g(n) for at most n of them. */
public class x {
    String type = "image/*";
    int max = 1;

    public x f() {
        type = "image/*";
        return this;
    }

    public x g(int max) {
        this.max = max;
        return this;
    }
}
