/*
 * Fragment base that shares AdActivity's ad flow. showAd names this fragment's class as the
 * waiting page. The feed-ad slot is only emptied, and openActivity starts a page from mContext.
 */
package jkua.qpj.tfdsm.ad;

import android.content.Intent;
import android.widget.FrameLayout;

import draw.board.lib.ad.ModuleAdFragment;

/**
 * Fragment counterpart of AdActivity.
 */
public abstract class AdFragment extends ModuleAdFragment {

    /** Same as AdActivity.showAd, for this fragment. */
    protected void showAd() {
        AdActivity.showAdFor(getClass().getName());
    }

    /** The ad SDK has no feed ad, so the container stays empty. */
    protected void showFeedAd(FrameLayout container) {
        container.removeAllViews();
    }

    protected void openActivity(Class<?> page) {
        startActivity(new Intent(mContext, page));
    }
}
