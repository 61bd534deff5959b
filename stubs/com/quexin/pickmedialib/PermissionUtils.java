package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.XXPermissions;

/**
 * Stand-in for the media picker's permission helper (not served): requestPermission(..) runs the
 * callback when every permission is granted; otherwise it explains why with the text and offers
 * the app's permission settings, opened with request code 1025.
 */
public final class PermissionUtils {
    public static void requestPermission(Activity activity, String text, Runnable granted, String... permissions) {
        for (String permission : permissions) {
            if (!XXPermissions.isGranted(activity, permission)) {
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
