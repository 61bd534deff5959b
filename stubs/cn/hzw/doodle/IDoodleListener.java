package cn.hzw.doodle;

import android.graphics.Bitmap;

/** Stand-in for the Doodle drawing library (not served): a(..) gets the drawn picture when it is saved, b(..) runs once the view is ready. */
public interface o {
    void a(cn.hzw.doodle.p.a doodle, Bitmap bitmap, Runnable onSaved);

    void b(cn.hzw.doodle.p.a doodle);
}
