package com.quexin.pickmedialib;

/** Stand-in for the media picker library (not served): one picked file, its path (c, i) and name (h). */
public class v {
    private String path;
    private String name;

    public String c() {
        return path;
    }

    public void i(String path) {
        this.path = path;
    }

    public void h(String name) {
        this.name = name;
    }
}
