/*
 * Forwards touches to its listener and ignores the context.
 */
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

/** Stand-in for the Doodle drawing library (not served): the touch detector that hands touches to its listener. */
public class DoodleTouchDetector {
    private final DoodleOnTouchGestureListener listener;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
    }

    boolean onTouchEvent(MotionEvent event) {
        return listener.onTouch(event);
    }
}
