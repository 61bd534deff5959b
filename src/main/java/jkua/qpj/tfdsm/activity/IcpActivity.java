/*
 * Static page that shows the activity_icp layout under a titled top bar, whose back button
 * finishes the activity.
 */
package jkua.qpj.tfdsm.activity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jkua.qpj.tfdsm.ad.AdActivity;

import karhijgl.com.lqssn.R;

/**
 * The ICP filing page.
 */
public class IcpActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("备案信息");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}
