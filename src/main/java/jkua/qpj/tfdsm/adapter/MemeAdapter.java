/*
 * Displays DataModel items as image-only rows in the item_meme layout, loading each item's img
 * through Glide with a placeholder.
 */
package jkua.qpj.tfdsm.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class MemeAdapter  extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public MemeAdapter() {
        super(R.layout.item_meme);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // Only item.img is used, and the launcher icon is shown until the picture has loaded.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
    }
}
