package com.quexin.pickmedialib.z;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import b.c.a.i0;

/**
 * Stand-in for the media picker's permission helper (not served): c(..) runs the callback when
 * every permission is granted; otherwise it explains why with the text and offers the app's
 * permission settings, opened with request code 1025.
 */
public final class i {
    public static void c(Activity activity, String text, Runnable granted, String... permissions) {
        for (String permission : permissions) {
            if (!i0.f(activity, permission)) {
                new AlertDialog.Builder(activity)
                        .setMessage(text)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去设置", (dialog, which) -> activity.startActivityForResult(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)), 1025))
                        .show();
                return;
            }
        }
        granted.run();
    }
}
