/*
 * Drives the magazine screens from MainMenu under Robolectric and checks the rules behind them. It
 * covers the catalogue's intents, filling, restyling and saving in the editor, and the picker's
 * empty answer. It also checks the slot outlines from CalulatorMagazine and the photo sizes that
 * prepearImage leaves in the static bitmap fields. The screen-size statics are set directly before
 * the scaling checks.
 */
package com.fennolor.birthday;

import static com.fennolor.birthday.TestSupport.photo;
import static com.fennolor.birthday.TestSupport.pick;
import static com.fennolor.birthday.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lib.soutmag.CalulatorMagazine;
import com.lib.soutmag.FrameTypeFourMagazine;
import com.lib.soutmag.FrameTypeOneMagazine;
import com.lib.soutmag.SandboxView;
import com.lib.soutmag.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** The magazine catalogue and editor, started from MainMenu, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class MagazineTest {

    /**
     * The magazine catalogue is opened with the intent MainMenu's tap produces.
     */
    private static ListMagazineActivity openCatalogue() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(R.id.textMagazine).performClick();
        return Robolectric.buildActivity(ListMagazineActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** The grid comes after the grey banner strip in the catalogue's root. */
    private static GridView grid(ListMagazineActivity list) {
        // Child 0 of the root is the banner strip, so the grid is child 1.
        return (GridView) ((FrameLayout) list.findViewById(R.id.layoutRoot)).getChildAt(1);
    }

    @Test
    public void catalogueListsEveryStyleInTwoColumnsAndTapSendsTypeStyleAndRatio() {
        ListMagazineActivity list = openCatalogue();
        GridView grid = grid(list);
        assertEquals(2, grid.getNumColumns());
        String[] styles = list.getResources().getStringArray(R.array.magazine);
        // 54 entries as four per-type counts; position 24 opens type 2 style 1, which fits type
        // one having 24.
        assertEquals(24 + 10 + 15 + 5, grid.getAdapter().getCount());

        // Every name parses: "3_icon_ma_background15.png" is type 3, style 15.
        for (int position = 0; position < styles.length; position++) {
            grid.performItemClick(null, position, 0);
            Intent open = shadowOf(list).getNextStartedActivity();
            assertEquals(MainMagazineActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(styles[position].charAt(0) - '0', open.getIntExtra("type", 0));
            // The greedy pattern replaces the whole name with the digits after the last
            // "background", so no type digit needs dropping as in the frame catalogue.
            assertEquals(Integer.parseInt(styles[position].replaceAll("^.*background(\\d+)\\.png$", "$1")),
                    open.getIntExtra("current_index_frame", 0));
            // Every magazine style sends ratio 0.75.
            assertEquals(0.75f, open.getFloatExtra("ratio", 0), 0.001f);
        }
    }

    private static MainMagazineActivity openEditor(int position) {
        ListMagazineActivity list = openCatalogue();
        // No item view and id 0 are passed, so only the position reaches the catalogue's listener.
        grid(list).performItemClick(null, position, 0);
        return Robolectric.buildActivity(MainMagazineActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void editorFillsRestylesUnderItsOverlayAndSaves() throws Exception {
        MainMagazineActivity editor = openEditor(24); // type 2, style 1
        editor.findViewById(R.id.textPic1).performClick();
        editor.findViewById(R.id.textChangeImage).performClick();
        Uri picked = photo(400, 300);
        pick(editor, picked);
        waitFor(() -> editor.san1 != null);
        assertSame(editor.layoutCustom1, editor.san1.getParent());
        // A 400 x 300 photo in type 2 style 1 gets a height of 0.7 screen heights, read from
        // MainActivity's static.
        assertEquals((int) (0.7f * MainActivity.screenHeight), editor.san1.getBitmap().getHeight());

        // Style 5 of type 2: the photo is loaded again and its overlay is drawn over it.
        SandboxView before = editor.san1;
        editor.findViewById(R.id.textStyle).performClick();
        LinearLayout styles = (LinearLayout) editor.findViewById(R.id.layoutStyleContain);
        // Ten styles for type 2, matching the 10 in the catalogue count; child 4 is style 5.
        assertEquals(10, styles.getChildCount());
        styles.getChildAt(4).performClick();
        // The restyled slot must both be a new view and be laid out before it is checked.
        waitFor(() -> editor.san1 != before && editor.san1.getWidth() > 0);
        assertEquals(picked, editor.san1.getStream());
        // The last child of the canvas is drawn last, so it lies over the photos.
        View overlay = editor.layoutSave.getChildAt(editor.layoutSave.getChildCount() - 1);
        Bitmap overlayArt = ((BitmapDrawable) overlay.getBackground()).getBitmap();
        // One pixel of the overlay's background is compared with the same pixel of the asset for
        // type 2, style 5.
        assertEquals(BitmapFactory.decodeStream(editor.getAssets().open("2_ma_background5.png")).getPixel(10, 10),
                overlayArt.getPixel(10, 10));

        editor.findViewById(R.id.textSave).performClick();
        // The interstitial stand-in served no ad, so SaveActivity opens straight after the save.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), shown.getComponent().getClassName());
        File saved = new File(shown.getStringExtra("linksave"));
        // The magazine editor saves under the app's external files folder, in SOUTMAG.
        assertEquals(new File(editor.getExternalFilesDir(""), "SOUTMAG"), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(editor.layoutSave.getWidth(), jpeg.getWidth());
        // The overlay's band across the top, green for type 2, lies over the photo in slot 1.
        int band = jpeg.getPixel(jpeg.getWidth() / 4, 2);
        // Thresholds rather than exact colours, because JPEG compression shifts pixel values.
        assertTrue(Color.green(band) > 100 && Color.red(band) < 80);
        int[] slot = new int[2], canvas = new int[2];
        editor.san1.getLocationInWindow(slot);
        editor.layoutSave.getLocationInWindow(canvas);
        // The photo sits centred in its slot: its red half shows just left of the slot's centre.
        int photoPixel = jpeg.getPixel(slot[0] - canvas[0] + editor.san1.getWidth() / 2 - 10,
                slot[1] - canvas[1] + editor.san1.getHeight() / 2);
        assertTrue(Color.red(photoPixel) > 200 && Color.blue(photoPixel) < 60);

        SaveActivity show = Robolectric.buildActivity(SaveActivity.class, shown).setup().get();
        ImageView image = (ImageView) show.findViewById(R.id.imageSave);
        // SaveActivity shows the file at its full height.
        assertEquals(jpeg.getHeight(), ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void pickWithoutDataLeavesTheSlotEmpty() throws Exception {
        MainMagazineActivity editor = openEditor(0);
        editor.findViewById(R.id.textPic1).performClick();
        editor.findViewById(R.id.textChangeImage).performClick();
        Intent pickIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // RESULT_OK with an intent that has no data.
        shadowOf(editor).receiveResult(pickIntent, Activity.RESULT_OK, new Intent());
        waitFor(() -> true);
        assertNull(editor.san1);
        // No view was added, so the slot layout stays empty.
        assertEquals(0, editor.layoutCustom1.getChildCount());
    }

    @Test
    public void slotListsAreRectanglesForKnownStylesOnly() {
        // One slot, style 24: a four-point rectangle whose third point is its full size, 300 x
        // 400.
        List<List<Point>> one = CalulatorMagazine.createListOne(24, 300, 400);
        assertEquals(4, one.get(0).size());
        assertEquals(new Point(300, 400), one.get(0).get(2));
        // Style 25 gives an empty outline.
        assertTrue(CalulatorMagazine.createListOne(25, 300, 400).get(0).isEmpty());

        // Three slots: every style from 1 up gives three rectangles, each of its own size.
        for (int style : new int[]{1, 6, 7, 16}) {
            List<List<Point>> three = CalulatorMagazine.createListThree(style, 10, 20, 30, 40, 50, 60);
            // The third slot's third point equals its own size, 50 x 60, so each slot gets its own
            // rectangle.
            assertEquals(new Point(50, 60), three.get(2).get(2));
            assertEquals(4, three.get(0).size());
        }
        // Style 6 with four slots and style 11 with two give only empty outlines.
        for (List<Point> slot : CalulatorMagazine.createListFour(6, 1, 1, 1, 1, 1, 1, 1, 1))
            assertTrue(slot.isEmpty());
        for (List<Point> slot : CalulatorMagazine.createListTwo(11, 1, 1, 1, 1))
            assertTrue(slot.isEmpty());
    }

    @Test
    public void photosScaleFromTheScreenSizeAndStylesOutsideTheRulesKeepTheirSize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Set directly because the editors read these statics when scaling; their values stay set
        // after the test.
        MainActivity.screenWidth = 100;
        MainActivity.screenHeight = 200;
        FrameTypeOneMagazine.prepearImage(context, 22, 1, photo(300, 200));
        // Style 22 with a 300 x 200 landscape photo takes the full screen height of 200, and the
        // width keeps 3:2 at 300.
        assertEquals(200, FrameTypeOneMagazine.bitmap1.getHeight());
        assertEquals(300, FrameTypeOneMagazine.bitmap1.getWidth());
        FrameTypeOneMagazine.prepearImage(context, 23, 1, photo(30, 20));
        // Style 23 keeps the decoded size.
        assertEquals(30, FrameTypeOneMagazine.bitmap1.getWidth());

        // Four slots copy the magazine screen's size first; photo 2 in landscape takes 80% of it.
        MainMagazineActivity.screenWidth = 50;
        MainMagazineActivity.screenHeight = 100;
        FrameTypeFourMagazine.prepearImage(context, 5, 2, photo(300, 200));
        assertEquals(80, FrameTypeFourMagazine.bitmap2.getHeight());
        // 80% of the magazine height 100 is 80, and 3:2 gives 120 wide; MainActivity's 100 x 200
        // is not used here.
        assertEquals(120, FrameTypeFourMagazine.bitmap2.getWidth());
        // Portrait photo 4 takes half the width: 25 x 50.
        FrameTypeFourMagazine.prepearImage(context, 1, 4, photo(100, 200));
        assertEquals(25, FrameTypeFourMagazine.bitmap4.getWidth());
        // Half of the magazine width 50 is 25, and 1:2 gives 50 high.
        assertEquals(50, FrameTypeFourMagazine.bitmap4.getHeight());
    }
}
