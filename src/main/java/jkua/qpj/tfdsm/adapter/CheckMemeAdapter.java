/*
 * Shows CheckTypeModel titles as a single-choice list. The title view of the row at the selected
 * position is put in the selected state, and the other rows are left unselected.
 */
package jkua.qpj.tfdsm.adapter;

import karhijgl.com.lqssn.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jkua.qpj.tfdsm.entity.CheckTypeModel;

public class CheckMemeAdapter extends BaseCheckPositionAdapter<CheckTypeModel, BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, CheckTypeModel item) {
        helper.setText(R.id.title, item.title);

        // A local copy of the field is used only for the equality test below against the item's
        // data index.
        int selectedPosition = this.selectedPosition;
        int currentPosition = getItemPosition(item);
        helper.getView(R.id.title).setSelected(selectedPosition == currentPosition);
    }

    /**
     * The constructor is protected, and it passes layout id 0 and a null data list to the base.
     */
    protected CheckMemeAdapter() {
        super(0, null);
    }
}
