/*
 * Drives the frame screens as a user would, under Robolectric. Each test starts at MainMenu, taps
 * into the catalogue and builds MainActivity from the intent the catalogue started. It then fills
 * slots through the gallery pick and checks slot bitmaps, layout sizes, touch handling and the
 * saved JPEG. Photos come from TestSupport.photo; they are red on the left half and blue on the
 * right, which the pixel checks rely on.
 */
package com.fennolor.birthday;

import static com.fennolor.birthday.TestSupport.photo;
import static com.fennolor.birthday.TestSupport.pick;
import static com.fennolor.birthday.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lib.soutmag.SandboxView;
import com.lib.soutmag.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The frame catalogue and the frame editor, started from MainMenu. */
@RunWith(RobolectricTestRunner.class)
public class FrameEditorTest {

    /** Opens the frame catalogue from MainMenu and taps the frame at that position. */
    private static Intent tapFrame(int position) {
        // MainMenu is built first so the catalogue is opened with the exact intent its menu tap
        // produces.
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(R.id.textFrames).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        ListFrameActivity list = Robolectric.buildActivity(ListFrameActivity.class, open).setup().get();
        // In the frame catalogue the grid is the first child of the root; the magazine catalogue
        // puts it second.
        GridView grid = (GridView) ((FrameLayout) list.findViewById(R.id.layoutRoot)).getChildAt(0);
        // No item view and id 0 are passed, so the catalogue's listener only has the position to
        // go on.
        grid.performItemClick(null, position, 0);
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen is seen once.
        return shadowOf(list).getNextStartedActivity();
    }

    private static MainActivity openEditor(int position) {
        return Robolectric.buildActivity(MainActivity.class, tapFrame(position)).setup().get();
    }

    /** Taps a slot label, then "Change image", and answers the gallery with the photo. */
    private static SandboxView fill(MainActivity editor, int label, Uri photo, int slot) throws Exception {
        // Tapping the label selects the slot before "Change image" opens the picker, so the result
        // lands in that slot.
        editor.findViewById(label).performClick();
        editor.findViewById(R.id.textChangeImage).performClick();
        pick(editor, photo);
        // A positive width means the view has been laid out, so SandboxView.onSizeChanged has
        // already centred the photo that later pixel checks read.
        waitFor(() -> sandbox(editor, slot) != null && sandbox(editor, slot).getWidth() > 0);
        return sandbox(editor, slot);
    }

    private static SandboxView sandbox(MainActivity editor, int slot) {
        // Any slot number other than 1, 2 or 3 maps to san4.
        return slot == 1 ? editor.san1 : slot == 2 ? editor.san2 : slot == 3 ? editor.san3 : editor.san4;
    }

    @Test
    public void catalogueListsEveryFrameInThreeColumnsAndTapSendsTypeStyleAndRatio() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(R.id.textFrames).performClick();
        ListFrameActivity list = Robolectric.buildActivity(ListFrameActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) ((FrameLayout) list.findViewById(R.id.layoutRoot)).getChildAt(0);
        assertEquals(3, grid.getNumColumns());
        String[] frames = list.getResources().getStringArray(R.array.basic);
        // 28 entries, written as four per-type counts; positions 2 and 2 + 5 + 13 = 20 are where
        // types two and four begin, which the tests below rely on.
        assertEquals(2 + 5 + 13 + 8, grid.getAdapter().getCount());

