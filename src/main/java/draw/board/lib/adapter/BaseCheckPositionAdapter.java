/*
 * Quick-adapter base that tracks a single selected row by index; selectPosition redraws only the
 * two rows affected.
 */
package draw.board.lib.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

	protected int selectedPosition;

	public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
		super(layoutResId, data);
	}

	/**
	 * Example: with row 0 selected and five items, selectPosition(3) redraws rows 0 and 3 and
	 * returns true. With three items, or when 3 is already selected, it returns false and changes
	 * nothing.
	 */
	public boolean selectPosition(int position) {
		boolean select = false;
		if (selectedPosition != position) {
			if (position <= getItemCount() - 1) {
				int lastPosition = selectedPosition;
				selectedPosition = position;
				notifyItemChanged(lastPosition);
				notifyItemChanged(selectedPosition);
				select = true;
			}
		}
		return select;
	}
}
