/*
 * Binds DrawFragment's feed container by id and routes clicks on qib1 to its onClick through a
 * debouncing listener. Both lookups throw when the id is missing from the layout.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import karhijgl.com.lqssn.R;

public class DrawFragment_ViewBinding implements Unbinder {
    @UiThread
    public DrawFragment_ViewBinding(final DrawFragment drawFragment, View view) {
        drawFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // A quick repeat tap is dropped, so one click stores the id and requests one ad.
        Utils.findRequiredView(view, R.id.qib1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                drawFragment.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