        // Every name parses: "3_icon_background13.png" is type 3, style 13.
        for (int position = 0; position < frames.length; position++) {
            grid.performItemClick(null, position, 0);
            Intent open = shadowOf(list).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            String name = frames[position];
            // The type is the name's first digit, turned into an int by subtracting '0'.
            assertEquals(name.charAt(0) - '0', open.getIntExtra("type", 0));
            // The replace keeps the leading type digit and swaps the rest for the style digits, so
            // "3_icon_background13.png" becomes "313" and substring(1) leaves 13.
            assertEquals(Integer.parseInt(name.replaceAll("\\D+(\\d+)\\.png$", "$1").substring(1)),
                    open.getIntExtra("current_index_frame", 0));
            // Every frame in this catalogue sends ratio 1; the wide-frame test overrides it.
            assertEquals(1f, open.getFloatExtra("ratio", 0), 0.001f);
        }
    }

    @Test
    public void pickedPhotoFillsTheTappedSlotScaledByFrameTypeOne() throws Exception {
        MainActivity editor = openEditor(0);
        SandboxView slot = fill(editor, R.id.textPic1, photo(400, 300), 1);

        assertSame(editor.layoutCustom1, slot.getParent());
        // A 400 x 300 landscape photo gets a height of 1.2 screen heights: with a screen 800 high
        // that is 960.
        int height = (int) (MainActivity.screenHeight * 1.2f);
        assertEquals(height, slot.getBitmap().getHeight());
        // The width keeps the 4:3 shape, 960 x 4 / 3 = 1280 in that example; the delta of 1 covers
        // truncation.
        assertEquals((int) (MainActivity.screenHeight * 1.2 * 4 / 3), slot.getBitmap().getWidth(), 1);
    }

    @Test
    public void cancelledOrUndecodablePickLeavesTheSlotAsItWas() throws Exception {
        MainActivity editor = openEditor(0);
        SandboxView before = fill(editor, R.id.textPic1, photo(300, 300), 1);
        editor.findViewById(R.id.textChangeImage).performClick();
        // The picker intent is taken so the test can answer it itself.
        Intent pickIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The same start is drained from the plain started-activity queue as well, so a later
        // check of that queue doesn't see it.
        shadowOf(editor).getNextStartedActivity();
        // A cancelled result carries no data; the slot must keep the photo it already shows.
        shadowOf(editor).receiveResult(pickIntent, Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        assertSame(before, editor.san1);

        // A text file stands for a pick that can't be decoded as an image.
        File text = File.createTempFile("note", ".txt");
        Files.write(text.toPath(), "not a picture".getBytes());
        editor.findViewById(R.id.textChangeImage).performClick();
        pick(editor, Uri.fromFile(text));
        // The wait ends once the decode attempt has left FrameTypeOne.bitmap null and the progress
        // dialog is closed.
        waitFor(() -> FrameTypeOne.bitmap == null && !ShadowDialog.getLatestDialog().isShowing());
        assertSame(before, editor.san1);
        // Beyond keeping the field, the slot layout must still hold the old view as its child, so
        // nothing was swapped in.
        assertSame(before, editor.layoutCustom1.getChildAt(0));
    }

    @Test
    public void styleButtonRebuildsTheFrameAndReloadsPlacedPhotos() throws Exception {
        // The style strip lists 5 entries for type 2, matching the 5 in the catalogue count.
        MainActivity editor = openEditor(2); // type 2, style 1
        Uri photo = photo(300, 400);
        SandboxView before = fill(editor, R.id.textPic1, photo, 1);
        CustomLayout oldSlot = editor.layoutCustom1;

        editor.findViewById(R.id.textStyle).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutStyle).getVisibility());
        LinearLayout styles = (LinearLayout) editor.findViewById(R.id.layoutStyleContain);
        assertEquals(5, styles.getChildCount());
        styles.getChildAt(2).performClick(); // style 3: a full slot and a diamond with its outline
        // Rebuilding replaces san1 with a new view, so the wait is on the field no longer being
        // the old one.
        waitFor(() -> editor.san1 != before);

        // A restyle builds new slot layouts rather than reusing the old ones.
        assertNotSame(oldSlot, editor.layoutCustom1);
        assertSame(editor.layoutCustom1, editor.san1.getParent());
        // The reloaded photo comes from the stored Uri, which is what setStreamBitmap keeps.
        assertEquals(photo, editor.san1.getStream());
        assertTrue(editor.cusbackground_extrax1.getParent() == editor.layoutSave);
        // Slot 2 was never filled, so the rebuilt frame has no second photo.
        assertNull(editor.san2);
    }

    @Test
    public void swatchRecoloursCanvasAndOutlinesAndBackClosesTheStrip() {
        MainActivity editor = openEditor(4); // type 2, style 3, which has an outline
        editor.findViewById(R.id.textBackground).performClick();
        LinearLayout swatches = (LinearLayout) editor.findViewById(R.id.layoutBackground);
        assertEquals(View.VISIBLE, swatches.getVisibility());
        // 17 swatches; child 4 is red.
        assertEquals(17, swatches.getChildCount());

        swatches.getChildAt(4).performClick(); // red
        assertEquals(Color.RED, ((ColorDrawable) editor.layoutSave.getBackground()).getColor());
        // The colour reaches both the canvas background and the outline layer's colorFile, so the
        // outline matches the canvas.
        assertEquals(Color.RED, editor.cusbackground_extrax1.colorFile);

        // Back first closes the open strip and shows the frame tools again instead of finishing
        // the editor.
        editor.onBackPressed();
        assertEquals(View.GONE, swatches.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_frame).getVisibility());
        assertTrue(!editor.isFinishing());
    }

    @Test
    public void saveWritesTheCanvasAsJpegAndSaveActivityShowsIt() throws Exception {
        MainActivity editor = openEditor(0);
        fill(editor, R.id.textPic1, photo(400, 300), 1);
        editor.findViewById(R.id.textSave).performClick();
        // Saving works in the background, so the test waits until a screen has been started.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);

        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), shown.getComponent().getClassName());
        File saved = new File(shown.getStringExtra("linksave"));
        assertEquals("SOUTMAG", saved.getParentFile().getName());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG has the canvas's own size, as when drawing the view into a bitmap.
        assertEquals(editor.layoutSave.getWidth(), jpeg.getWidth());
        assertEquals(editor.layoutSave.getHeight(), jpeg.getHeight());
        // The photo's red left half shows left of the centre, its blue half right of it.
        int left = jpeg.getPixel(jpeg.getWidth() / 4, jpeg.getHeight() / 2);
        int right = jpeg.getPixel(jpeg.getWidth() * 3 / 4, jpeg.getHeight() / 2);
        // Thresholds rather than exact colours, because JPEG compression shifts pixel values.
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 60);
        // The slot's outline clips the photo: the white canvas shows in the inset at the corner.
        int corner = jpeg.getPixel(3, 3);
        // All three channels above 230 means near white.
        assertTrue(Color.red(corner) > 230 && Color.blue(corner) > 230 && Color.green(corner) > 230);

        // SaveActivity is built from the very intent the editor started, so it decodes the saved
        // file.
        SaveActivity show = Robolectric.buildActivity(SaveActivity.class, shown).setup().get();
        ImageView image = (ImageView) show.findViewById(R.id.imageSave);
        assertEquals(jpeg.getWidth(), ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void failedSaveOpensNoSaveScreen() throws Exception {
        MainActivity editor = openEditor(0);
        // A plain file where the SOUTMAG folder belongs makes the JPEG unwritable.
        new File(android.os.Environment.getExternalStorageDirectory(), "SOUTMAG").createNewFile();
        editor.findViewById(R.id.textSave).performClick();
        // The wait ends when the save's progress dialog has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Null means the failed save started no screen at all.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void fourPhotoLayersMatchTheirSlotsOnAWideFrame() {
        // 4_icon_background1 and 4_icon_background6, as a 3:2 frame icon would send them.
        MainActivity style1 = Robolectric.buildActivity(MainActivity.class, tapFrame(20).putExtra("ratio", 1.5f)).setup().get();
        // Slot 4's parent layer is half the screen wide in both styles.
        assertEquals(MainActivity.screenWidth / 2, ((View) style1.layoutCustom4.getParent()).getLayoutParams().width);

        MainActivity style6 = Robolectric.buildActivity(MainActivity.class, tapFrame(25).putExtra("ratio", 1.5f)).setup().get();
        assertEquals(MainActivity.screenWidth / 2, ((View) style6.layoutCustom4.getParent()).getLayoutParams().width);
        // In style 6, slot 3's parent is 0.625 screen heights tall: with a screen 800 high that is
        // 500.
        assertEquals((int) (MainActivity.screenHeight * 0.625f), ((View) style6.layoutCustom3.getParent()).getLayoutParams().height);
    }

    /** The colour under x, y of the slot as drawn now. */
    private static int colourAt(SandboxView view, int x, int y) {
        // Drawing the view into a fresh bitmap reads what onDraw paints with the photo's current
        // matrix.
        return Util.getBitmapFromView(view).getPixel(x, y);
    }

    private static void drag(View view, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // A single-finger move, so SandboxView takes its one-finger branch and shifts the photo by
        // toX - fromX.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        // The up event falls to SandboxView's default case and changes nothing.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** Two fingers that start at centre-d and centre+d on a line and end twice as far apart. */
    private static void pinchOut(View view, float centreX, float y, float d) {
        long t = SystemClock.uptimeMillis();
        // The second pointer gets id 1; the first keeps the default id 0.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, centreX - d, y, 0));
        // The pointer index 1 is packed into the action, so SandboxView sees a second finger go
        // down. It records their midpoint centreX, distance 2d and angle 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, ids, fingers(centreX, y, d), 0, 0, 1, 1, 0, 0, 0, 0));
        // The fingers move to centreX ± 2d: the distance goes from 2d to 4d, a scale of 2, while
        // the midpoint and the angle stay the same, so the photo only zooms about centreX.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE,
                2, ids, fingers(centreX, y, 2 * d), 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static MotionEvent.PointerCoords[] fingers(float centreX, float y, float d) {
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = centreX - d;
        coords[1].x = centreX + d;
        // Both fingers share one y, so atan2 gives angle 0 and no rotation is applied.
        coords[0].y = coords[1].y = y;
        return coords;
    }

    @Test
    public void touchMovesAndZoomsOnlyTheSelectedSlotsPhoto() throws Exception {
        MainActivity editor = openEditor(2); // type 2, style 1: top and bottom halves
        Uri photo = photo(400, 300);
        // Slot 2 is filled first and slot 1 last, so slot 1 ends up selected and enabled and slot
        // 2 disabled.
        SandboxView second = fill(editor, R.id.textPic2, photo, 2);
        SandboxView first = fill(editor, R.id.textPic1, photo, 1);
        assertTrue(first.isEnabled() && !second.isEnabled());
        int cx = first.getWidth() / 2, cy = first.getHeight() / 2;
        // The photo starts centred, so its red/blue edge sits at cx and cx + 20 is blue.
        assertEquals(Color.BLUE, colourAt(first, cx + 20, cy));

        drag(first, cx, cx + 50, cy);
        // The disabled slot's onTouchEvent returns false at once, so this drag moves nothing.
        drag(second, cx, cx + 50, cy);
        // After the 50-pixel drag the edge is at cx + 50, so cx + 20 is now red.
        assertEquals(Color.RED, colourAt(first, cx + 20, cy));
        assertEquals(Color.BLUE, colourAt(second, cx + 20, cy));

        // The red edge now at cx + 50 goes to cx + 100 when the photo doubles about cx.
        assertEquals(Color.BLUE, colourAt(first, cx + 70, cy));
        // A scale of 2 about cx moves the edge from cx + 50 to cx + 100, which puts cx + 70 on the
        // red side.
        pinchOut(first, cx, cy, 40);
        assertEquals(Color.RED, colourAt(first, cx + 70, cy));
    }
}
