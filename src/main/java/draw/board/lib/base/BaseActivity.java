/*
 * Common activity base on QMUIActivity that fixes the start-up order: status bar mode, enter
 * animation, onBeforeSetContent, setContentView with the subclass layout, ButterKnife binding,
 * then initData. It keeps at most one loading dialog and one failure tip, and closes an open one
 * before showing a new one. onDestroy leaves EventBus if still registered, then cancels both
 * dialogs. Activity results with request code 1025 go to turnSystemPermissionBack; all other codes
 * go to onOtherActivityResult.
 */
package draw.board.lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import draw.board.lib.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    protected abstract int getLayoutId();

    /**
     * 是否使用浅色状态栏模式
     */
    protected boolean isStatusBarLight() {
        return true;
    }

    /**
     * 在setContent之前执行，用于子类初始化数据
     */
    protected void onBeforeSetContent() {

    }

    protected abstract void initData();

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    protected Activity activity;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mContext = this;

        //设置状态栏的颜色
        if (isStatusBarLight()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        overridePendingTransition(R.anim.c, R.anim.d);

        // ButterKnife.bind must follow setContentView so the bound views exist by the time
        // initData runs.
        onBeforeSetContent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        initData();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String message) {
        // Dismisses the previous loading dialog first, because its reference is overwritten just
        // below.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    /**
     * Only dismisses; the reference is kept until onDestroy cancels it.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the message in a failure tip, which the given view closes after a moment.
     */
    public void showErrorTip(View view, String message) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(message)
                .create();
        tipDialog.show();
        // The method reference captures the dialog created in this call, so that dialog closes
        // after 1500 ms even if a newer tip has replaced tipDialog.
        view.postDelayed(tipDialog::dismiss, 1500);
    }

    @Override
    protected void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从系统权限页面返回
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        } else {
            onOtherActivityResult(requestCode, resultCode, data);
        }
    }

    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    protected void onOtherActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after finish so that closing uses these transitions
        // instead of the default ones.
        overridePendingTransition(R.anim.a, R.anim.b);
    }
}
