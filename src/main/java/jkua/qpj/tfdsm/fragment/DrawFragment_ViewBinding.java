package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import karhijgl.com.lqssn.R;

public class DrawFragment_ViewBinding implements Unbinder {
    @UiThread
    public DrawFragment_ViewBinding(final DrawFragment drawFragment, View view) {
        drawFragment.flFeed = c_2.c(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // Only qib1 is wired to onClick, and that is the one id openPicker acts on.
        c_2.b(view, R.id.qib1, "method 'onClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                drawFragment.onClick(view);
            }
        });
    }
}
