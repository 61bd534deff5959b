/*
 * Binds DataModel items into ranked article rows, each showing an image, title, content text, a
 * 1-based rank number and a rank badge background. The badge picture is chosen from the row's
 * adapter position.
 */
package jkua.qpj.tfdsm.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.content);

        // Adapter positions start at 0, so the first row is labelled 1, the second 2, and so on.
        int pos = helper.getAdapterPosition() + 1;
        helper.setText(R.id.sz, pos + "");

        // Every branch resolves to the same ph view, so only the background resource below changes
        // with the rank.
        View line = pos == 1 ? helper.getView(R.id.ph) : pos == 2 ? helper.getView(R.id.ph) : pos == 3 ? helper.getView(R.id.ph) : helper.getView(R.id.ph);
        // Positions 1 to 3 get ph1 to ph3. Any other value, for example pos 7 or pos 0, falls
        // through to ph4.
        int resId = pos == 1 ? R.mipmap.ph1 : pos == 2 ? R.mipmap.ph2 : pos == 3 ? R.mipmap.ph3 : R.mipmap.ph4;
        line.setBackgroundResource(resId);
    }
}
