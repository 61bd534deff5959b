/*
 * Shows one image per CheckTypeModel and swaps between its selected and normal picture depending
 * on whether the row is the adapter's selected position.
 */
package jkua.qpj.tfdsm.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jkua.qpj.tfdsm.entity.CheckTypeModel;

import karhijgl.com.lqssn.R;

public class CheckImageAdapter extends BaseCheckPositionAdapter<CheckTypeModel, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CheckTypeModel item) {
        int currentPosition = getItemPosition(item);
        // Row 2 when selectedPosition is 2 shows imgSel, and every other row shows imgNor.
        baseViewHolder.setImageResource(R.id.check, selectedPosition == currentPosition ? item.imgSel : item.imgNor);
    }

    /**
     * The constructor is protected, so it is reachable only from subclasses or this package.
     */
    protected CheckImageAdapter() {
        super(0, null);
    }
}
