/*
 * Shows CheckTypeModel titles as a single-choice list, where the title view of the selected row is
 * put in the selected state.
 */
package jkua.qpj.tfdsm.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jkua.qpj.tfdsm.entity.CheckTypeModel;

import karhijgl.com.lqssn.R;

public class CheckAdapter extends BaseCheckPositionAdapter<CheckTypeModel, BaseViewHolder>{
    public CheckAdapter(List<CheckTypeModel> data) {
        super(R.layout.item_check, data);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckTypeModel item) {
        helper.setText(R.id.title, item.title);

        // Comparing against the item's index in the data list decides whether this row is drawn as
        // selected.
        int selectedPosition = this.selectedPosition;
        int currentPosition = getItemPosition(item);
        helper.getView(R.id.title).setSelected(selectedPosition == currentPosition);
    }
}
