/*
 * Wraps an ARGB int that DoodleView paints brush strokes with.
 */
package cn.hzw.doodle;

/** Stand-in for the Doodle drawing library (not served): a pen colour. */
public class DoodleColor {
    public final int color;

    public DoodleColor(int color) {
        this.color = color;
    }
}
