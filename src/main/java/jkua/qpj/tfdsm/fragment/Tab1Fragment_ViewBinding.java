/*
 * Fills Tab1Fragment's five view fields from the layout and makes three buttons call its onClick,
 * which records the button id and shows an ad. The source view must hold every id used here.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import karhijgl.com.lqssn.R;

/**
 * Binds Tab1Fragment's fields and the three shortcut buttons. qib_search gets no listener here
 * because initViews attaches one directly.
 */
public class Tab1Fragment_ViewBinding implements Unbinder {
    /**
     * Each required lookup throws IllegalStateException naming the quoted field or method when the
     * id is missing or the view has another type.
     */
    @UiThread
    public Tab1Fragment_ViewBinding(final Tab1Fragment target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
        // Debounced: a click that arrives before the main thread runs the re-enable post from the
        // previous click is dropped.
        Utils.findRequiredView(source, R.id.qib1, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        Utils.findRequiredView(source, R.id.qib2, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        Utils.findRequiredView(source, R.id.qib3, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Leaves the fields and listeners in place; nothing is released.
     */
    public void unbind() {
    }
}
