/*
 * Shows a category grid and a list of articles for the chosen category, plus a keyword search and
 * three shortcut buttons. Articles load on a worker thread from ArticleRepository and reach the
 * list adapter on the UI thread. Every navigation waits behind an ad. A click stores its target in
 * selectedModel, pendingAction or keyword and calls showAd. onAdClosed later runs runPendingAction
 * to open it.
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
import jkua.qpj.tfdsm.adapter.Article2Adapter;
import jkua.qpj.tfdsm.adapter.CheckAdapter;
import jkua.qpj.tfdsm.entity.CheckTypeModel;
import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class Tab1Fragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton  qibSearch;

    private CheckAdapter checkAdapter;

    private Article2Adapter articleAdapter;

    /**
     * This is the category used by the first load in initViews, before any grid click.
     */
    private String checkType = "穿越";


    private int pendingAction = -1; // 待执行操作：被点击按钮的 id，5 为搜索
    private DataModel selectedModel; // 被点击的文章
    private String keyword;

    /**
     * Each load replaces this list rather than filling it: the worker assigns the repository's
     * list, and the UI thread hands that same reference to the adapter.
     */
    private List<DataModel> articleList = new ArrayList<>();

    /**
     * 使用 ArticleRepository 加载文章列表
     */
    private void loadArticles() {
        articleList = ArticleRepository.getArticles(checkType);
        // This runs on the worker thread, so the adapter update is posted to the UI thread instead
        // of called here.
        hostActivity.runOnUiThread(() -> updateArticleList());
    }

    private void loadArticlesAsync() {
        // A new pool is made for each load and shut down right after submit. Shutdown lets the one
        // queued task finish and then lets the threads end.
        ExecutorService executor = Executors.newFixedThreadPool(3);
        executor.submit(() -> {
            loadArticles();
        });
        executor.shutdown();
    }

    /**
     * 更新文章列表数据
     */
    private void updateArticleList() {
        articleAdapter.setList(articleList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        qibSearch.setOnClickListener(view -> onSearchClick(view));

        // Five columns, so category i sits in row i / 5. For example, position 6 is in row 1,
        // column 1.
        checkList.setLayoutManager(new GridLayoutManager(mContext,5));
        checkAdapter = new CheckAdapter(CheckTypeModel.getComicType());
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position)-> onCheckItemClick(adapter, view, position));

        // 文章列表
        rv.setLayoutManager(new LinearLayoutManager(hostActivity));
        articleAdapter = new Article2Adapter();
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position)-> onArticleItemClick(adapter, view, position));
        loadArticlesAsync();
    }

    @Override
    protected void onAdClosed() {
        // Posting to rv runs the navigation on a later turn of the UI thread, not inside the ad's
        // close callback.
        rv.post(() -> {
            runPendingAction();
        });
    }

    private void runPendingAction() {
        // An article click takes priority: while selectedModel is set, pendingAction is not looked
        // at.
        if (selectedModel != null) {
            DetailSelfActivity.start(mContext, selectedModel, 1);
        } else if (pendingAction != -1) {
            switch (pendingAction) {
                case R.id.qib1:
                    SearchActivity.start(mContext, "热门", 0);
                    break;
                case R.id.qib2:
                    SearchActivity.start(mContext, "分类", 1);
                    break;
                case R.id.qib3:
                    SearchActivity.start(mContext, "收藏", 2);
                    break;
                case 0:
                    SearchActivity.start(mContext, "更多", 0);
                    break;
                // A search stores 5, which matches none of the resource-id cases above, so it
                // lands here. For example, typing abc opens SearchActivity with abc and 100.
                default:
                    SearchActivity.start(mContext, keyword, 100);
                    break;
            }
        }
        selectedModel = null;
    }



    /////////////////////// 事件响应 //////////////////////
    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3})
    public void onClick(View view) {
        pendingAction = view.getId();
        showAd();

    }

    /**
     * 按输入的关键词搜索
     */
    private void onSearchClick(View view) {
        keyword = search.getText().toString();
        // 隐藏键盘
        QMUIKeyboardHelper.hideKeyboard(search);
        // The keyword is not trimmed, so spaces alone still start a search; the keyboard is hidden
        // in both cases.
        if (TextUtils.isEmpty(keyword)) {
            showToast("未输入关键词");
        } else {
            pendingAction = 5;
            showAd();
        }
    }

    private void onCheckItemClick(BaseQuickAdapter adapter,View view, int position){
        checkAdapter.selectPosition(position);
        // The grid item's type becomes the new category and starts a fresh load; the old list
        // stays on screen until the new one arrives.
        checkType = checkAdapter.getItem(position).type;
        loadArticlesAsync();
    }

    private void onArticleItemClick(BaseQuickAdapter adapter, View view, int position){
        selectedModel = articleAdapter.getItem(position);
        showAd();
    }
}
