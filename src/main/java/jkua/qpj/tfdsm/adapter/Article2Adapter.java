/*
 * Binds DataModel items into the item_article2 row layout, showing each item's image, title and
 * content text in a list.
 */
package jkua.qpj.tfdsm.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class Article2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Article2Adapter() {
        super(R.layout.item_article2);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // Glide shows the launcher icon while the image at item.img loads; content, not des, fills
        // the description view.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.content);
    }
}
