/*
 * Binds ComicFragment's views into its package-visible fields by resource id and routes clicks on
 * qib1, qib2 and qib3 to its onClick. Each lookup is required: ButterKnife's Utils throws when the
 * id is missing from the layout, and the quoted field or method name appears in the error. The
 * search button and both lists get their listeners in ComicFragment.initViews, not here.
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

public class ComicFragment_ViewBinding implements Unbinder {
    @UiThread
    public ComicFragment_ViewBinding(final ComicFragment comicFragment, View view) {
        comicFragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        comicFragment.checkList = Utils.findRequiredViewAsType(view, R.id.checkList, "field 'checkList'", RecyclerView.class);
        comicFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        comicFragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        comicFragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
        // DebouncingOnClickListener drops a further click that arrives before it re-enables itself
        // on the main thread, so a quick double tap reaches onClick once.
        Utils.findRequiredView(view, R.id.qib1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicFragment.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicFragment.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comicFragment.onClick(view);
            }
        });
    }

    /**
     * Releases nothing: the bound fields stay set and the click listeners stay attached after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
