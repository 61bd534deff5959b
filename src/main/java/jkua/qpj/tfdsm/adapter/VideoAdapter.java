/*
 * Binds VideoModel entries from a supplied list into item_video rows, showing a cover image, title
 * and author.
 */
package jkua.qpj.tfdsm.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jkua.qpj.tfdsm.entity.VideoModel;

import karhijgl.com.lqssn.R;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        // This adapter uses ic_empty as its placeholder instead of the launcher icon that the
        // other adapters use.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        // The des view shows the author rather than a description field.
        helper.setText(R.id.des, item.author);
    }
}
