/*
 * Offers three actions, each shown behind an ad: open the drawing screen with a randomly picked
 * icon, open the memo calendar, or search for a typed keyword. A click stores its choice in
 * selectedIcon or pendingAction and calls showAd. onAdClosed posts runPendingAction, which opens
 * the choice and clears both fields, so each ad close acts at most once.
 */
package jkua.qpj.tfdsm.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jkua.qpj.tfdsm.util.RandomUtil;
import jkua.qpj.tfdsm.activity.MemoCalenderActivity;
import jkua.qpj.tfdsm.activity.SearchActivity;
import jkua.qpj.tfdsm.activity.draw.DrawActivity;
import jkua.qpj.tfdsm.ad.AdFragment;
import jkua.qpj.tfdsm.entity.DrawIconModel;

import karhijgl.com.lqssn.R;

public class ToolFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib1)
    ImageView qib1;
    @BindView(R.id.qib2)
    ImageView qib2;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;

    private DrawIconModel selectedIcon;
    private String keyword;
    private int pendingAction = -1; // 1:搜索,2:备忘录

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        qib1.setOnClickListener(view -> onRandomIconClick(view));
        qib2.setOnClickListener(view -> onMemoClick(view));
        qibSearch.setOnClickListener(view -> onSearchClick(view));
    }

    @Override
    protected void onAdClosed() {
        // flFeed.post runs the navigation on a later turn of the UI thread, after the ad's close
        // callback returns.
        flFeed.post(() -> {
            runPendingAction();
        });
    }

    private void runPendingAction() {
        // A chosen icon wins over any pendingAction; a code other than 1 or 2 opens nothing.
        if (selectedIcon != null) {
            // 已随机选中图标
            DrawActivity.Companion.start(mContext, selectedIcon.image);
        } else if (pendingAction != -1) {
            switch (pendingAction) {
                case 1: SearchActivity.start(mContext, keyword, 100); // 搜索
                    break;
                case 2:
                    startActivity(new Intent(mContext, MemoCalenderActivity.class));
                    break;
            }
        }
        pendingAction = -1;
        selectedIcon = null;
    }

    /**
     * 点击按钮随机选取图标
     */
    private void onRandomIconClick(View view) {
        // The icon is chosen at click time, before the ad, and only its image is passed on to
        // DrawActivity later.
        int randomIndex = RandomUtil.nextInt(0, DrawIconModel.getData().size());
        selectedIcon = DrawIconModel.getData().get(randomIndex);
        showAd();
    }

    private void onMemoClick(View view) {
        pendingAction = 2; // 备忘录
        showAd();
    }

    private void onSearchClick(View view) {
        keyword = search.getText().toString();
        // 隐藏键盘
        QMUIKeyboardHelper.hideKeyboard(search);
        // Spaces alone count as a keyword, because TextUtils.isEmpty checks only for null and zero
        // length.
        if (TextUtils.isEmpty(keyword)) {
            showToast("未输入关键词");
        } else {
            pendingAction = 1;
            showAd();
        }


    }
}
