/*
 * Wallpaper category page. A four-column grid of chips is built from TYPES, and a three-column
 * grid shows images from ArticleRepository.searchImages. The first type's images show at start.
 * Tapping a chip selects it and replaces the image list with the wallpapers that match that chip's
 * text.
 */
package jkua.qpj.tfdsm.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import jkua.qpj.tfdsm.ad.AdActivity;
import jkua.qpj.tfdsm.adapter.CheckAdapter;
import jkua.qpj.tfdsm.adapter.ImageAdapter;
import jkua.qpj.tfdsm.data.ArticleRepository;
import jkua.qpj.tfdsm.entity.CheckTypeModel;

import karhijgl.com.lqssn.R;

/**
 * Wallpaper types: a chip per type, and the images of the chosen one.
 */
public class ImageTypeActivity extends AdActivity {
    /**
     * A chip's position indexes this array directly, so chip i always searches TYPES[i]. Each
     * string is both the chip's label and the search keyword.
     */
    private static final String[] TYPES = {"海贼王", "火影", "明星", "动漫", "小新", "风景", "头像", "萌宠"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_type;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("壁纸分类");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        List<CheckTypeModel> types = new ArrayList<>();
        for (String type : TYPES) {
            types.add(new CheckTypeModel(type, type));
        }
        CheckAdapter typeAdapter = new CheckAdapter(types);
        RecyclerView checkList = findViewById(R.id.checkList);
        checkList.setLayoutManager(new GridLayoutManager(this, 4));
        checkList.setAdapter(typeAdapter);

        ImageAdapter imageAdapter = new ImageAdapter();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(imageAdapter);
        // The first type is loaded here without calling selectPosition.
        imageAdapter.setList(ArticleRepository.searchImages(TYPES[0]));
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeAdapter.selectPosition(position);
            // searchImages matches any title that contains the keyword anywhere, so a wallpaper
            // can appear under more than one chip.
            imageAdapter.setList(ArticleRepository.searchImages(TYPES[position]));
        });
    }
}
