package draw.board.lib.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

public class DrawUtils {
    private static final ArrayList<Integer> colors = new ArrayList<>();
    private static final String[] colorHexes = new String[]{
            "#F44236",
            "#EA1E63",
            "#9C28B1",
            "#673BB7",
            "#3F51B5",
            "#2196F3",
            "#00BCD5",
            "#009788",
            "#4CB050",
            "#FF800F",
            "#A78942",
            "#FF6C39",
            "#FDB6A8",
            "#FF2727"
    };

    /**
     * Builds the palette on first call and returns the same shared list afterwards. It holds black
     * first, the fourteen hex colors in order, and transparent last, so 16 entries. Changing the
     * returned list changes it for every later caller.
     */
    public static ArrayList<Integer> getColors() {
        if (colors.isEmpty()) {
            colors.add(Color.BLACK);
            for (String hex : colorHexes) {
                colors.add(Color.parseColor(hex));
            }
            // Transparent must stay last because DrawColorAdapter draws the final position
            // differently.
            colors.add(Color.TRANSPARENT);
        }

        return colors;
    }

    /**
     * 通过uri获取文件路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // Reads the DATA column of the first row, or gives null when there is no cursor, no row or
        // no such column; the cursor is closed in finally even when the lookup throws.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return column_index < 0 ? null : cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
