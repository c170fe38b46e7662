/*
 * Builds the corner outlines of the photo cells in a layout of one to four cells, chosen by a
 * frame index. Each createList method makes one point list per cell and fills it with four corners
 * in that cell's own coordinates, from the top-left going clockwise. It returns those lists in
 * cell order inside one outer list. The outer list always holds one list per cell, but a cell's
 * list stays empty when the frame index matches none of that method's ranges. Most frames give
 * plain rectangles, while frames 1 and 2 of the two-cell layout give a slanted second cell.
 */
package com.lib.soutmag;

import android.graphics.Point;

import com.fennolor.birthday.MainActivity;
import com.fennolor.birthday.MainMagazineActivity;

import java.util.ArrayList;
import java.util.List;

public class CalulatorMagazine {
    /**
     * Set from MainActivity.screenWidth when the class loads, then overwritten with
     * MainMagazineActivity.screenWidth at the start of every createList call.
     */
    private static int padding = MainActivity.screenWidth;

    /**
     * Frames 1 to 24 give one rectangle of w1 by h1, and any other index returns one empty list.
     */
    public static List<List<Point>> createListOne(int indexFrame, int w1, int h1) {
        List<Point> p1 = new ArrayList<Point>();
        padding = MainMagazineActivity.screenWidth;

        if (indexFrame >= 1 && indexFrame <= 24) {
            p1.add(new Point(0, 0));
            p1.add(new Point(w1, 0));
            p1.add(new Point(w1, h1));
            p1.add(new Point(0, h1));
        }


        List<List<Point>> pl = new ArrayList<List<Point>>();
        pl.add(p1);
        return pl;
    }

    /**
     * The four index ranges don't overlap, so each list gets at most one set of four corners;
     * indexes below 1 or above 10 leave both lists empty.
     */
    public static List<List<Point>> createListTwo(int indexFrame, int w1, int h1, int w2, int h2) {
        List<Point> p1 = new ArrayList<Point>();
        List<Point> p2 = new ArrayList<Point>();
        padding = MainMagazineActivity.screenWidth;

        if ((indexFrame >= 9 && indexFrame <= 10)) {
            p1.add(new Point(0, 0));
            p1.add(new Point(w1, 0));
            p1.add(new Point(w1, h1));
            p1.add(new Point(0, h1));

            p2.add(new Point(0, h2 * 0));
            p2.add(new Point(w2, h2 * 0));
            p2.add(new Point(w2, h2));
            p2.add(new Point((int) (w2 * 0.0), h2));
        }

        if ((indexFrame >= 6 && indexFrame <= 8)) {
            p1.add(new Point(0, 0));
            p1.add(new Point(w1, 0));
            p1.add(new Point(w1, h1));
            p1.add(new Point(0, h1));

            p2.add(new Point(0, h2 * 0));
            p2.add(new Point(w2, h2 * 0));
            p2.add(new Point(w2, h2));
            p2.add(new Point((int) (w2 * 0.0), h2));
        }
        if (indexFrame == 3 || indexFrame == 4 || indexFrame == 5) {
            p1.add(new Point(0, 0));
            p1.add(new Point(w1, 0));
            p1.add(new Point(w1, h1));
            p1.add(new Point(0, h1));

            p2.add(new Point(0, h2 * 0));
            p2.add(new Point(w2, h2 * 0));
            p2.add(new Point(w2, h2));
            p2.add(new Point((int) (w2 * 0.0), h2));
        }

        if (indexFrame == 1 || indexFrame == 2) {
            p1.add(new Point(0, 0));
            p1.add(new Point(w1, 0));
            p1.add(new Point(w1, h1));
            p1.add(new Point(0, h1));

            // For frames 1 and 2 the second cell's left edge leans: its top-left corner drops to
            // 12% of h2 and its bottom-left corner moves in to 10% of w2. With w2 500 and h2 400
            // the corners are (0,48), (500,0), (500,400) and (50,400).
            p2.add(new Point(0, (int) (h2 * 0.12)));
            p2.add(new Point(w2, h2 * 0));
            p2.add(new Point(w2, h2));
            p2.add(new Point((int) (w2 * 0.1), h2));
        }

        List<List<Point>> pl = new ArrayList<List<Point>>();
        pl.add(p1);
        pl.add(p2);
        return pl;

    }

    /**
     * The two conditions split the indexes at 7, so every index of 1 or more gets rectangles of w1
     * by h1, w2 by h2 and w3 by h3, while 0 or below gets three empty lists.
     */
    public static List<List<Point>> createListThree(int indexFrame, int w1, int h1, int w2, int h2, int w3, int h3) {

        List<Point> p1 = new ArrayList<Point>();
        List<Point> p2 = new ArrayList<Point>();
        List<Point> p3 = new ArrayList<Point>();
        padding = MainMagazineActivity.screenWidth;

        if (indexFrame >= 7) {
            p1.add(new Point(0, 0));
            p1.add(new Point(w1, 0));
            p1.add(new Point(w1, h1));
            p1.add(new Point(0, h1));

            p2.add(new Point(0, 0));
            p2.add(new Point(w2, 0));
            p2.add(new Point(w2, h2));
            p2.add(new Point(0, h2));

            p3.add(new Point(0, 0));
            p3.add(new Point(w3, 0));
            p3.add(new Point(w3, h3));
            p3.add(new Point(0, h3));
        }
        if ((indexFrame == 1 || indexFrame == 2) || ((indexFrame >= 3) && (indexFrame <= 6))) {
            p1.add(new Point(0, 0));
            p1.add(new Point(w1, 0));
            p1.add(new Point(w1, h1));
            p1.add(new Point(0, h1));

            p2.add(new Point(0, 0));
            p2.add(new Point(w2, 0));
            p2.add(new Point(w2, h2));
            p2.add(new Point(0, h2));

            p3.add(new Point(0, 0));
            p3.add(new Point(w3, 0));
            p3.add(new Point(w3, h3));
            p3.add(new Point(0, h3));
        }

        List<List<Point>> pl = new ArrayList<List<Point>>();
        pl.add(p1);
        pl.add(p2);
        pl.add(p3);
        return pl;

    }

    /**
     * Frames 1 to 5 give four rectangles sized by each width and height pair, and any other index
     * gives four empty lists.
     */
    public static List<List<Point>> createListFour(int indexFrame, int w1, int h1, int w2, int h2, int w3, int h3, int w4, int h4) {
        List<Point> p1 = new ArrayList<Point>();
        List<Point> p2 = new ArrayList<Point>();
        List<Point> p3 = new ArrayList<Point>();
        List<Point> p4 = new ArrayList<Point>();
        padding = MainMagazineActivity.screenWidth;

        if (indexFrame >= 1 && indexFrame <= 5) {
            p1.add(new Point(0, 0));
            p1.add(new Point(w1, 0));
            p1.add(new Point(w1, h1));
            p1.add(new Point(0, h1));

            p2.add(new Point(0, 0));
            p2.add(new Point(w2, 0));
            p2.add(new Point(w2, h2));
            p2.add(new Point(0, h2));

            p3.add(new Point(0, 0));
            p3.add(new Point(w3, 0));
            p3.add(new Point(w3, h3));
            p3.add(new Point(0, h3));

            p4.add(new Point(0, 0));
            p4.add(new Point(w4, 0));
            p4.add(new Point(w4, h4));
            p4.add(new Point(0, h4));

        }

        List<List<Point>> pl = new ArrayList<List<Point>>();
        pl.add(p1);
        pl.add(p2);
        pl.add(p3);
        pl.add(p4);
        return pl;

    }


}
