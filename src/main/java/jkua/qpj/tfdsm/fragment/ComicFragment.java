/*
 * Shows a five-column grid of comic categories above an article list, plus three shortcut buttons
 * and a search box. Articles for the current checkType are fetched on a worker thread and handed
 * back to the UI thread through hostActivity.runOnUiThread, where refreshArticles puts them into
 * the adapter. Picking a category updates checkType and repeats that load. Every other tap goes
 * through the ad flow inherited from AdFragment before an activity opens.
 */
package jkua.qpj.tfdsm.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jkua.qpj.tfdsm.data.ArticleRepository;
import jkua.qpj.tfdsm.activity.DetailSelfActivity;
import jkua.qpj.tfdsm.activity.SearchActivity;
import jkua.qpj.tfdsm.ad.AdFragment;
import jkua.qpj.tfdsm.adapter.ArticleAdapter;
import jkua.qpj.tfdsm.adapter.CheckAdapter;
import jkua.qpj.tfdsm.entity.CheckTypeModel;
import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

/**
 * Every tap only records a choice in selectedItem or clickedId and calls showAd(); openSelected
 * acts on that choice once onAdClosed fires.
 */
public class ComicFragment extends AdFragment {
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search)
    EditText search;
    private ArticleAdapter articleAdapter;
    private CheckAdapter checkAdapter;
    private String keyword;
    private DataModel selectedItem;
    /**
     * Category used by the first load in initViews, until a grid item replaces it.
     */
    private String checkType = "穿越";

    /**
     * -1 means no pending button choice; otherwise it holds a clicked view id, or 5 for a search.
     */
    private int clickedId = -1;
    /**
     * Replaced as a whole on the worker thread by loadData, then read on the UI thread by
     * refreshArticles.
     */
    private List<DataModel> items = new ArrayList<>();

    private void loadData() {
        // Runs on the executor thread, so the repository call stays off the UI thread; only the
        // adapter update is sent back to it.
        items = ArticleRepository.getArticles(checkType);
        hostActivity.runOnUiThread(() -> refreshArticles());
    }

    private void loadDataAsync() {
        // A new pool is created for each load and shut down right after the submit; shutdown lets
        // the submitted task finish and then lets the pool's thread end.
        ExecutorService executor = Executors.newFixedThreadPool(3);
        executor.submit(this::loadData);
        executor.shutdown();
    }

    // Runs after the ad: opens the picked article or the entry that was clicked
    private void openSelected() {
        // The article is checked first, so if both an article and a button choice are pending,
        // only the article opens; both are cleared afterwards.
        if (selectedItem != null) {
            DetailSelfActivity.start(mContext, selectedItem, 1);
        } else if (clickedId != -1) {
            switch (clickedId) {
                case R.id.qib1:
                    SearchActivity.start(mContext, "排行", 0);
                    break;
                case R.id.qib2:
                    SearchActivity.start(mContext, "热门分类", 1);
                    break;
                case R.id.qib3:
                    SearchActivity.start(mContext, "收藏", 2);
                    break;
                case 0:
                    SearchActivity.start(mContext, "更多", 0);
                    break;
                // Search stores 5 in clickedId, which reaches this branch and opens the search
                // screen with the typed keyword and mode 100.
                default:
                    SearchActivity.start(mContext, keyword, 100);
                    break;
            }
        }
        // Cleared so a later ready callback does not reopen the same article or entry.
        selectedItem = null;
        clickedId = -1;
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

    private void onCheckItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        // Highlights the tapped category before the reload; the new type is read into checkType
        // first, because loadData fetches by that field.
        checkAdapter.selectPosition(position);
        checkType = checkAdapter.getItem(position).type;
        loadDataAsync();
    }

    private void onArticleItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        selectedItem = articleAdapter.getItem(position);
        showAd();
    }

    private void refreshArticles() {
        articleAdapter.setList(items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comic;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        qibSearch.setOnClickListener(this::onSearchClick);

        // Five categories per row.
        checkList.setLayoutManager(new GridLayoutManager(mContext, 5));
        checkAdapter = new CheckAdapter(CheckTypeModel.getComicType());
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((quickAdapter, v, p) -> onCheckItemClick(quickAdapter, v, p));

        rv.setLayoutManager(new LinearLayoutManager(hostActivity));
        articleAdapter = new ArticleAdapter();
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((quickAdapter, v, p) -> onArticleItemClick(quickAdapter, v, p));
        // First load of the articles for the initial checkType.
        loadDataAsync();
    }

    @Override
    protected void onAdClosed() {
        // post defers openSelected to a later pass of the main loop, so the activity starts after
        // the ad's close callback has returned.
        rv.post(this::openSelected);
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3})
    public void onClick(View v) {
        // Stores the view id (qib1, qib2 or qib3), which openSelected maps to the ranking,
        // category or favourites screen.
        clickedId = v.getId();
        showAd();
    }
}
