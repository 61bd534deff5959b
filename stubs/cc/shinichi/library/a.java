package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the image previewer (not served): m() starts a preview, K sets the context, L the
 * picture's address, O shows it full screen in a dialog through Glide; a tap closes it. M and N
 * set viewer options that this stand-in does not offer.
 */
public final class a {
    private Context context;
    private String url;

    public static a m() {
        return new a();
    }

    public a K(Context context) {
        this.context = context;
        return this;
    }

    public a L(String url) {
        this.url = url;
        return this;
    }

    public a M(boolean option) {
        return this;
    }

    public a N(boolean option) {
        return this;
    }

    public void O() {
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setContentDescription(url);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(image);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        Glide.with(context).load(url).into(image);
    }
}
