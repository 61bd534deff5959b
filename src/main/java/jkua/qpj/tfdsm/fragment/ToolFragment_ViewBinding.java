/*
 * Assigns ToolFragment's six view fields from the inflated layout, once, in the constructor.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import karhijgl.com.lqssn.R;

/**
 * Only fields are looked up here. initViews attaches the click listeners directly, so these clicks
 * skip Butter Knife's debounce.
 */
public class ToolFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
     * view has another type, so the layout must hold all six.
     */
    @UiThread
    public ToolFragment_ViewBinding(ToolFragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.qib1 = Utils.findRequiredViewAsType(source, R.id.qib1, "field 'qib1'", ImageView.class);
        target.qib2 = Utils.findRequiredViewAsType(source, R.id.qib2, "field 'qib2'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }

    /**
     * Nothing is cleared; the fields keep their views.
     */
    public void unbind() {
    }
}
