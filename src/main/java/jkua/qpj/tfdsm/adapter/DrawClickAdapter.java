/*
 * Binds DrawIconModel entries into item_draw_click rows, loading each entry's image with Glide and
 * showing its title, for a list built from a supplied data list.
 */
package jkua.qpj.tfdsm.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jkua.qpj.tfdsm.entity.DrawIconModel;

import karhijgl.com.lqssn.R;

public class DrawClickAdapter extends BaseQuickAdapter<DrawIconModel, BaseViewHolder> {
    public DrawClickAdapter(List<DrawIconModel> data) {
        super(R.layout.item_draw_click, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DrawIconModel item) {

        // findView is used to get the image view, and the launcher icon appears until item.image
        // has loaded.
        Glide.with(getContext()).load(item.image).placeholder(R.mipmap.ic_launcher).into((ImageView) viewHolder.findView(R.id.img));
        viewHolder.setText(R.id.title, item.title);
    }
}
