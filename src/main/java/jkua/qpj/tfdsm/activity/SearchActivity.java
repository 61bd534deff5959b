/*
 * Shows a list of articles for either a preset category or a free-text search term, both passed in
 * through the launching Intent. start packs the title and flag, and initData reads them back, sets
 * up the list and hands loadData to a short-lived background executor. loadData picks the keyword
 * and the repository query from flag, stores the list in results, then posts the top bar title and
 * the adapter update to the UI thread. Tapping a row opens the detail screen for that item.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jkua.qpj.tfdsm.data.ArticleRepository;
import jkua.qpj.tfdsm.ad.AdActivity;
import jkua.qpj.tfdsm.adapter.SearchAdapter;
import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class SearchActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Text from the "title" extra; in search mode it is also the query keyword.
     */
    private String title;
    private SearchAdapter searchAdapter;
    /**
     * Replaced wholesale by loadData on the worker thread and read by showResults on the UI
     * thread.
     */
    private List<DataModel> results = new ArrayList<>();
    /**
     * Chooses the keyword and query; it is -1 when the extra is missing, which falls to the search
     * branch.
     */
    private int flag;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataModel item = searchAdapter.getItem(position);
        // The constant 1 is passed to DetailSelfActivity unchanged.
        DetailSelfActivity.start(mContext, item, 1);
    }


    private void showResults() {
        searchAdapter.setList(results);
    }

    private void loadData() {
        String keyword;
        // flags 0-2 open a preset category, any other value searches for the title
        switch (flag) {
            case 0:
                keyword = "万";
                runOnUiThread(() -> topBar.setTitle(title));
                break;
            case 1:
                keyword = "推理";
                runOnUiThread(() -> topBar.setTitle(title));
                break;
            case 2:
                keyword = "冒险";
                runOnUiThread(() -> topBar.setTitle(title));
                break;
            default:
                keyword = title;
                runOnUiThread(() -> topBar.setTitle(title + "搜索结果"));
                break;
        }
        // Only flag 0 uses queryArticles; flags 1 and 2 run searchArticles on their preset
        // keyword, and any other value, such as -1, runs searchArticles on the title.
        List<DataModel> results = flag != 0 ? ArticleRepository.searchArticles(keyword) : ArticleRepository.queryArticles(keyword);
        this.results = results;
        // Posted after the assignment above, so the UI-thread runnable sees the new list; the
        // adapter is only touched on the UI thread.
        activity.runOnUiThread(() -> showResults());
    }

    private void loadInBackground() {
        // Calling shutdown right after submit lets the one queued loadData run to the end and then
        // lets the pool's threads exit, so each call leaves no idle executor behind.
        ExecutorService executorService = Executors.newFixedThreadPool(3);
        executorService.submit(this::loadData);
        executorService.shutdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new LinearLayoutManager(activity));

        title = getIntent().getStringExtra("title");
        getIntent().getStringExtra("type");
        // The key must match the "flag" key written by start.
        flag = getIntent().getIntExtra("flag", -1);


        searchAdapter = new SearchAdapter();

        rv.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this::onItemClick);
        // The empty layout shows until loadData delivers results, and stays if the query returns
        // nothing.
        searchAdapter.setEmptyView(R.layout.empty_layout);
        loadInBackground();
    }


    public static void start(Context context, String name, int type) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("title", name);
        starter.putExtra("flag", type);
        context.startActivity(starter);
    }
}
