package com.quexin.pickmedialib;

/** Stand-in for the media picker library (not served): one picked file, its path and name. */
public class MediaModel {
    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }
}
