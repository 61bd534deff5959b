/*
 * Displays DataModel items as image-only rows in the item_image_hor layout, loading each item's
 * img with Glide.
 */
package jkua.qpj.tfdsm.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class ImageHorAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ImageHorAdapter() {
        super(R.layout.item_image_hor);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // Only the image is bound, with the launcher icon shown until loading finishes.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
    }
}
