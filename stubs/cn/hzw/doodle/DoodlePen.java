/*
 * ERASER makes DoodleView paint from the original bitmap.
 */
package cn.hzw.doodle;

/** Stand-in for the Doodle drawing library (not served): the pen, a brush or an eraser that restores the picture. */
public enum DoodlePen {
    BRUSH, ERASER
}
