/*
 * Shows a two-column grid of videos read from a bundled JSON file, sliced by the int "type" extra
 * into one of four titled ranges. initData loads the list, sets the title and slice, and wires
 * clicks. A tap stores the item in currentVideo and opens SimplePlayer with its title and url.
 */
package jkua.qpj.tfdsm.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import jkua.qpj.tfdsm.ad.AdActivity;
import jkua.qpj.tfdsm.adapter.VideoAdapter;
import jkua.qpj.tfdsm.decoration.GridSpaceItemDecoration;
import jkua.qpj.tfdsm.entity.VideoModel;

import karhijgl.com.lqssn.R;

public class VideoActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private List<VideoModel> videos = new ArrayList<>();
    private VideoAdapter adapter;
    private VideoModel currentVideo;


    private void onBackClick(View view) {
        finish();
    }


    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        currentVideo = adapter.getItem(position);
        // The url goes to SimplePlayer as its rawId source.
        SimplePlayer.start(activity, currentVideo.title,
                currentVideo.url);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 15), QMUIDisplayHelper.dp2px(activity, 5)));
        // The relative path is read through VideoModel.getVideo with the activity context.
        videos = VideoModel.getVideo(mContext, "json/绘画工具技巧视频.json");
        adapter = new VideoAdapter(null);
        rv.setAdapter(adapter);
        // A missing extra means 0; any value outside 0 to 3 leaves the title unset and the list
        // empty.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                topBar.setTitle("工具技巧视频");
                // Type 0 shows indices 0 to 79, which covers the ranges of types 1 and 2 and part
                // of type 3; subList needs at least 80 entries.
                adapter.setList(videos.subList(0, 80));
                break;
            case 1:
                topBar.setTitle("热门课程");
                adapter.setList(videos.subList(20, 40));
                break;
            case 2:
                topBar.setTitle("最新课程");
                adapter.setList(videos.subList(40, 60));
                break;
            case 3:
                topBar.setTitle("基本课程");
                // Type 3 runs from index 60 to the end, so with 95 videos it shows 35.
                adapter.setList(videos.subList(60, videos.size()));
                break;
        }


        adapter.setOnItemClickListener(this::onItemClick);
    }
}
