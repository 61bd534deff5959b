/*
 * Shows an ad when qib1 is tapped and, once the ad closes, opens a single-picture picker; a picked
 * picture opens DrawActivity with its path. The result launcher is registered in onAttach, early
 * in the fragment lifecycle as the Activity Result API requires. onClick records the button id,
 * onAdClosed posts openPicker, and onMediaPicked receives the picker's result.
 */
package jkua.qpj.tfdsm.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import jkua.qpj.tfdsm.activity.draw.DrawActivity;
import jkua.qpj.tfdsm.ad.AdFragment;

import karhijgl.com.lqssn.R;

public class DrawFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private int clickedId = -1;
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

    private void openPicker() {
        // Only qib1 opens the picker, limited by max(1) to one picture.
        if (clickedId != -1 && clickedId == R.id.qib1) {
            pickerLauncher.launch(new PickerMediaParameter().picture().max(1));
        }
    }

    private void onMediaPicked(PickerMediaResult result) {
        // A cancelled pick starts nothing.
        if (result.isPicked()) {
            Intent intent = new Intent(getActivity(), DrawActivity.class);
            // The first picked item's path is sent as the "path" extra that DrawActivity reads.
            intent.putExtra("path", result.getData().get(0).getPath());
            startActivity(intent);
        }
    }

    @OnClick(R.id.qib1)
    public void onClick(View v) {
        clickedId = v.getId();
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draw;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onAdClosed() {
        // Deferred with post so the picker launches after the ad's close callback has returned.
        flFeed.post(this::openPicker);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onMediaPicked);
    }
}
