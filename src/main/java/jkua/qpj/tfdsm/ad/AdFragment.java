package jkua.qpj.tfdsm.ad;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import draw.board.lib.ad.AdCloseEvent;
import draw.board.lib.ad.ModuleAdActivity;
import draw.board.lib.ad.ModuleAdFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment counterpart of AdActivity.
 */
public abstract class AdFragment extends ModuleAdFragment {

    /** Same as AdActivity.showAd, for this fragment. */
    protected void showAd() {
        ModuleAdActivity.adActivityName = getClass().getName();
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new AdCloseEvent()));
    }

    /** The ad SDK has no feed ad, so the container stays empty. */
    protected void showFeedAd(FrameLayout container) {
        container.removeAllViews();
    }

    protected void openActivity(Class<?> page) {
        startActivity(new Intent(mContext, page));
    }
}
