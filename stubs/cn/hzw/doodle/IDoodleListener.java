package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

/** Stand-in for the Doodle drawing library (not served): onSaved(..) gets the drawn picture when it is saved, onReady(..) runs once the view is ready. */
public interface IDoodleListener {
    void onSaved(IDoodle doodle, Bitmap bitmap, Runnable onSaved);

    void onReady(IDoodle doodle);
}
