/*
 * Robolectric tests for the drawing screen and for the tabs that open it. They cover brush and
 * eraser sizes, palette and custom colours, the colour picker being gone after the activity is
 * recreated, saving a PNG with and without storage permission, and pictures chosen through a pick
 * intent. The DoodleView is found as the first child of doodleContainer, so it can be null until
 * the screen has built it. A pick is simulated by reading the queued pick request, registering the
 * test MediaProvider under the MediaStore authority, and sending the activity a result that holds
 * a content URI.
 */
package jkua.qpj.tfdsm;

import static jkua.qpj.tfdsm.ComicsTest.mainOnTab;
import static jkua.qpj.tfdsm.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import cn.hzw.doodle.DoodleView;

import com.larswerkman.holocolorpicker.ColorPicker;

import draw.board.lib.DrawBoardLibTest;
import draw.board.lib.util.DrawUtils;
import draw.board.lib.view.DrawColorPickerDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import jkua.qpj.tfdsm.activity.draw.DrawActivity;
import jkua.qpj.tfdsm.entity.DrawIconModel;

import karhijgl.com.lqssn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics mode gives real bitmap drawing, which the saved-PNG check and the DoodleView
 * rendering rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest extends TestSupport {

    private static DrawActivity draw() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class));
    }

    private static DoodleView doodle(Activity draw) {
        // getChildAt(0) gives null while the container is empty, and the tests wait on that before
        // using the view.
        return (DoodleView) ((FrameLayout) draw.findViewById(R.id.doodleContainer)).getChildAt(0);
    }

    /**
     * setProgress alone never calls onStopTrackingTouch, so the listener is called by hand to act
     * like the user lifting a finger, which is the point where the screen applies the size.
     */
    private static void release(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void brushAndEraserKeepTheirOwnSizes() throws Exception {
        DrawActivity draw = draw();
        SeekBar size = draw.findViewById(R.id.sizeSeekBar);
        // Brush progress 15 gives a pen size of 25, and eraser progress 5 below gives 15, so size
        // is progress plus 10 in both modes.
        release(size, 15);
        assertEquals(25f, doodle(draw).getSize(), 0);

        click(draw.findViewById(R.id.eraserButton));
        assertTrue(draw.findViewById(R.id.eraserButton).isSelected());
        assertFalse(draw.findViewById(R.id.brushButton).isSelected());
        // The eraser keeps its own progress, 0 on first use, and does not take the brush's 15.
        assertEquals(0, size.getProgress());
        assertEquals(cn.hzw.doodle.DoodlePen.ERASER, doodle(draw).getPen());
        release(size, 5);
        assertEquals(15f, doodle(draw).getSize(), 0);

        click(draw.findViewById(R.id.brushButton));
        assertFalse(draw.findViewById(R.id.eraserButton).isSelected());
        // Returning to the brush restores both its slider position (15) and its pen size (25), so
        // the eraser change did not affect them.
        assertEquals(15, size.getProgress());
        assertEquals(25f, doodle(draw).getSize(), 0);
        assertEquals(cn.hzw.doodle.DoodlePen.BRUSH, doodle(draw).getPen());
    }

    @Test
    public void paletteAndCustomColourBecomeThePenColour() throws Exception {
        DrawActivity draw = draw();
        RecyclerView palette = draw.findViewById(R.id.colorRecyclerView);
        // Palette position 3 must apply DrawUtils.getColors().get(3), so the palette order follows
        // that list.
        click(palette.getChildAt(3));
        assertEquals((int) DrawUtils.getColors().get(3), doodle(draw).getColor().color);

        // The last palette item opens a DrawColorPickerDialog tagged "color". Its view b is the
        // ColorPicker wheel and its view d confirms, and whatever colour the wheel holds becomes
        // the pen colour.
        click(palette.getChildAt(palette.getAdapter().getItemCount() - 1));
        DrawColorPickerDialog picker = (DrawColorPickerDialog) draw.getSupportFragmentManager().findFragmentByTag("color");
        ColorPicker wheel = picker.getView().findViewById(R.id.b);
        wheel.setColor(Color.rgb(10, 200, 30));
        click(picker.getView().findViewById(R.id.d));
        assertEquals(wheel.getColor(), doodle(draw).getColor().color);
    }

    @Test
    public void aColourPickerOpenWhenTheScreenIsRecreatedCloses() {
        ActivityController<DrawActivity> controller = Robolectric.buildActivity(DrawActivity.class).setup();
        RecyclerView palette = controller.get().findViewById(R.id.colorRecyclerView);
        // The picker is opened before recreate(); after idle, the new activity must have no
        // fragment tagged "color".
        click(palette.getChildAt(palette.getAdapter().getItemCount() - 1));
        DrawActivity draw = controller.recreate().get();
        idle();
        assertNull(draw.getSupportFragmentManager().findFragmentByTag("color"));
    }

    private static File[] pictures() {
        // listFiles returns null when the pictures folder does not exist, so this returns an empty
        // array and the no-permission test can count zero files.
        File[] files = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveWithPermissionWritesAPngAndFinishes() throws Exception {
        // The permission is granted before launch, so the save goes straight to writing instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DrawActivity draw = draw();
        click(draw.findViewById(R.id.top_bar_right_image));
        // The activity finishes only after saving, so the test waits for isFinishing before
        // reading the toast and the file.
        waitUntil(draw::isFinishing);
        assertEquals("作品已保存", ShadowToast.getTextOfLatestToast());
        byte[] png = Files.readAllBytes(pictures()[0].toPath());
        // The first four bytes are the standard PNG file signature, which shows a real PNG was
        // written and not some other or empty file.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void saveWithoutPermissionExplainsAndSavesNothing() throws Exception {
        // No permission is granted here, so the save must show the permission_storage explanation,
        // keep the screen open and write no file.
        DrawActivity draw = draw();
        click(draw.findViewById(R.id.top_bar_right_image));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.getText().toString().equals(draw.getString(R.string.permission_storage))));
        assertFalse(draw.isFinishing());
        assertEquals(0, pictures().length);
    }

    private static void pick(Activity activity, int resultCode) {
        ShadowActivity shadow = shadowOf(activity);
        // Both started-activity queues in the shadow hold the pick request, so both are read: this
        // takes the request needed for receiveResult, and it leaves no stale intent that a later
        // getNextStartedActivity check would pick up.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivity().getAction());
        // The provider is registered before the result arrives, so the screen can resolve the
        // media URI when it handles the result.
        Robolectric.setupContentProvider(DrawBoardLibTest.MediaProvider.class, MediaStore.AUTHORITY);
        shadow.receiveResult(request, resultCode, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        idle();
    }

    @Test
    public void aPictureLoadsAndOneThatFailsShowsAnErrorAndKeepsTheCurrentOne() throws Exception {
        // The screen starts with the first template image, and the DoodleView only exists once
        // that image has loaded.
        DrawActivity draw = launch(new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class)
                .putExtra("path", DrawIconModel.getData().get(0).image));
        waitUntil(() -> doodle(draw) != null);
        DoodleView current = doodle(draw);
        click(draw.findViewById(R.id.pictureButton));
        // The picked media item is expected to fail to load. The screen must show the "图片错误"
        // dialog and keep the same DoodleView instance, which assertSame checks.
        pick(draw, Activity.RESULT_OK);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片错误") != null);
        assertSame(current, doodle(draw));
    }

    @Test
    public void templateAndBannerOpenTheDrawingScreen() {
        MainActivity main = mainOnTab("模板");
        // Template row 1 must open the drawing screen with the image of DrawIconModel entry 1 as
        // "path".
        click(((RecyclerView) main.findViewById(R.id.rv_fun)).getChildAt(1));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(DrawIconModel.getData().get(1).image, opened.getStringExtra("path"));

        click(main.findViewById(R.id.iv_banner));
        // The banner may open any template, so the test only checks that the path belongs to one
        // of them.
        String path = shadowOf(main).getNextStartedActivity().getStringExtra("path");
        assertTrue(DrawIconModel.getData().stream().anyMatch(m -> m.image.equals(path)));
    }

    @Test
    public void pickedPictureOpensTheDrawingScreenAndACancelledPickNothing() {
        MainActivity main = mainOnTab("画板");
        click(main.findViewById(R.id.qib1));
        // A cancelled pick must start nothing.
        pick(main, Activity.RESULT_CANCELED);
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main.findViewById(R.id.qib1));
        pick(main, Activity.RESULT_OK);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), opened.getComponent().getClassName());
        // With RESULT_OK, the path passed on is the file path that the test provider gives for
        // media item 7.
        assertEquals("/sdcard/Pictures/7.png", opened.getStringExtra("path"));
    }
}
