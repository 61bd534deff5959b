/*
 * Wires an ImageFragment to its inflated layout. Seven views are looked up by id and stored in the
 * fragment's fields. Six buttons get click listeners that all forward to the fragment's single
 * onClick(View). The constructor does all the work at once, on the UI thread, and the source
 * view's tree must hold every id used here.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import karhijgl.com.lqssn.R;

public class ImageFragment_ViewBinding implements Unbinder {
    /**
     * Each findRequiredViewAsType call throws IllegalStateException naming the quoted field, both
     * when the id is missing and when the view has another type. A layout change that drops or
     * retypes one of these views therefore fails at bind time rather than later.
     */
    @UiThread
    public ImageFragment_ViewBinding(final ImageFragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rvHor = Utils.findRequiredViewAsType(source, R.id.rv_hor, "field 'rvHor'", RecyclerView.class);
        target.rvHor2 = Utils.findRequiredViewAsType(source, R.id.rv_hor2, "field 'rvHor2'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.rvHor3 = Utils.findRequiredViewAsType(source, R.id.rv_hor3, "field 'rvHor3'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
        // All six buttons share one handler, so the fragment must tell them apart by v.getId().
        // The debouncing listener drops a click that arrives before the main thread has run the
        // re-enable post from the previous click.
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
        Utils.findRequiredView(source, R.id.qib_more, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        Utils.findRequiredView(source, R.id.qib_more2, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        Utils.findRequiredView(source, R.id.qib_more3, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Nothing is cleared here: the fragment keeps its view fields, and the listeners stay attached
     * after unbind.
     */
    public void unbind() {
    }
}
