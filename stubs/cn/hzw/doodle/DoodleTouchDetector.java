package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

/** Stand-in for the Doodle drawing library (not served): the touch detector that hands touches to its listener. */
public class n {
    private final e_2 listener;

    public n(Context context, e_2 listener) {
        this.listener = listener;
    }

    boolean onTouchEvent(MotionEvent event) {
        return listener.onTouch(event);
    }
}
