/*
 * Butter Knife binding for LauncherActivity: finds splash_container in the root view and assigns
 * it to mSplashContainer as a FrameLayout, failing if it is missing; unbind does nothing.
 */
package jkua.qpj.tfdsm.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import karhijgl.com.lqssn.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
