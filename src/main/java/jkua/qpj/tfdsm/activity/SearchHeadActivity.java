/*
 * Shows images in a three-column grid, either a search on the title or, in default mode, the first
 * 39 of all images. start stores the title and an int under "type", and initData reads it back
 * into flag, sets up the grid and starts loadData on a background executor. loadData queries the
 * repository, posts the title, then posts the list to the adapter on the UI thread. Tapping a cell
 * opens a full-screen preview of that item's content.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jkua.qpj.tfdsm.data.ArticleRepository;
import jkua.qpj.tfdsm.ad.AdActivity;
import jkua.qpj.tfdsm.adapter.MemeAdapter;
import jkua.qpj.tfdsm.decoration.GridSpaceItemDecoration;
import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class SearchHeadActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private String title;
    private MemeAdapter memeAdapter;
    private List<DataModel> results = new ArrayList<>();
    private int flag;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataModel item = memeAdapter.getItem(position);
        // item.content is handed to the previewer as the image source.
        ImagePreview.getInstance().setContext(activity).setImage(item.content)
                .M(true).N(true).start();
    }


    private void showResults() {
        memeAdapter.setList(results);
    }

    private void loadData() {
        // With flag 0 the first 39 entries of getAllImages are shown, and subList needs at least
        // 39 of them; any other value, including -1 when the extra is missing, searches by title.
        List<DataModel> results = flag != 0 ?
                ArticleRepository.searchImages(title) : ArticleRepository.getAllImages().subList(0, 39);
        // The bar follows the same rule: the fixed suffix is added only in search mode.
        runOnUiThread(() -> topBar.setTitle(flag != 0 ? title + "搜索结果" : title));
        this.results = results;
        // Posted after results is assigned, so the UI thread hands the new list to the adapter.
        activity.runOnUiThread(() -> showResults());
    }

    private void loadInBackground() {
        // One task is submitted and shutdown follows at once, so the pool ends after loadData
        // returns.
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
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        // Horizontal and vertical gaps of 13dp and 8dp; the column count 3 matches the
        // GridLayoutManager span.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 13), QMUIDisplayHelper.dp2px(activity, 8)));
        title = getIntent().getStringExtra("title");
        getIntent().getStringExtra("type");
        // The int is read under "type", the same key start writes.
        flag = getIntent().getIntExtra("type", -1);


        memeAdapter = new MemeAdapter();

        rv.setAdapter(memeAdapter);
        memeAdapter.setOnItemClickListener(this::onItemClick);
        loadInBackground();
    }


    public static void start(Context context, String name, int type) {
        Intent starter = new Intent(context, SearchHeadActivity.class);
        starter.putExtra("title", name);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
