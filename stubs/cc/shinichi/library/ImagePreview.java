/*
 * start() shows a full-screen Dialog whose ImageView, loaded by Glide, carries the address as its
 * content description; M and N ignore their argument.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the image previewer ImagePreview (not served): getInstance() starts a preview,
 * setContext sets the context, setImage the picture's address, start shows it full screen in a
 * dialog through Glide; a tap closes it. M and N set viewer options that this stand-in does not
 * offer.
 */
public final class ImagePreview {
    private Context context;
    private String url;

    public static ImagePreview getInstance() {
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String url) {
        this.url = url;
        return this;
    }

    public ImagePreview M(boolean option) {
        return this;
    }

    public ImagePreview N(boolean option) {
        return this;
    }

    public void start() {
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
