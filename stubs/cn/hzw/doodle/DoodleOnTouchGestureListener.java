/*
 * Passes every touch to DoodleView.stroke and ignores selectionListener.
 */
package cn.hzw.doodle;

import android.view.MotionEvent;

/** Stand-in for the Doodle drawing library (not served): the touch listener that draws the finger's strokes on the doodle. */
public class DoodleOnTouchGestureListener {
    private final DoodleView doodle;

    public DoodleOnTouchGestureListener(DoodleView doodle, Object selectionListener) {
        this.doodle = doodle;
    }

    boolean onTouch(MotionEvent event) {
        return doodle.stroke(event);
    }
}
