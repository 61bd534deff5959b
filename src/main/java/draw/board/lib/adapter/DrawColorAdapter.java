/*
 * Shows colour ints as swatches, by default from DrawUtils.getColors, with row 0 selected at
 * start. Each bind finds its row by the colour value and fills the swatch with that colour. The
 * last row gets a drawable instead; in the default list that row is Color.TRANSPARENT. The check
 * view is shown only on the selected row.
 */
package draw.board.lib.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import draw.board.lib.R;
import draw.board.lib.util.DrawUtils;

import java.util.List;

/**
 * 颜色选择Adapter
 *
 */
public final class DrawColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
	public DrawColorAdapter() {
		this(DrawUtils.getColors());
	}

	public DrawColorAdapter(List<Integer> data) {
		super(R.layout.b, data);
		this.selectedPosition = 0;
	}

	protected void bindColorItem(final BaseViewHolder holder, final int color) {
		// The position comes from the colour value, so if a colour appears twice, both rows use
		// the first matching index.
		final int position = this.getItemPosition(color);
		final View colorPreView = holder.getView(R.id.h);
		if (position == this.getItemCount() - 1) {
			colorPreView.setBackgroundResource(R.drawable.a);
		}else{
			colorPreView.setBackgroundColor(color);
		}

		if (this.getItemPosition(color) != this.selectedPosition) {
			holder.getView(R.id.a).setVisibility(View.INVISIBLE);
		} else {
			holder.setVisible(R.id.a, true);
		}
	}

	@Override
	public void convert(final BaseViewHolder holder, final Integer color) {
		this.bindColorItem(holder, color);
	}
}
