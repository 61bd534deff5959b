/*
 * Same three-column image search screen, but the keyword comes either from the title or from a
 * separate type string. start passes only a title and flag, while startWithType also adds a type
 * string, which flag 0 uses as the search keyword. loadData runs on a background executor and
 * posts the title and the results to the UI thread. Tapping a cell opens a full-screen preview of
 * its content.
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
import jkua.qpj.tfdsm.adapter.ImageSearchAdapter;
import jkua.qpj.tfdsm.decoration.GridSpaceItemDecoration;
import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class SearchImageActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * type is null when the screen is opened through start, since only startWithType writes it.
     */
    private String title, type;
    private ImageSearchAdapter imageAdapter;
    private List<DataModel> results = new ArrayList<>();
    private int flag;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The adapter position maps straight to the item whose content is previewed.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataModel item = imageAdapter.getItem(position);
        ImagePreview.getInstance().setContext(activity).setImage(item.content)
                .M(true).N(true).start();
    }


    private void showResults() {
        imageAdapter.setList(results);
    }

    private void loadData() {
        // For example, startWithType(ctx, name, key, 0) searches key and shows name as the title,
        // while flag 1 searches name and shows name plus the suffix.
        String keyword = flag != 0 ? title : type;
        List<DataModel> results = ArticleRepository.searchImages(keyword);
        runOnUiThread(() -> topBar.setTitle(flag != 0 ? title + "搜索结果" : title));
        this.results = results;
        // Posted after the assignment, so showResults on the UI thread reads the new list.
        activity.runOnUiThread(() -> showResults());
    }

    private void loadInBackground() {
        // shutdown after the single submit lets loadData finish and then frees the pool.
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
        // Gaps of 7dp both ways; the span of 3 matches the GridLayoutManager.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 7), QMUIDisplayHelper.dp2px(activity, 7)));
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        flag = getIntent().getIntExtra("flag", -1);


        imageAdapter = new ImageSearchAdapter();

        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this::onItemClick);
        loadInBackground();
    }


    public static void start(Context context, String name, int type) {
        Intent starter = new Intent(context, SearchImageActivity.class);
        starter.putExtra("title", name);
        starter.putExtra("flag", type);
        context.startActivity(starter);
    }


    /**
     * keyType is written under "type" and only becomes the keyword when the flag is 0.
     */
    public static void startWithType(Context context, String name, String keyType, int type) {
        Intent starter = new Intent(context, SearchImageActivity.class);
        starter.putExtra("title", name);
        starter.putExtra("type", keyType);
        starter.putExtra("flag", type);
        context.startActivity(starter);
    }
}
