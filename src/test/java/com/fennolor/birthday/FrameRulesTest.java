package com.fennolor.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The rules the frame editor rests on: slot outlines and photo scaling. */
@RunWith(RobolectricTestRunner.class)
public class FrameRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void screen() {
        MainActivity.screenWidth = 1000;
        MainActivity.screenHeight = 200;
    }

    private static List<Point> points(int... xy) {
        Point[] points = new Point[xy.length / 2];
        for (int i = 0; i < points.length; i++)
            points[i] = new Point(xy[2 * i], xy[2 * i + 1]);
        return Arrays.asList(points);
    }

    @Test
    public void outlinesInsetByScreenWidthOrTileWidthAndUnknownStylesAreEmpty() {
        // Four tiles, style 1: insets of 1000 / 50 = 20 and 1000 / 100 = 10, whatever the tile size.
        List<List<Point>> four = CalulatorList.createListFour(1, 100, 80, 100, 80, 100, 80, 100, 80);
        assertEquals(points(20, 20, 90, 20, 90, 70, 20, 70), four.get(0));
        assertEquals(points(10, 10, 80, 10, 80, 60, 10, 60), four.get(3));

        // Three tiles, style 1: insets from each tile's own width, 400 / 40 and 400 / 80.
        List<List<Point>> three = CalulatorList.createListThree(1, 400, 100, 200, 100, 80, 100);
        assertEquals(points(10, 10, 390, 10, 390, 95, 10, 95), three.get(0));
        assertEquals(points(2, 1, 78, 1, 78, 98, 2, 98), three.get(2));

        for (List<Point> tile : CalulatorList.createListFour(9, 1, 1, 1, 1, 1, 1, 1, 1))
            assertTrue(tile.isEmpty());
        for (List<Point> tile : CalulatorList.createListThree(14, 1, 1, 1, 1, 1, 1))
            assertTrue(tile.isEmpty());
    }

    @Test
    public void photosScaleByOrientationAndUndecodableInputGivesNothing() throws Exception {
        // Landscape 300 x 200 in two-slot style 4, photo 1: half the screen height, 100 x 150.
        FrameTypeTwo.prepearImage(context, 4, 1, TestSupport.photo(300, 200));
        assertEquals(100, FrameTypeTwo.bitmap1.getHeight());
        assertEquals(150, FrameTypeTwo.bitmap1.getWidth());

        // Portrait 100 x 200 in three-slot style 1, photo 3: 120% of the screen width, 1200 x 2400.
        FrameTypeThree.prepearImage(context, 1, 3, TestSupport.photo(100, 200));
        assertEquals(1200, FrameTypeThree.bitmap3.getWidth());
        assertEquals(2400, FrameTypeThree.bitmap3.getHeight());

        // A style without a rule keeps the decoded size.
        FrameTypeFour.prepearImage(context, 9, 4, TestSupport.photo(30, 20));
        assertEquals(30, FrameTypeFour.bitmap4.getWidth());

        File text = File.createTempFile("note", ".txt");
        Files.write(text.toPath(), "not a picture".getBytes());
        FrameTypeFour.prepearImage(context, 1, 2, Uri.fromFile(text));
        assertNull(FrameTypeFour.bitmap2);
        FrameTypeOne.prepearImage(context, 1, 1, Uri.fromFile(text));
        assertNull(FrameTypeOne.bitmap);
    }
}
