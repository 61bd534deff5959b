/*
 * HAND_WRITE is DoodleView's default shape.
 */
package cn.hzw.doodle;

/** Stand-in for the Doodle drawing library (not served): the stroke shape; strokes follow the finger. */
public enum DoodleShape {
    HAND_WRITE
}
