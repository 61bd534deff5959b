/*
 * Builds a consent message from plain text and two clickable spans, then shows it in an
 * AlertDialog that cannot be cancelled. The choice is reported through PrivacyCallback. On accept,
 * accepted is saved in the privacy SharedPreferences, so later calls return false at once.
 * Rejecting saves nothing, so the dialog shows again on the next call.
 */
package jkua.qpj.tfdsm.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import jkua.qpj.tfdsm.activity.PrivacyActivity;

/**
 * The consent dialog of the first start, with links to the user agreement and the privacy policy.
 * Accepting is remembered, so later starts show nothing.
 */
public final class PrivacyDialogHelper {

    public interface PrivacyCallback {
        void onReject();

        void onAccept();
    }

    /** Shows the dialog unless it was accepted before; returns whether it is showing. */
    public static boolean showIfNeeded(Activity activity, PrivacyCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // When consent was given before, there is no dialog and no callback. The caller must carry
        // on by itself when this returns false.
        if (prefs.getBoolean("accepted", false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请您阅读并同意");
        // The int reaches PrivacyActivity.start: 1 for the agreement link here, 0 for the policy
        // link below.
        link(text, "《用户协议》", activity, 1);
        text.append("和");
        link(text, "《隐私政策》", activity, 0);
        text.append("，我们将严格按照协议保护您的个人信息。");
        TextView message = new TextView(activity);
        // 20 dp turned into pixels, for example 60 px at density 3.0. The bottom padding stays 0.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        message.setText(text);
        // Without LinkMovementMethod the spans would show but not react to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(message)
                .setCancelable(false)
                .setNegativeButton("不同意", (dialog, which) -> callback.onReject())
                .setPositiveButton("同意", (dialog, which) -> {
                    // Saved before the callback runs, so consent is kept even if onAccept leaves
                    // the activity.
                    prefs.edit().putBoolean("accepted", true).apply();
                    callback.onAccept();
                })
                .show();
        return true;
    }

    private static void link(SpannableStringBuilder text, String label, Activity activity, int type) {
        // The span covers exactly the appended label, from its start to the new end.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of it.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
