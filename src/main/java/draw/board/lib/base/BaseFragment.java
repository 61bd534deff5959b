/*
 * Fragment base on QMUIFragment. onCreateView stores the host activity and context, inflates the
 * subclass layout, binds ButterKnife to that view and then calls initViews. onFirstViewCreated
 * runs only on the first onViewCreated of this instance, because firstLoad lives in the object and
 * is not reset when the view is rebuilt. onDestroy leaves EventBus if still registered. Only
 * request code 1025 gets a hook among activity results.
 */
package draw.board.lib.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity hostActivity;
    protected Context mContext;

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    @Override
    protected View onCreateView() {
        hostActivity = getActivity();
        mContext = getContext();
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        View fragmentView = LayoutInflater.from(hostActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, fragmentView);
        initViews();
        return fragmentView;
    }

    protected abstract int getLayoutId();

    protected void initViews(){

    }

    private boolean firstLoad = true;
    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        if(firstLoad){
            onFirstViewCreated();
            firstLoad = false;
        }
    }

    protected void onFirstViewCreated(){

    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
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
        }
    }

    protected void turnSystemPermissionBack(){
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }
}
