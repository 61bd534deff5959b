/*
 * Base for activities that react when an ad closes. Each instance registers on the default
 * EventBus in onCreate and unregisters in onDestroy. Every registered screen receives an
 * AdCloseEvent on the main thread, but only the one whose class name equals the shared static
 * adActivityName handles it. That screen clears the name and runs onAdClosed.
 */
package draw.board.lib.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import draw.board.lib.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ModuleAdActivity extends BaseActivity {

    //进入广告页面的标识
    public static String adActivityName;

    //广告弹窗是否正常显示
    protected boolean adDialogShowing = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册广告关闭的事件
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(adActivityName)) { //这里做下拦截，只有自己的页面才会做出响应
            // The name is cleared before the callback, so later events match nothing until a new
            // name is stored.
            adActivityName = null;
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
