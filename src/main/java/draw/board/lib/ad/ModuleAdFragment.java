/*
 * Fragment version of the ad-screen base. It registers on the default EventBus in onCreate,
 * unregisters in onDestroy, and handles AdCloseEvent and AdDialogCloseEvent on the main thread. It
 * matches against the static ModuleAdActivity.adActivityName, so one stored class name selects a
 * single activity or fragment to run onAdClosed. Here adDialogShowing is private, so subclasses
 * cannot set it.
 */
package draw.board.lib.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import draw.board.lib.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ModuleAdFragment extends BaseFragment {

    //广告弹窗是否正常显示
    private boolean adDialogShowing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册广告关闭的事件
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // A null name never equals a class name, so no fragment responds until one is stored.
        if (getClass().getName().equals(ModuleAdActivity.adActivityName)) { //这里做下拦截，只有自己的页面才会做出响应
            ModuleAdActivity.adActivityName = null;
            onAdClosed();
        }
    }

    //广告关闭后的回调
    protected void onAdClosed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
