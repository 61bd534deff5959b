/*
 * Immutable template entry plus a static list filled on first use. image holds an android_asset
 * file URL, so it can be loaded like any other URI.
 */
package jkua.qpj.tfdsm.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawing template: its title and the picture to colour in.
 */
public class DrawIconModel {
    private static final List<DrawIconModel> data = new ArrayList<>();

    public final String title;
    public final String image;

    public DrawIconModel(String title, String image) {
        this.title = title;
        this.image = image;
    }

    /** The bundled templates, the same list on every call. */
    public static List<DrawIconModel> getData() {
        if (data.isEmpty()) {
            String[] titles = {"小猫", "小狗", "兔子", "花朵", "房子", "汽车"};
            for (int i = 0; i < titles.length; i++) {
                // Titles map in order to numbered files: the first title uses draw/1.png and the
                // sixth uses draw/6.png.
                data.add(new DrawIconModel(titles[i], "file:///android_asset/draw/" + (i + 1) + ".png"));
            }
        }
        return data;
    }
}
