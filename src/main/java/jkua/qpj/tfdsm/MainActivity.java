/*
 * Main screen on top of AdActivity. initData fills tab_bar with one equal-width TextView per title
 * and opens the first tab. A tapped tab becomes the only selected one, and its fragment replaces
 * the one in fragment_container. titles and fragments are parallel arrays: index i of one pairs
 * with index i of the other, so both must keep the same length and order.
 */
package jkua.qpj.tfdsm;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import jkua.qpj.tfdsm.ad.AdActivity;
import jkua.qpj.tfdsm.fragment.ComicFragment;
import jkua.qpj.tfdsm.fragment.DrawFragment;
import jkua.qpj.tfdsm.fragment.DrawIconFragment;
import jkua.qpj.tfdsm.fragment.ImageFragment;
import jkua.qpj.tfdsm.fragment.MineFragment;
import jkua.qpj.tfdsm.fragment.Tab1Fragment;
import jkua.qpj.tfdsm.fragment.ToolFragment;

import karhijgl.com.lqssn.R;

/**
 * The main screen: a bottom bar of labelled tabs, each showing its fragment.
 */
public class MainActivity extends AdActivity {
    private final String[] titles = {"首页", "漫画", "壁纸", "模板", "画板", "工具", "我的"};
    /**
     * The fragments are made once with the activity, so every tap on a tab shows the same instance
     * again instead of a new one.
     */
    private final Fragment[] fragments = {new Tab1Fragment(), new ComicFragment(), new ImageFragment(),
            new DrawIconFragment(), new DrawFragment(), new ToolFragment(), new MineFragment()};
    private LinearLayout tabBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        tabBar = findViewById(R.id.tab_bar);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            // selectTab calls setSelected, and that decides which colour of this state list the
            // tab's text uses.
            tab.setTextColor(ContextCompat.getColorStateList(this, R.color.check_text));
            // Copied into a local that is effectively final so the lambda can capture it.
            int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 splits the bar evenly, so each of the seven tabs gets a
            // seventh of it.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(0);
    }

    /**
     * Clears the selection on every tab but the one at index, then commits a replace of the
     * container's fragment. The commit runs asynchronously.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragments[index]).commit();
    }
}
