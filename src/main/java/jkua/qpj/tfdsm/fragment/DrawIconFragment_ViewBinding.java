/*
 * Binds DrawIconFragment's grid, feed container, top bar and banner by id. There are no click
 * bindings here: the grid and banner get their listeners in DrawIconFragment.initViews. Each
 * lookup throws when the id is missing from the layout.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import karhijgl.com.lqssn.R;

public class DrawIconFragment_ViewBinding implements Unbinder {
    @UiThread
    public DrawIconFragment_ViewBinding(DrawIconFragment drawIconFragment, View view) {
        drawIconFragment.rvFun = Utils.findRequiredViewAsType(view, R.id.rv_fun, "field 'rvFun'", RecyclerView.class);
        drawIconFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        drawIconFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        drawIconFragment.ivBanner = Utils.findRequiredViewAsType(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    }

    /**
     * Releases nothing; the bound fields stay set.
     */
    @Override
    public void unbind() {
    }
}
