/*
 * Shows a wallpaper screen with three horizontal image rows, shortcut buttons, a type button in
 * the top bar and a search box, under a feed ad. loadRemote fetches the three rows on a worker
 * thread and hands them to refreshAll on the UI thread. Taps store either an image in selected or
 * a target in clickedId and call showAd. onAdClosed posts openSelected, which previews the image
 * or starts the matching screen and then clears both fields.
 */
package jkua.qpj.tfdsm.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jkua.qpj.tfdsm.data.ArticleRepository;
import jkua.qpj.tfdsm.activity.ImageTypeActivity;
import jkua.qpj.tfdsm.activity.SearchHeadActivity;
import jkua.qpj.tfdsm.activity.SearchImageActivity;
import jkua.qpj.tfdsm.ad.AdFragment;
import jkua.qpj.tfdsm.adapter.ImageHorAdapter;
import jkua.qpj.tfdsm.adapter.MemeAdapter;
import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class ImageFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.rv_hor)
    RecyclerView rvHor;
    @BindView(R.id.rv_hor2)
    RecyclerView rvHor2;
    @BindView(R.id.rv_hor3)
    RecyclerView rvHor3;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private ImageHorAdapter horAdapter2, horAdapter3;
    private MemeAdapter memeAdapter;
    private String keyword;
    /**
     * Null means no pending image; set by a tap on any of the three rows.
     */
    private DataModel selected;

    /**
     * -1 means no pending button; otherwise a view id, 10 for the type button or 5 for a search.
     */
    private int clickedId = -1;
    private List<String> types = new ArrayList<>();

    private void loadRemote() {
        // subList(41, 80) keeps entries 41 to 79, that is 39 images, and needs the repository to
        // return at least 80, otherwise subList throws IndexOutOfBoundsException.
        final List<DataModel> models1 = ArticleRepository.getAllImages().subList(41, 80);
        // Takes the first 10 search results, so each search must return at least 10 entries.
        final List<DataModel> models2 = ArticleRepository.searchImages("海贼王").subList(0, 10);
        final List<DataModel> models3 = ArticleRepository.searchImages("火影").subList(0, 10);

        // The three lists are final locals, so the lambda captures them and they reach refreshAll
        // on the UI thread.
        hostActivity.runOnUiThread(() -> refreshAll(models1, models2, models3));
    }

    private void loadAsync() {
        // A new pool per call, shut down right after the submit; the submitted task still runs to
        // the end and then the thread is let go.
        ExecutorService executorService = Executors.newFixedThreadPool(3);
        executorService.submit(this::loadRemote);
        executorService.shutdown();
    }

    private void refreshAll(List<DataModel> models1, List<DataModel> models2, List<DataModel> models3) {
        // Each adapter's contents are replaced, not appended; row one uses MemeAdapter and rows
        // two and three use ImageHorAdapter.
        memeAdapter.setList(models1);
        horAdapter2.setList(models2);
        horAdapter3.setList(models3);
    }

    // Runs after the ad: previews the picked image or opens the entry that was clicked
    private void openSelected() {
        // The image is checked first, so a pending image wins over a pending button; both are
        // cleared afterwards.
        if (selected != null) {
            // The item's content string is passed to the previewer as the single image to show.
            ImagePreview.getInstance().setContext(hostActivity).setImage(selected.content)
                    .M(true).N(true).start();
        } else if (clickedId != -1) {
            switch (clickedId) {
                case R.id.qib1:
                    SearchHeadActivity.start(mContext, "头像专区", 0);
                    break;
                case R.id.qib2:
                    SearchImageActivity.startWithType(mContext, "人气分享", "明星", 0);
                    break;
                case R.id.qib3:
                    SearchImageActivity.startWithType(mContext, "漫画壁纸", "动漫", 0);
                    break;
                // Set by onTypeClick and opens the image type list.
                case 10:
                    openActivity(ImageTypeActivity.class);
                    break;
                case R.id.qib_more:
                    SearchImageActivity.startWithType(mContext, "更多", "小新", 0);
                    break;
                case R.id.qib_more3:
                    SearchImageActivity.startWithType(mContext, "更多", "海贼王", 0);
                    break;
                case R.id.qib_more2:
                    SearchImageActivity.startWithType(mContext, "更多", "火影", 0);
                    break;
                // Search stores 5 in clickedId, which reaches this branch and opens image search
                // with the typed keyword and mode 100.
                default:
                    SearchImageActivity.start(mContext, keyword, 100);
                    break;
            }
        }
        // Cleared so a later ready callback does not preview the same image or open the same entry
        // again.
        selected = null;
        clickedId = -1;
    }

    // 10 marks the type button in the top bar
    private void onTypeClick(View v) {
        clickedId = 10;
        showAd();
    }

    private void onSearchClick(View v) {
        keyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        // TextUtils.isEmpty is true for null or zero length; a keyword of only spaces is accepted
        // and searched.
        if (TextUtils.isEmpty(keyword)) {
            showToast("未输入关键词");
        } else {
            clickedId = 5;
            showAd();
        }
    }

    private void onRow1ItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        // Row one reads from memeAdapter; rows two and three read from their own ImageHorAdapter,
        // so each handler must use the adapter of the row that was tapped.
        selected = memeAdapter.getItem(position);
        showAd();
    }

    private void onRow2ItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        selected = horAdapter2.getItem(position);
        showAd();
    }

    private void onRow3ItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        selected = horAdapter3.getItem(position);
        showAd();
    }

    /**
     * Stores the tapped view id; openSelected maps qib1 to the avatar screen and each other id to
     * an image search with a fixed title and type.
     */
    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib_more, R.id.qib_more2, R.id.qib_more3})
    public void onClick(View v) {
        clickedId = v.getId();
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        topBar.setTitle("壁纸大全");
        // Adds the type button to the right of the top bar; its click goes to onTypeClick.
        topBar.addRightImageButton(R.mipmap.home_menu_type, R.id.top_bar_right_image)
                .setOnClickListener(this::onTypeClick);
        qibSearch.setOnClickListener(this::onSearchClick);

        // All three rows scroll horizontally, in normal order rather than reversed.
        rvHor.setLayoutManager(new LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false));
        memeAdapter = new MemeAdapter();
        rvHor.setAdapter(memeAdapter);
        memeAdapter.setOnItemClickListener((quickAdapter, v, p) -> onRow1ItemClick(quickAdapter, v, p));

        rvHor2.setLayoutManager(new LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false));
        horAdapter2 = new ImageHorAdapter();
        rvHor2.setAdapter(horAdapter2);
        horAdapter2.setOnItemClickListener((quickAdapter, v, p) -> onRow2ItemClick(quickAdapter, v, p));
        rvHor3.setLayoutManager(new LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false));
        horAdapter3 = new ImageHorAdapter();
        rvHor3.setAdapter(horAdapter3);
        horAdapter3.setOnItemClickListener((quickAdapter, v, p) -> onRow3ItemClick(quickAdapter, v, p));
        // Starts the first fetch of all three rows once the adapters exist for refreshAll to fill.
        loadAsync();
    }

    @Override
    protected void onAdClosed() {
        // post defers openSelected to a later pass of the main loop, after the ad's close callback
        // has returned.
        flFeed.post(this::openSelected);
    }
}
