/*
 * Binds DataModel items into the item_article_hor row layout, showing the image, title, directors
 * line and des text of each item.
 */
package jkua.qpj.tfdsm.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class ArticleHorAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleHorAdapter() {
        super(R.layout.item_article_hor);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // While the image loads, the launcher icon is shown in its place.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.actor, item.directors);
        helper.setText(R.id.des, item.des);
    }
}
