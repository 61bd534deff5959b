/*
 * Displays DataModel items as image-only search results in the item_search_image layout, loading
 * each item's img with Glide.
 */
package jkua.qpj.tfdsm.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class ImageSearchAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ImageSearchAdapter() {
        super(R.layout.item_search_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // Text fields of DataModel are ignored here, and the launcher icon stands in until the
        // image arrives.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
    }
}
