package jkua.qpj.tfdsm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Base for list adapters that mark one row as selected. It keeps the selected index and redraws
 * only the two affected rows when that index moves, and subclasses read selectedPosition while
 * binding a row.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * The int field starts at 0, so the first row counts as selected until another position is
     * chosen.
     */
    protected int selectedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns true only when the selection actually moved. Negative positions are not rejected
     * here. Example: with 3 items and row 0 selected, selectPosition(2) redraws rows 0 and 2 and
     * returns true, while selectPosition(5) returns false because 5 > 2.
     */
    public boolean selectPosition(int position) {
        if (selectedPosition == position) {
            return false;
        }

        if (position > getItemCount() - 1) {
            return false;
        }
        int oldPosition = selectedPosition;
        this.selectedPosition = position;

        // Both rows must be rebound so the old row drops its highlight and the new row gains it.
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);

        return true;
    }

}
