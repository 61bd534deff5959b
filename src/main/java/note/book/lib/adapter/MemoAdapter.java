/*
 * Binds each MemoModel to an item_memo row. convert copies title, time and place into the row's
 * three text views, and no other field appears in the row.
 */
package note.book.lib.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import karhijgl.com.lqssn.R;

import note.book.lib.model.MemoModel;

/**
 * Memo rows: title, time and place.
 */
public class MemoAdapter extends BaseQuickAdapter<MemoModel, BaseViewHolder> {
    public MemoAdapter() {
        super(R.layout.item_memo);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemoModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.time, item.getTime());
        helper.setText(R.id.place, item.getPlace());
    }
}
