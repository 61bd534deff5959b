/*
 * Dialog fragment that wraps a HoloColorPicker wheel with a saturation/value bar and an opacity
 * bar, starting at selectedColor (blue unless set). onCreateView inflates the layout, then runs
 * findViews, initValues and setListeners in that order, because the last two use the fields
 * findViews fills. Each wheel change updates selectedColor, and the close button reports the
 * latest value to the listener and dismisses the dialog. The chained setters must be called before
 * the dialog is shown, because the title, colour and bar setting are read only once, at view
 * creation.
 */
package draw.board.lib.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import draw.board.lib.R;

/**
 * 颜色选择器对话框
 */
public class DrawColorPickerDialog extends DialogFragment {
	private final String title;
	private int selectedColor = Color.BLUE;
	private final boolean showOpacityBar;

	//视图，用于操作
	private TextView titleView;
	private QMUIAlphaImageButton closeButton;

	private ColorPicker colorPicker;
	private SVBar saturationBar;
	private OpacityBar opacityBar;

	/**
	 * Must be set before the close button is tapped, because onConfirmClick calls it without a
	 * null check.
	 */
	private OnColorSelectedListener colorSelectListener;

	public interface OnColorSelectedListener {
		void onColorSelected(int color);
	}

	public DrawColorPickerDialog() {
		this("颜色选择");
	}

	public DrawColorPickerDialog(String title) {
		this(title, true);
	}

	public DrawColorPickerDialog(boolean showOpacityBar) {
		this("颜色选择", showOpacityBar);
	}

	public DrawColorPickerDialog(String title, boolean showOpacityBar) {
		this.title = title;
		this.showOpacityBar = showOpacityBar;
	}

	/**
	 * Example: new DrawColorPickerDialog(false).setSelectedColor(Color.RED) opens on red with no
	 * opacity bar.
	 */
	public DrawColorPickerDialog setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
		return this;
	}

	public DrawColorPickerDialog setOnColorSelectedListener(OnColorSelectedListener listener) {
		this.colorSelectListener = listener;
		return this;
	}

	/**
	 * A dialog recreated after a configuration change has lost its listener, title and bar setting,
	 * so it closes at once.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			dismiss();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.a, container, false);
		findViews(contentView);
		initValues();
		setListeners();
		return contentView;
	}

	private void initValues() {
		titleView.setText(this.title);
		this.colorPicker.addSVBar(this.saturationBar);
		// The opacity bar is attached even when showOpacityBar is false; findViews only hides it.
		this.colorPicker.addOpacityBar(this.opacityBar);
		this.colorPicker.setColor(this.selectedColor);
	}

	private void setListeners() {
		colorPicker.setOnColorChangedListener(color -> {
			onColorChanged(color);
		});
		this.closeButton.setOnClickListener(view -> {
			onConfirmClick(view);
		});
	}

	private void findViews(View contentView) {
		titleView = contentView.findViewById(R.id.f);
		closeButton = contentView.findViewById(R.id.d);
		colorPicker = contentView.findViewById(R.id.b);
		saturationBar = contentView.findViewById(R.id.e);
		opacityBar = contentView.findViewById(R.id.c);
		if (!showOpacityBar) {
			// R.id.g is hidden together with the bar when opacity is turned off.
			contentView.findViewById(R.id.g).setVisibility(View.GONE);
			opacityBar.setVisibility(View.GONE);
		}
	}

	private void onColorChanged(int color) {
		selectedColor = color;
	}

	private void onConfirmClick(View view) {
		colorSelectListener.onColorSelected(this.selectedColor);
		dismiss();
	}

}
