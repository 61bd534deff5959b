package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import karhijgl.com.lqssn.R;

/**
 * Binds the layout's views to ComicFragment fields and routes taps on qib1, qib2 and qib3 to
 * onClick.
 */
public class ComicFragment_ViewBinding implements Unbinder {
    @UiThread
    public ComicFragment_ViewBinding(final ComicFragment comicFragment, View view) {
        comicFragment.rv = c_2.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
        comicFragment.checkList = c_2.c(view, R.id.checkList, "field 'checkList'", RecyclerView.class);
        comicFragment.flFeed = c_2.c(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        comicFragment.search = c_2.c(view, R.id.search, "field 'search'", EditText.class);
        comicFragment.qibSearch = c_2.c(view, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
        // All three buttons share onClick; the view id passed in picks the destination in
        // openSelected. The search button is wired separately in initViews.
        c_2.b(view, R.id.qib1, "method 'onClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                comicFragment.onClick(view);
            }
        });
        c_2.b(view, R.id.qib2, "method 'onClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                comicFragment.onClick(view);
            }
        });
        c_2.b(view, R.id.qib3, "method 'onClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                comicFragment.onClick(view);
            }
        });
    }
}
