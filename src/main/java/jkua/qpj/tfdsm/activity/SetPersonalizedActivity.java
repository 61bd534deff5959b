/*
 * Settings screen with one switch for personalized ads. initData draws the icon from the stored
 * AdPrefs value, and each click reads that value, draws the opposite icon and stores the negation,
 * so the icon and the preference stay in step.
 */
package jkua.qpj.tfdsm.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jkua.qpj.tfdsm.ad.AdActivity;
import jkua.qpj.tfdsm.ad.AdPrefs;

import karhijgl.com.lqssn.R;

public class SetPersonalizedActivity extends AdActivity {

    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_personalized;
    }

    @Override
    protected void initData() {
        // setTitle returns the title view, which is then colored black.
        topBar.setTitle("设置").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.feed_black_back, R.id.top_bar_left_image).setOnClickListener(this::onBackClick);
        // The open icon means personalized ads are on, the close icon that they are off.
        qibPersonalizedAd.setImageResource(AdPrefs.isPersonalized() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
    }

    @OnClick({R.id.qib_personalized_ad})
    public void viewClick(View view) {
        if (view.getId() == R.id.qib_personalized_ad) {
            //用户个性化广告开关
            boolean personalized = AdPrefs.isPersonalized();
            // The icon comes from the old value: if it was true the close icon is shown and false
            // is stored.
            qibPersonalizedAd.setImageResource(personalized ? R.mipmap.icon_set_notice_close : R.mipmap.icon_set_notice_open);
            AdPrefs.setPersonalized(!personalized);
        }
    }
}
