/*
 * Entry screen that checks for the privacy dialog before moving on to LauncherActivity.
 * showIfNeeded returns whether the dialog was shown; if it was, the callbacks decide, with reject
 * closing the app screen and accept moving on, and if not the screen moves on at once.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Intent;

import draw.board.lib.base.BaseActivity;
import jkua.qpj.tfdsm.view.PrivacyDialogHelper;

import karhijgl.com.lqssn.R;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        boolean showing = PrivacyDialogHelper.showIfNeeded(this, new PrivacyDialogHelper.PrivacyCallback() {
            @Override
            public void onReject() {
                finish();
            }

            @Override
            public void onAccept() {
                startActivity(new Intent(activity, LauncherActivity.class));
                // Finishing after starting the launcher keeps this screen out of the back stack.
                finish();
            }
        });
        if (!showing) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
