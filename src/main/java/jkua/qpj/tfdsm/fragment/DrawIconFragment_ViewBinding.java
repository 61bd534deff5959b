package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import karhijgl.com.lqssn.R;

/**
 * Only binds fields; item and banner clicks are wired in initViews, so there is no click routing
 * here.
 */
public class DrawIconFragment_ViewBinding implements Unbinder {
    @UiThread
    public DrawIconFragment_ViewBinding(DrawIconFragment drawIconFragment, View view) {
        drawIconFragment.rvFun = c_2.c(view, R.id.rv_fun, "field 'rvFun'", RecyclerView.class);
        drawIconFragment.flFeed = c_2.c(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        drawIconFragment.topBar = c_2.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        drawIconFragment.ivBanner = c_2.c(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    }
}
