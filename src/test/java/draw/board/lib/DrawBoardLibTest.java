/*
 * Robolectric tests for the draw board library. They cover DrawColorPickerDialog's start colour,
 * its confirm and its hidden views, DrawColorAdapter's single check mark, and DrawUtils' palette.
 * They also check DrawUtils.getPathFromUri against a fake media provider. Each test builds a new
 * activity through activity(). The explicit executePendingTransactions, looper idling, measure and
 * layout make queued UI work finish before each assertion.
 */
package draw.board.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.larswerkman.holocolorpicker.ColorPicker;

import draw.board.lib.adapter.DrawColorAdapter;
import draw.board.lib.util.DrawUtils;
import draw.board.lib.view.DrawColorPickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrawBoardLibTest {

    /**
     * setup takes the activity through create, start and resume, so its fragment manager and
     * window are ready to host a dialog.
     */
    private AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private View showDialog(AppCompatActivity activity, DrawColorPickerDialog dialog) {
        // show only queues a fragment transaction, so the steps below make it run.
        dialog.show(activity.getSupportFragmentManager(), "picker");
        activity.getSupportFragmentManager().executePendingTransactions();
        // Runs posted main-thread work so the dialog's view exists before getView reads it.
        ShadowLooper.idleMainLooper();
        return dialog.getView();
    }

    @Test
    public void colorPickerStartsOnGivenColorAndCloseHandsOnTheCurrentOne() {
        AppCompatActivity activity = activity();
        List<Integer> picked = new ArrayList<>();
        DrawColorPickerDialog dialog = new DrawColorPickerDialog("选色")
                .setSelectedColor(Color.RED)
                .setOnColorSelectedListener(picked::add);
        View view = showDialog(activity, dialog);
        // b is looked up as the ColorPicker, so its colour shows what the dialog started on.
        ColorPicker picker = view.findViewById(R.id.b);
        assertEquals(Color.RED, picker.getColor());
        // With the title constructor, c is visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.c).getVisibility());

        // Clicking d after this should deliver the picker's current colour through the listener.
        picker.setColor(Color.GREEN);
        view.findViewById(R.id.d).performClick();
        ShadowLooper.idleMainLooper();
        // Compares with picker.getColor() rather than Color.GREEN, so it holds whatever value the
        // picker reports. There must be exactly one callback, and the fragment tagged picker must
        // be gone from the manager.
        assertEquals(List.of(picker.getColor()), picked);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("picker"));
    }

    @Test
    public void colorPickerWithoutOpacityBarHidesItAndItsLabel() {
        // The false argument alone decides that both c and g end up GONE.
        View view = showDialog(activity(), new DrawColorPickerDialog(false));
        assertEquals(View.GONE, view.findViewById(R.id.c).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.g).getVisibility());
    }

    private int checkVisibility(RecyclerView list, int position) {
        // Needs a view holder at that position. The 4000 px wide layout gives positions 0 and 3
        // holders to check.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.a).getVisibility();
    }

    @Test
    public void colorAdapterMovesTheCheckMarkOnlyToAnotherExistingPosition() {
        AppCompatActivity activity = activity();
        DrawColorAdapter adapter = new DrawColorAdapter();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        // A RecyclerView lays out children only after measure and layout, which are forced here
        // with exact sizes.
        activity.setContentView(list, new FrameLayout.LayoutParams(4000, 200));
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        // At the start only position 0 shows its check mark.
        assertEquals(View.VISIBLE, checkVisibility(list, 0));
        assertEquals(View.INVISIBLE, checkVisibility(list, 3));

        // selectPosition returns false for the position already checked and for one past the end.
        // It returns true only when the mark moves to another existing position.
        assertFalse(adapter.selectPosition(0));
        assertFalse(adapter.selectPosition(adapter.getItemCount()));
        assertTrue(adapter.selectPosition(3));
        // Measured and laid out again so the changed holders rebind before their views are
        // checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        assertEquals(View.INVISIBLE, checkVisibility(list, 0));
        assertEquals(View.VISIBLE, checkVisibility(list, 3));
    }

    @Test
    public void paletteIsBlackThenTheFourteenColoursThenTransparent() {
        List<Integer> colors = DrawUtils.getColors();
        // Sixteen entries: black at 0, fourteen colours at 1 to 14, and transparent at 15. Only
        // the two ends of the middle run are checked.
        assertEquals(16, colors.size());
        assertEquals(Color.BLACK, (int) colors.get(0));
        assertEquals(Color.parseColor("#F44236"), (int) colors.get(1));
        assertEquals(Color.parseColor("#FF2727"), (int) colors.get(14));
        assertEquals(Color.TRANSPARENT, (int) colors.get(15));
    }

    /** A media provider answering one row for any query but one for row 0, which has none. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The path is built from the last path segment, so id 42 answers
            // /sdcard/Pictures/42.png. Id 0 gets a cursor with the columns but no rows.
            if (!"0".equals(uri.getLastPathSegment())) cursor.addRow(new Object[]{"/sdcard/Pictures/" + uri.getLastPathSegment() + ".png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pathFromUriIsTheDataColumnOfTheMediaRow() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Uri uri = Uri.parse("content://media/external/images/media/42");
        assertEquals("/sdcard/Pictures/42.png", DrawUtils.getPathFromUri(activity(), uri));
        // A query that returns no row gives null.
        assertNull(DrawUtils.getPathFromUri(activity(), Uri.parse("content://media/external/images/media/0")));
        // An authority with no registered provider also gives null instead of throwing.
        assertNull(DrawUtils.getPathFromUri(activity(), Uri.parse("content://nobody/images/1")));
    }
}
