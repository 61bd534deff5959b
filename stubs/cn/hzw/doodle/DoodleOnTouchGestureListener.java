package cn.hzw.doodle;

import android.view.MotionEvent;

/** Stand-in for the Doodle drawing library (not served): the touch listener that draws the finger's strokes on the doodle. */
public class e_2 {
    private final DoodleView doodle;

    public e_2(DoodleView doodle, Object selectionListener) {
        this.doodle = doodle;
    }

    boolean onTouch(MotionEvent event) {
        return doodle.stroke(event);
    }
}
