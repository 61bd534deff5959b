/*
 * Shows a three-column grid of drawing icons and a banner under a feed ad. Tapping an icon stores
 * its DrawIconModel, and tapping the banner stores an icon picked at random; either then calls
 * showAd. When the ad closes, onAdClosed posts showSelectedIcon, which opens DrawActivity with the
 * stored icon's image and clears the choice.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jkua.qpj.tfdsm.util.RandomUtil;
import jkua.qpj.tfdsm.activity.draw.DrawActivity;
import jkua.qpj.tfdsm.ad.AdFragment;
import jkua.qpj.tfdsm.adapter.DrawClickAdapter;
import jkua.qpj.tfdsm.decoration.GridSpaceItemDecoration;
import jkua.qpj.tfdsm.entity.DrawIconModel;

import karhijgl.com.lqssn.R;

public class DrawIconFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.rv_fun)
    RecyclerView rvFun;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private DrawClickAdapter adapter;
    /**
     * Null means no pending icon; set by a tap and cleared after the ad.
     */
    private DrawIconModel selectedModel;

    private void showSelectedIcon() {
        if (selectedModel != null) {
            DrawActivity.Companion.start(mContext, selectedModel.image);
        }
        // Cleared even when nothing was pending, so each ad close opens at most the icon chosen
        // before it.
        selectedModel = null;
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        selectedModel = adapter.getItem(position);
        showAd();
    }

    // The banner opens a random icon
    private void onBannerClick(View v) {
        // The index comes from RandomUtil with bounds 0 and the list size; DrawIconModel.getData()
        // is called once for the bound and once for the lookup.
        selectedModel = DrawIconModel.getData().get(RandomUtil.nextInt(0, DrawIconModel.getData().size()));
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draw_icon;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        rvFun.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns, with spacings of 13 dp and 20 dp converted to pixels for the current
        // screen density.
        rvFun.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 13), QMUIDisplayHelper.dp2px(mContext, 20)));
        // The adapter takes the same icon data the banner draws from.
        adapter = new DrawClickAdapter(DrawIconModel.getData());
        rvFun.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, v, i) -> onItemClick(quickAdapter, v, i));

        ivBanner.setOnClickListener(this::onBannerClick);
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(this::showSelectedIcon);
    }
}
