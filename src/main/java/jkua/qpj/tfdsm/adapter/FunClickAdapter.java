/*
 * Shows CheckTypeModel entries as rows of an icon taken from a local resource id and a title,
 * built from a supplied data list.
 */
package jkua.qpj.tfdsm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jkua.qpj.tfdsm.entity.CheckTypeModel;

import karhijgl.com.lqssn.R;

public class FunClickAdapter extends BaseQuickAdapter<CheckTypeModel, BaseViewHolder>{
    public FunClickAdapter(List<CheckTypeModel> data) {
        super(R.layout.item_function_click, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckTypeModel item) {
        // Here item.icon is a drawable resource id set directly, so no Glide loading or
        // placeholder is involved.
        helper.setImageResource(R.id.img, item.icon);
        helper.setText(R.id.title, item.title);
    }
}
