/*
 * Detail page for one DataModel passed as a Serializable extra. start puts the model and a type
 * int into the intent. initData reads the model back and fills the top bar title, the image, the
 * title text and the content text. Glide loads the image with the launcher icon as its
 * placeholder.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jkua.qpj.tfdsm.ad.AdActivity;
import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

/**
 * An article's detail: its image, title and text.
 */
public class DetailSelfActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_self;
    }

    @Override
    protected void initData() {
        // The page needs the data extra under this key. Opening it through start guarantees that
        // the extra is there.
        DataModel article = (DataModel) getIntent().getSerializableExtra("data");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(article.title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The image loads asynchronously, and the placeholder shows until it arrives.
        Glide.with(this).load(article.img).placeholder(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.img));
        ((TextView) findViewById(R.id.title)).setText(article.title);
        ((TextView) findViewById(R.id.content)).setText(article.content);
    }

    public static void start(Context context, DataModel data, int type) {
        Intent starter = new Intent(context, DetailSelfActivity.class);
        starter.putExtra("data", data);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
