/*
 * Shows the profile screen: a feedback panel that slides up from the bottom and back down, links
 * to the agreement, privacy and ICP pages, and a switch for personalized ads. Every id listed in
 * the @OnClick annotation lands in viewClick, which branches on the id. The ad switch keeps no
 * state of its own. AdPrefs holds the flag, initViews paints the icon from it, and each tap flips
 * the flag and the icon together, so the two stay in step.
 */
package jkua.qpj.tfdsm.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import jkua.qpj.tfdsm.activity.IcpActivity;
import jkua.qpj.tfdsm.activity.PrivacyActivity;
import jkua.qpj.tfdsm.ad.AdFragment;
import jkua.qpj.tfdsm.ad.AdPrefs;

import karhijgl.com.lqssn.R;

public class MineFragment extends AdFragment {
    ////////////////////////////////////// 属性 //////////////////////////////////
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    ////////////////////////////////////// 事件响应 //////////////////////////////////
    @OnClick({R.id.qib_user_notice, R.id.qib_advice, R.id.qib_private, R.id.qib_user, R.id.tv_icp, R.id.qib_close, R.id.qib_submit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                showWithAnimation(clAdvice);
                break;
            case R.id.tv_icp:
                startActivity(new Intent(mContext, IcpActivity.class));
                break;
            // Closing clears the draft first, so reopening the panel starts empty.
            case R.id.qib_close:
                etDes.setText("");
                hideWithAnimation(clAdvice);
                break;
            case R.id.qib_submit:

                // The text is trimmed before the check, so input of only spaces counts as empty.
                // It gets the prompt dialog instead of the thank-you dialog, and nothing is
                // cleared in that case.
                if (etDes.getText().toString().trim().isEmpty()) {
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(hostActivity);
                    builder.setMessage("请多写几个字呗~");
                    builder.addAction("确定", (dialog, index) -> dialog.dismiss());
                    builder.show();
                } else {
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(hostActivity);
                    builder.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    // The panel closes and the text is cleared only when the user confirms the
                    // thank-you dialog, through onSubmitConfirm.
                    builder.addAction("确定", (dialog, index) -> onSubmitConfirm(dialog, index));
                    builder.show();
                }
                break;
            case R.id.qib_user:
                // PrivacyActivity gets 1 here and 0 for qib_private; these are the only two values
                // this class passes.
                PrivacyActivity.start(hostActivity, 1);
                break;
            case R.id.qib_private:
                PrivacyActivity.start(hostActivity, 0);
                break;
            // Each tap reads the stored flag and writes its opposite. For example, true becomes
            // false, with the closed icon and a toast, so the icon always shows the state after
            // the tap.
            case R.id.qib_user_notice:
                // 切换个性化广告开关
                if (AdPrefs.isPersonalized()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdPrefs.setPersonalized(false);
                    Toast.makeText(hostActivity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdPrefs.setPersonalized(true);
                    Toast.makeText(hostActivity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Runs from the confirm action of the thank-you dialog; the index of the pressed action is not
     * used.
     */
    private void onSubmitConfirm(QMUIDialog dialog, int index) {
        hideWithAnimation(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    /**
     * Slides the view up from the bottom over 500 ms; the listener also sets it VISIBLE when the
     * slide ends.
     */
    private void showWithAnimation(View target) {
        QMUIViewHelper.slideIn(target, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);

    }

    /**
     * Slides the view down over 200 ms, quicker than the slide in; the end callback does nothing
     * here.
     */
    private void hideWithAnimation(View target) {
        QMUIViewHelper.slideOut(target, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // The black colour is applied to the title view that setTitle returns.
        topBar.setTitle("我的").setTextColor(Color.BLACK);

        // 按个性化广告开关显示图标
        if (AdPrefs.isPersonalized()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }
}
