/*
 * Writes a bitmap to a PNG named with the current time in milliseconds, in the app's external
 * pictures directory, and returns its absolute path. A write failure becomes an unchecked
 * IllegalStateException.
 */
package app.comic.tools.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves drawings as PNG files in the app's pictures folder.
 */
public final class ImageUtils {

    /** Writes the bitmap as a PNG and returns the file's path. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "draw_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("could not save " + file, e);
        }
        return file.getAbsolutePath();
    }
}
