/*
 * Binds SearchHeadActivity's RecyclerView and top bar by id. findRequiredViewAsType throws if
 * either view is absent from the layout or has another type. unbind is empty, so the fields stay
 * set.
 */
package jkua.qpj.tfdsm.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import karhijgl.com.lqssn.R;

public class SearchHeadActivity_ViewBinding implements Unbinder {
    @UiThread
    public SearchHeadActivity_ViewBinding(SearchHeadActivity target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
