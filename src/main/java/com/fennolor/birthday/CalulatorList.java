/*
 * Builds polygon outlines for a set of cells. Each method takes a variant number plus the width
 * and height of every cell, and returns one list of Points per cell, in cell order, in that cell's
 * own coordinates. Many variants are rectangles pulled in from the edges by small insets. Those
 * insets come from the screen width, which each call reloads from MainActivity into the shared
 * static padding field. Other variants trace triangles, pentagons, notched or mirrored shapes, and
 * a variant number with no matching branch yields lists that are all empty.
 */
package com.fennolor.birthday;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class CalulatorList {
	/**
	 * Holds the screen width, not an inset. Insets are taken from it by integer division, so a
	 * 1080-pixel width gives 21 for padding/50 and 10 for padding/100. Both methods reload it from
	 * MainActivity before use, so the insets follow the width at call time rather than at class
	 * load.
	 */
	private static int padding = MainActivity.screenWidth;

	/**
	 * Returns four outlines, for cells sized w1×h1 through w4×h4, for variant 1 to 8. The branches
	 * are separate if statements, but each tests a distinct value, so at most one runs; any other
	 * value leaves all four lists empty. Points are added in the order the outline's vertices are
	 * visited.
	 */
	public static List<List<Point>> createListFour(int filterType,int w1, int h1,int w2, int h2,int w3,int h3, int w4, int h4) {
		List<Point> lstPoint1 = new ArrayList<>();
		List<Point> lstPoint2 = new ArrayList<>();
		List<Point> lstPoint3 = new ArrayList<>();
		List<Point> lstPoint4 = new ArrayList<>();
		//Select your filter here which you want to change point
        padding = MainActivity.screenWidth;
	    // Variants 1 to 5 give four inset rectangles listed top-left, top-right, bottom-right,
	    // bottom-left. Each side is pulled in by padding/50 or padding/100; with a 1080 width,
	    // cell 1 here spans x from 21 to w1-10 and y from 21 to h1-10, while cell 4 uses the small
	    // inset on the left and top and the large one on the right and bottom.
	    if (filterType == 1) {
			lstPoint1.add(new Point(0+padding/50, 0+padding/50));
			lstPoint1.add(new Point(w1-padding/100, 0+padding/50));
			lstPoint1.add(new Point(w1-padding/100, h1-padding/100));
			lstPoint1.add(new Point(0+padding/50, h1-padding/100));

			lstPoint2.add(new Point(0+padding/100, 0+padding/50));
			lstPoint2.add(new Point(w2-padding/50, 0+padding/50));
			lstPoint2.add(new Point(w2-padding/50, h2-padding/100));
			lstPoint2.add(new Point(0+padding/100, h2-padding/100));

			lstPoint3.add(new Point(0+padding/50, 0+padding/100));
			lstPoint3.add(new Point(w3-padding/100, 0+padding/100));
			lstPoint3.add(new Point(w3-padding/100, h3-padding/50));
			lstPoint3.add(new Point(0+padding/50, h3-padding/50));

			lstPoint4.add(new Point(0+padding/100, 0+padding/100));
			lstPoint4.add(new Point(w4-padding/50, 0+padding/100));
			lstPoint4.add(new Point(w4-padding/50, h4-padding/50));
			lstPoint4.add(new Point(0+padding/100, h4-padding/50));
		}

        // Same rectangle form with another mix of insets. Cells 3 and 4 share left and top insets
        // of padding/100, but cell 3 stops at w3-padding/100 on the right and cell 4 at
        // w4-padding/50.
        if (filterType == 2) {
			lstPoint1.add(new Point(0+padding/50, 0+padding/50));
			lstPoint1.add(new Point(w1-padding/50, 0+padding/50));
			lstPoint1.add(new Point(w1-padding/50, h1-padding/100));
			lstPoint1.add(new Point(0+padding/50, h1-padding/100));

			lstPoint2.add(new Point(0+padding/50, 0+padding/100));
			lstPoint2.add(new Point(w2-padding/100, 0+padding/100));
			lstPoint2.add(new Point(w2-padding/100, h2-padding/50));
			lstPoint2.add(new Point(0+padding/50, h2-padding/50));

			lstPoint3.add(new Point(0+padding/100, 0+padding/100));
			lstPoint3.add(new Point(w3-padding/100, 0+padding/100));
			lstPoint3.add(new Point(w3-padding/100, h3-padding/50));
			lstPoint3.add(new Point(0+padding/100, h3-padding/50));

			lstPoint4.add(new Point(0+padding/100, 0+padding/100));
			lstPoint4.add(new Point(w4-padding/50, 0+padding/100));
			lstPoint4.add(new Point(w4-padding/50, h4-padding/50));
			lstPoint4.add(new Point(0+padding/100, h4-padding/50));

		}

        // Cell 1 takes the small inset at the top and the large one at the bottom, the reverse of
        // variant 1's cell 1, and cells 3 and 4 take the large inset at the top.
        if (filterType == 3) {

			lstPoint1.add(new Point(0+padding/50, 0+padding/100));
			lstPoint1.add(new Point(w1-padding/50, 0+padding/100));
			lstPoint1.add(new Point(w1-padding/50, h1-padding/50));
			lstPoint1.add(new Point(0+padding/50, h1-padding/50));

			lstPoint2.add(new Point(0+padding/50, 0+padding/50));
			lstPoint2.add(new Point(w2-padding/100, 0+padding/50));
			lstPoint2.add(new Point(w2-padding/100, h2-padding/100));
			lstPoint2.add(new Point(0+padding/50, h2-padding/100));

			lstPoint3.add(new Point(0+padding/100, 0+padding/50));
			lstPoint3.add(new Point(w3-padding/100, 0+padding/50));
			lstPoint3.add(new Point(w3-padding/100, h3-padding/100));
			lstPoint3.add(new Point(0+padding/100, h3-padding/100));

			lstPoint4.add(new Point(0+padding/100, 0+padding/50));
			lstPoint4.add(new Point(w4-padding/50, 0+padding/50));
			lstPoint4.add(new Point(w4-padding/50, h4-padding/100));
			lstPoint4.add(new Point(0+padding/100, h4-padding/100));

		}

        // Cell 3 is the only cell in this variant with the small inset at both top and bottom;
        // with a 1080 width its corners sit 10 pixels from those edges.
        if (filterType == 4) {

			lstPoint1.add(new Point(0+padding/50, 0+padding/50));
			lstPoint1.add(new Point(w1-padding/100, 0+padding/50));
			lstPoint1.add(new Point(w1-padding/100, h1-padding/50));
			lstPoint1.add(new Point(0+padding/50, h1-padding/50));

			lstPoint2.add(new Point(0+padding/100, 0+padding/50));
			lstPoint2.add(new Point(w2-padding/50, 0+padding/50));
			lstPoint2.add(new Point(w2-padding/50, h2-padding/100));
			lstPoint2.add(new Point(0+padding/100, h2-padding/100));

			lstPoint3.add(new Point(0+padding/100, 0+padding/100));
			lstPoint3.add(new Point(w3-padding/50, 0+padding/100));
			lstPoint3.add(new Point(w3-padding/50, h3-padding/100));
			lstPoint3.add(new Point(0+padding/100, h3-padding/100));

			lstPoint4.add(new Point(0+padding/100, 0+padding/100));
			lstPoint4.add(new Point(w4-padding/50, 0+padding/100));
			lstPoint4.add(new Point(w4-padding/50, h4-padding/50));
			lstPoint4.add(new Point(0+padding/100, h4-padding/50));

		}

        // Cells 2 to 4 all use the large left inset and the small right one, while cell 1 swaps
        // them.
        if (filterType == 5) {

			lstPoint1.add(new Point(0+padding/100, 0+padding/50));
			lstPoint1.add(new Point(w1-padding/50, 0+padding/50));
			lstPoint1.add(new Point(w1-padding/50, h1-padding/50));
			lstPoint1.add(new Point(0+padding/100, h1-padding/50));

			lstPoint2.add(new Point(0+padding/50, 0+padding/50));
			lstPoint2.add(new Point(w2-padding/100, 0+padding/50));
			lstPoint2.add(new Point(w2-padding/100, h2-padding/100));
			lstPoint2.add(new Point(0+padding/50, h2-padding/100));

			lstPoint3.add(new Point(0+padding/50, 0+padding/100));
			lstPoint3.add(new Point(w3-padding/100, 0+padding/100));
			lstPoint3.add(new Point(w3-padding/100, h3-padding/100));
			lstPoint3.add(new Point(0+padding/50, h3-padding/100));

			lstPoint4.add(new Point(0+padding/50, 0+padding/100));
			lstPoint4.add(new Point(w4-padding/100, 0+padding/100));
			lstPoint4.add(new Point(w4-padding/100, h4-padding/50));
			lstPoint4.add(new Point(0+padding/50, h4-padding/50));

		}


        // Variant 6 gives irregular polygons instead of rectangles, with 7, 5, 7 and 5 vertices
        // for cells 1 to 4.
        if (filterType == 6) {

			lstPoint1.add(new Point(0+padding/50, 0+padding/50));
			// Cell 1's right-hand vertices come from the full screen size rather than from w1 and
			// h1, so the display fixes its shape. For a 1080 by 1920 screen they fall at (540,
			// 21), (540, 480), (675, 720), (405, 1200) and (270, 960), and the next point closes
			// the left side at (21, 960).
			lstPoint1.add(new Point(1*MainActivity.screenWidth/2,0+padding/50));
            lstPoint1.add(new Point(1*MainActivity.screenWidth/2,1*MainActivity.screenHeight/4));
            lstPoint1.add(new Point((int)(5*MainActivity.screenWidth/8),(int)(3*MainActivity.screenHeight/8)));
            lstPoint1.add(new Point((int)(3*MainActivity.screenWidth/8),(int)(5*MainActivity.screenHeight/8)));
            lstPoint1.add(new Point((int)(2*MainActivity.screenWidth/8),(int)(4*MainActivity.screenHeight/8)));

			lstPoint1.add(new Point(0+padding/50, (int)(4*MainActivity.screenHeight/8)));


			// Cell 2 starts on the left edge with no inset and reaches the full bottom edge h2,
			// then cuts diagonally from the bottom middle back up to the left side at half height;
			// with w2 = 400 and h2 = 300 the cut runs from (200, 300) to (0, 150).
			lstPoint2.add(new Point(0,0+padding/50));
			lstPoint2.add(new Point(w2-padding/50, 0+padding/50));
            lstPoint2.add(new Point(w2-padding/50, h2));
            lstPoint2.add(new Point((int)(w2*0.5), h2));
            lstPoint2.add(new Point(0, h2/2));




			// Cell 3 starts on the top edge at 40% of its width, steps down to 20% of the height
			// at 60% of the width, and ends on the left edge at 40% of the height, so two slants
			// cut away the top-left corner. The (int) cast truncates each product: w3 = 333 gives
			// 133 and 199.
			lstPoint3.add(new Point(0+(int)(w3*0.4), 0));
			lstPoint3.add(new Point(0+(int)(w3*0.6), 0+(int)(h3*0.2)));
			lstPoint3.add(new Point(w3-padding/50, 0+(int)(h3*0.2)));
			lstPoint3.add(new Point(w3-padding/50, h3-padding/50));
			lstPoint3.add(new Point(0+(int)(w3*0.2), h3-padding/50));
			lstPoint3.add(new Point(0+(int)(w3*0.2), (int)(h3*0.6)));
			lstPoint3.add(new Point(0, (int)(h3*0.4)));


			// Cell 4 touches the top edge and the full right edge w4 with no inset, and a slant
			// from the top middle down to the right side at half height replaces its top-right
			// corner.
			lstPoint4.add(new Point(0+padding/50, 0));
			lstPoint4.add(new Point((int)(w4*0.5), 0));
			lstPoint4.add(new Point(0+w4, h4/2));
			lstPoint4.add(new Point(0+w4, h4-padding/50));
			lstPoint4.add(new Point(0+padding/50, h4-padding/50));

		}


        // Variant 7 mixes a four-point shape, two pentagons and another four-point shape; several
        // vertices sit exactly on a cell edge (x = w, y = h or 0) instead of being inset.
        if (filterType == 7) {

			lstPoint1.add(new Point(0+padding/50, 0+padding/50));
			// Cell 1's right side runs from the top down to two thirds of h1, then slants to the
			// bottom-left; with h1 = 300 the break is at y = 200.
			lstPoint1.add(new Point(w1,0+padding/50));
            lstPoint1.add(new Point(0+w1,2*h1/3));
            lstPoint1.add(new Point(0+padding/50,h1+0));


			lstPoint2.add(new Point(0,0+padding/50));
			lstPoint2.add(new Point(w2-padding/50, 0+padding/50));
            lstPoint2.add(new Point(w2-padding/50, 2*h2/3));
            // This vertex gives cell 2 a point at the bottom middle, between two sides that stop
            // at two thirds of the height; for w2 = 401 its x is 200 after truncation.
            lstPoint2.add(new Point((int)(w2*0.5), h2+0));
            lstPoint2.add(new Point(0, 2*h2/3));

			// Cell 3 peaks at (w3/2, 0) above shoulders at a quarter of its height, found by
			// integer division, so h3 = 302 puts the shoulders at y = 75.
			lstPoint3.add(new Point(0+padding/50, h3/4+0));
			lstPoint3.add(new Point(w3/2, 0));

			lstPoint3.add(new Point(0+w3, h3/4+0));
			lstPoint3.add(new Point(0+w3, h3-padding/50));
			lstPoint3.add(new Point(0+padding/50, h3-padding/50));


			// Cell 4's top edge slopes from a quarter of the height on the left edge up to y = 0
			// at the right.
			lstPoint4.add(new Point(0, h4/4+0));
			lstPoint4.add(new Point(w4-padding/50, 0));
			lstPoint4.add(new Point(w4-padding/50, h4-padding/50));
			lstPoint4.add(new Point(0, h4-padding/50));


		}


        // Variant 8 makes every cell a triangle of three points.
        if (filterType == 8) {
			lstPoint1.add(new Point(0+padding/50, 0+padding/50));
			lstPoint1.add(new Point(w1-padding/50, 0+padding/50));
			// The third vertex sits on the bottom edge at 40% of w1, so the triangle narrows from
			// the top edge down to a single point.
			lstPoint1.add(new Point((int)(w1*0.4), h1));

			lstPoint2.add(new Point(w2-padding/50, padding/50));
			lstPoint2.add(new Point(w2-padding/50, h2-padding/50));
			// Cell 2's triangle has a vertical right side and a tip pointing left into the cell at
			// 20% of its width and 40% of its height.
			lstPoint2.add(new Point((int)(w2*0.2), (int)(h2*0.4)));

			// Cell 3's base lies along the bottom, and its apex is on the top edge at 60% of the
			// width.
			lstPoint3.add(new Point(padding/50+0, h3-padding/50));

			lstPoint3.add(new Point((int)(w3*0.6), 0));
			lstPoint3.add(new Point(w3-padding/50, h3-padding/50));


			// Cell 4 has a vertical left side and a tip pointing right at 80% of the width and 60%
			// of the height.
			lstPoint4.add(new Point(padding/50+0, padding/50));
			lstPoint4.add(new Point((int)(w4*0.8), (int)(h4*0.6)));
			lstPoint4.add(new Point(padding/50, h4-padding/50));

		}

		// The outer list's order ties each outline to its cell: index 0 is built from w1 and h1,
		// and index 3 from w4 and h4.
		List<List<Point>> allPoints = new ArrayList<>();
		allPoints.add(lstPoint1);
		allPoints.add(lstPoint2);
		allPoints.add(lstPoint3);
		allPoints.add(lstPoint4);
		return allPoints;
	}

	/**
	 * Returns three outlines for cells sized w1×h1, w2×h2 and w3×h3, for variant 1 to 13; other
	 * values give three empty lists. Variants 1 to 3 size their insets from each cell's own width,
	 * and the rest use the screen-width field.
	 */
	public static List<List<Point>> createListThree(int filterType, int w1, int h1, int w2, int h2, int w3, int h3) {
		List<Point> lstPoint1 = new ArrayList<>();
		List<Point> lstPoint2 = new ArrayList<>();
		List<Point> lstPoint3 = new ArrayList<>();

		//Select your filter here which you want to change point
        padding = MainActivity.screenWidth;
		if (filterType == 1) {
			// Inside this block the local padding hides the static field, so the insets are a
			// fortieth and an eightieth of the cell's width. For example, w1 = 400 gives 10 at the
			// sides and top and 5 at the bottom, and both values are recomputed for cells 2 and 3
			// from w2 and w3.
			int padding = w1 / 40;
			int paddingB = w1 / 80;
			lstPoint1.add(new Point(padding, padding));
			lstPoint1.add(new Point(w1 - padding, padding));
			lstPoint1.add(new Point(w1 - padding, h1 - paddingB));
			lstPoint1.add(new Point(padding, h1 - paddingB));
			lstPoint2 = new ArrayList<>();
			padding = w2 / 40;
			paddingB = w2 / 80;
			lstPoint2.add(new Point(padding, paddingB));
			lstPoint2.add(new Point(w2 - padding, paddingB));
			lstPoint2.add(new Point(w2 - padding, h2 - paddingB));
			lstPoint2.add(new Point(padding, h2 - paddingB));
			lstPoint3 = new ArrayList<>();
			padding = w3 / 40;
			paddingB = w3 / 80;
			lstPoint3.add(new Point(padding, paddingB));
			lstPoint3.add(new Point(w3 - padding, paddingB));
			lstPoint3.add(new Point(w3 - padding, h3 - padding));
			lstPoint3.add(new Point(padding, h3 - padding));
		}
        if (filterType == 2) {
			// The local padding again hides the field and scales with each cell's width. Cell 1 is
			// a pentagon whose bottom comes to a point at the middle: with w1 = 500 the sides end
			// at h1 - 50 and the point reaches h1 - 5.
			int padding = w1 / 50;
			lstPoint1.add(new Point(0 + padding, 0 + padding));
			lstPoint1.add(new Point(w1 - padding, 0 + padding));
			lstPoint1.add(new Point(w1 - padding, h1 - w1 / 10));
			lstPoint1.add(new Point(w1 / 2, h1 - w1 / 100));
			lstPoint1.add(new Point(0 + padding, h1 - w1 / 10));


			padding = w2 / 50;
			// Cell 2 is a hexagon notched inward at the top and bottom middle. With w2 = 600,
			// padding is 12, padding1 20 and padding2 60, so the top corners sit at y = 20 and the
			// top notch at y = 72.
			int padding1 = w2 / 30;
			int padding2 = w2 / 10;
			lstPoint2.add(new Point(0 + padding, 0 + padding1));
			lstPoint2.add(new Point(w2 / 2, 0 + padding + padding2));
			lstPoint2.add(new Point(w2 - padding, 0 + padding1));
			lstPoint2.add(new Point(w2 - padding, h2 - padding - padding2));
			lstPoint2.add(new Point(w2 / 2, h2 - padding));
			lstPoint2.add(new Point(0 + padding, h2 - padding - padding2));

			padding = w3 / 50;
			padding1 = w3 / 100;
			lstPoint3.add(new Point(0 + padding, 0 + padding1));
			// Cell 3's top dips to a notch at the middle, a tenth of w3 below the top corners,
			// while its bottom edge stays straight.
			lstPoint3.add(new Point(w3 / 2, 0 + padding1 + w3 / 10));
			lstPoint3.add(new Point(w3 - padding, 0 + padding1));
			lstPoint3.add(new Point(w3 - padding, h3 - padding));
			lstPoint3.add(new Point(0 + padding, h3 - padding));
		}

		if (filterType == 3) {
			// Cell 1 is a triangle pointing right, with its tip on the right side at half height;
			// with w1 = 600 the left vertices are inset 24 across and 50 from the top and bottom.
			lstPoint1.add(new Point(0 + w1 / 25, 0 + w1 / 12));
			lstPoint1.add(new Point(w1 - w1 / 50, h1 / 2));
			lstPoint1.add(new Point(0 + w1 / 25, h1 - w1 / 12));

			// Cell 2's left edge slants from the top-left down to the bottom middle, and cell 3
			// mirrors that vertically with a slant from the bottom-left up to the top middle.
			lstPoint2.add(new Point(0 + w2 / 50, 0 + w2 / 50));
			lstPoint2.add(new Point(w2 / 2, h2 - w2 / 100));
			lstPoint2.add(new Point(w2 - w2 / 50, h2 - w2 / 100));
			lstPoint2.add(new Point(w2 - w2 / 50, 0 + w2 / 50));


			lstPoint3.add(new Point(0 + w3 / 50, h3 - w3 / 50));
			lstPoint3.add(new Point(w3 / 2, 0 + w3 / 100));
			lstPoint3.add(new Point(w3 - w3 / 50, 0 + w3 / 100));
			lstPoint3.add(new Point(w3 - w3 / 50, h3 - w3 / 50));
		}
		if (filterType == 4) {
			// Here the insets use the static padding again, the screen width, with padding/85 as
			// another step; 1080/85 gives 12.
			lstPoint1.add(new Point(0 + padding / 50, 0 + padding / 50));
			// Cell 1's top-right is cut by a slant down to the right side at half height, and cell
			// 2 repeats the cut on its left side. Cell 3 is a triangle with its apex at the bottom
			// middle.
			lstPoint1.add(new Point(w1 - padding / 85, h1 / 2));
			lstPoint1.add(new Point(w1 - padding / 85, h1 - padding / 50));
			lstPoint1.add(new Point(0 + padding / 50, h1 - padding / 50));


			lstPoint2.add(new Point(w2 - padding / 50, 0 + padding / 50));
			lstPoint2.add(new Point(w2 - padding / 50, h2 - padding / 50));
			lstPoint2.add(new Point(0 + padding / 85, h2 - padding / 50));
			lstPoint2.add(new Point(0 + padding / 85, h2 / 2));

			lstPoint3.add(new Point(0 + padding / 25, 0 + padding / 50));
			lstPoint3.add(new Point(w3 / 2, h3 - padding / 50));
			lstPoint3.add(new Point(w3 - padding / 25, 0 + padding / 50));
		}

		if (filterType == 5) {
			lstPoint1.add(new Point(0 + padding / 50, 0 + padding / 50));
			lstPoint1.add(new Point(w1 - padding / 50, 0 + padding / 50));
			// The bottom corners use padding/120 on the right and padding/100 on the left, so with
			// a 1080 width they are inset 9 and 10 and the bottom edge tilts by one pixel.
			lstPoint1.add(new Point(w1 - padding / 50, h1 - padding / 120));
			lstPoint1.add(new Point(0 + padding / 50, h1 - padding / 100));


			lstPoint2.add(new Point(0 + padding / 50, 0 + padding / 100));
			lstPoint2.add(new Point(w2 - padding / 50, 0 + padding / 100));
			lstPoint2.add(new Point(w2 - padding / 50, h2 - padding / 50));
			lstPoint2.add(new Point(0 + padding / 50, h2 - padding / 50));


			// Cell 3 covers its whole cell from (0, 0) to (w3, h3) with no inset.
			lstPoint3.add(new Point(0, 0));
			lstPoint3.add(new Point(0 + w3, 0));
			lstPoint3.add(new Point(0 + w3, 0 + h3));
			lstPoint3.add(new Point(0, 0 + h3));
		}


		// Cell 1 is a triangle with its right angle at the top-left. Cell 2 is a slanted band from
		// the lower half of its left side to the upper half of its right side. Cell 3 is a
		// triangle with its right angle at the bottom-right.
		if (filterType == 6) {
			lstPoint1.add(new Point(0 + padding / 50, 0 + padding / 50));
			lstPoint1.add(new Point(w1 - padding / 50, 0 + padding / 50));
			lstPoint1.add(new Point(0 + padding / 50, (int) (h1 - padding / 100)));


			lstPoint2.add(new Point(0 + padding / 50, h2 / 2 + padding / 100));
			lstPoint2.add(new Point(w2 - padding / 50, 0 + padding / 25));
			lstPoint2.add(new Point(w2 - padding / 50, h2 / 2 - padding / 100));
			lstPoint2.add(new Point(0 + padding / 50, h2 - padding / 50));


			lstPoint3.add(new Point(0 + padding / 25, h3 - padding / 50));
			lstPoint3.add(new Point(w3 - padding / 50, 0 + padding / 100));
			lstPoint3.add(new Point(w3 - padding / 50, h3 - padding / 50));

		}


		// Variants 7 and 9 return three inset rectangles that differ only in which sides take
		// padding/50 and which take padding/100.
		if (filterType == 7) {
			lstPoint1.add(new Point((0 + padding / 50), 0 + padding / 50));
			lstPoint1.add(new Point((w1 - padding / 100), 0 + padding / 50));
			lstPoint1.add(new Point((w1 - padding / 100), h1 - padding / 50));
			lstPoint1.add(new Point(0 + padding / 50, h1 - padding / 50));


			lstPoint2.add(new Point(0 + padding / 100, 0 + padding / 50));
			lstPoint2.add(new Point(w2 - padding / 100, 0 + padding / 50));
			lstPoint2.add(new Point(w2 - padding / 100, h2 - padding / 50));
			lstPoint2.add(new Point(0 + padding / 100, h2 - padding / 50));


			lstPoint3.add(new Point(0 + padding / 100, 0 + padding / 50));
			lstPoint3.add(new Point(w3 - padding / 50, 0 + padding / 50));
			lstPoint3.add(new Point(w3 - padding / 50, h3 - padding / 50));
			lstPoint3.add(new Point(0 + padding / 100, h3 - padding / 50));

		}
		// Variant 8 makes cells 1 and 2 pentagons with a step at half height and cell 3 a
		// trapezoid that narrows toward the bottom.
		if (filterType == 8) {
			lstPoint1.add(new Point(0 + padding / 50, 0 + padding / 50));
			// Cell 1 loses its top-right part: the outline goes from the top-left to two thirds of
			// the width at half height, across to the right edge, then down. With w1 = 900 the
			// inner vertex is at x = 600.
			lstPoint1.add(new Point(w1 - w1 / 3, h1 / 2 - padding / 50));
			lstPoint1.add(new Point(w1 - padding / 100, h1 / 2 - padding / 50));
			lstPoint1.add(new Point(w1 - padding / 100, h1 - padding / 50));
			lstPoint1.add(new Point(0 + padding / 50, h1 - padding / 50));


			lstPoint2.add(new Point(0 + padding / 100, h2 / 2 - padding / 50));
			lstPoint2.add(new Point(w2 / 3, h2 / 2 - padding / 50));
			lstPoint2.add(new Point(w2 - padding / 50, 0 + padding / 50));
			lstPoint2.add(new Point(w2 - padding / 50, h2 - padding / 50));
			lstPoint2.add(new Point(0 + padding / 100, h2 - padding / 50));


			lstPoint3.add(new Point(0 + padding / 25, 0 + padding / 50));
			// Cell 3's bottom edge reaches w3/6.35, truncated, on each side of the centre, so w3 =
			// 600 gives a bottom from 206 to 394.
			lstPoint3.add(new Point(w3 / 2 - (int) (w3 / 6.35), h3 - padding / 30));
			lstPoint3.add(new Point(w3 / 2 + (int) (w3 / 6.35), h3 - padding / 30));
			lstPoint3.add(new Point(w3 - padding / 25, 0 + padding / 50));

		}


		// Same rectangle form as variant 7, except that cell 2 takes the small inset at the bottom
		// and cell 3 at the top.
		if (filterType == 9) {

			lstPoint1.add(new Point((0 + padding / 50), 0 + padding / 50));
			lstPoint1.add(new Point((w1 - padding / 100), 0 + padding / 50));
			lstPoint1.add(new Point((w1 - padding / 100), h1 - padding / 50));
			lstPoint1.add(new Point(0 + padding / 50, h1 - padding / 50));


			lstPoint2.add(new Point(0 + padding / 100, 0 + padding / 50));
			lstPoint2.add(new Point(w2 - padding / 50, 0 + padding / 50));
			lstPoint2.add(new Point(w2 - padding / 50, h2 - padding / 100));
			lstPoint2.add(new Point(0 + padding / 100, h2 - padding / 100));


			lstPoint3.add(new Point(0 + padding / 100, 0 + padding / 100));
			lstPoint3.add(new Point(w3 - padding / 50, 0 + padding / 100));
			lstPoint3.add(new Point(w3 - padding / 50, h3 - padding / 50));
			lstPoint3.add(new Point(0 + padding / 100, h3 - padding / 50));
		}


		// Cell 2's top edge rises from the left side just below half height to near the top on the
		// right. Cell 3's right side slants from near the top-right corner to the bottom middle.
		if (filterType == 10) {
			lstPoint1.add(new Point(0 + padding / 50, 0 + padding / 100));
			lstPoint1.add(new Point(w1 - padding / 100, 0 + padding / 100));
			lstPoint1.add(new Point(w1 - padding / 100, h1 - padding / 50));
			lstPoint1.add(new Point(0 + padding / 50, h1 - padding / 50));


			lstPoint2.add(new Point(0 + padding / 100, h2 / 2 + padding / 100));
			lstPoint2.add(new Point(w2 - padding / 50, 0 + padding / 45));
			lstPoint2.add(new Point(w2 - padding / 50, h2 - padding / 50));
			lstPoint2.add(new Point(0 + padding / 100, h2 - padding / 50));


			lstPoint3.add(new Point(0 + padding / 50, 0 + padding / 50));
			lstPoint3.add(new Point(w3 - padding / 25, 0 + padding / 50));
			lstPoint3.add(new Point(w3 / 2, h3 - padding / 100));
			lstPoint3.add(new Point(0 + padding / 50, h3 - padding / 100));
		}

		// Variant 11 traces shapes with a point on the right side at half height.
		if (filterType == 11) {
			lstPoint1.add(new Point(0 + padding / 50, 0 + padding / 50));
			lstPoint1.add(new Point(w1 / 2 + padding / 100, 0 + padding / 50));
			// Cell 1's tip sits w1/4.3, truncated, short of the right edge; w1 = 500 puts it at x
			// = 384 minus padding/100.
			lstPoint1.add(new Point(w1 - (int) (w1 / 4.3) - padding / 100, h1 / 2));
			lstPoint1.add(new Point(w1 / 2 + padding / 100, h1 - padding / 50));
			lstPoint1.add(new Point(0 + padding / 50, h1 - padding / 50));


			lstPoint2.add(new Point(0 + padding / 50, 0 + padding / 50));
			// Cell 2 is a chevron whose right tip is w2/12 in from the edge, and its sixth vertex
			// at a quarter of the width notches the left side. w2 / 1.5 is a floating-point
			// division then truncated, so w2 = 500 gives 333.
			lstPoint2.add(new Point((int) (w2 / 1.5) + padding / 100, 0 + padding / 50));
			lstPoint2.add(new Point(w2 - w2 / 12 - padding / 100, h2 / 2));
			lstPoint2.add(new Point((int) (w2 / 1.5) + padding / 100, h2 - padding / 50));
			lstPoint2.add(new Point(0 + padding / 50, h2 - padding / 50));
			lstPoint2.add(new Point(w2 / 4 + padding / 100, h2 / 2));


			// Cell 3 has a straight right side and a left side notched inward to w3/2.5 at half
			// height.
			lstPoint3.add(new Point(w3 / 6 + padding / 50, 0 + padding / 50));
			lstPoint3.add(new Point(w3 - padding / 50, 0 + padding / 50));
			lstPoint3.add(new Point(w3 - padding / 50, h3 - padding / 50));
			lstPoint3.add(new Point(w3 / 6 + padding / 50, h3 - padding / 50));
			lstPoint3.add(new Point((int) (w3 / 2.5) + padding / 100, h3 / 2));

		}


		// Variants 12 and 13 give cell 1 an evenly inset rectangle and make cell 3 the horizontal
		// mirror of cell 2. Each x in cell 3 is w3 minus cell 2's fraction, so with both widths
		// 100, cell 2's x values 20 and 90 become 80 and 10.
		if (filterType == 12) {

			lstPoint1.add(new Point((0 + padding / 50), 0 + padding / 50));
			lstPoint1.add(new Point((w1 - padding / 50), 0 + padding / 50));
			lstPoint1.add(new Point((w1 - padding / 50), h1 - padding / 50));
			lstPoint1.add(new Point(0 + padding / 50, h1 - padding / 50));


			// Cell 2's corners are fractions of the cell size, truncated, so its shape scales with
			// the cell and does not use the screen-width padding.
			lstPoint2.add(new Point((int) (w2 * 0.2), (int) (h2 * 0.2)));
			lstPoint2.add(new Point((int) (w2 * 0.9), (int) (h2 * 0.1)));
			lstPoint2.add(new Point((int) (w2 * 0.9), (int) (h2 * 0.9)));
			lstPoint2.add(new Point((int) (w2 * 0.2), (int) (h2 * 0.8)));


			lstPoint3.add(new Point(w3 - (int) (w3 * 0.2), (int) (h3 * 0.2)));
			lstPoint3.add(new Point(w3 - (int) (w3 * 0.9), (int) (h3 * 0.1)));
			lstPoint3.add(new Point(w3 - (int) (w3 * 0.9), (int) (h3 * 0.9)));
			lstPoint3.add(new Point(w3 - (int) (w3 * 0.2), (int) (h3 * 0.8)));
		}

		// Variant 13 follows variant 12 but adds a fifth vertex on the top side at 55% of the
		// width and 10% of the height.
		if (filterType == 13) {

			lstPoint1.add(new Point((0 + padding / 50), 0 + padding / 50));
			lstPoint1.add(new Point((w1 - padding / 50), 0 + padding / 50));
			lstPoint1.add(new Point((w1 - padding / 50), h1 - padding / 50));
			lstPoint1.add(new Point(0 + padding / 50, h1 - padding / 50));


			lstPoint2.add(new Point((int) (w2 * 0.2), (int) (h2 * 0.2)));
			lstPoint2.add(new Point((int) (w2 * 0.55), (int) (h2 * 0.1)));
			lstPoint2.add(new Point((int) (w2 * 0.975), (int) (h2 * 0.2)));
			lstPoint2.add(new Point((int) (w2 * 0.975), (int) (h2 * 0.9)));
			lstPoint2.add(new Point((int) (w2 * 0.2), (int) (h2 * 0.7)));


			// Mirroring reverses the winding of cell 3 relative to cell 2, even though the
			// vertices are listed in the same order.
			lstPoint3.add(new Point(w3 - (int) (w3 * 0.2), (int) (h3 * 0.2)));
			lstPoint3.add(new Point(w3 - (int) (w3 * 0.55), (int) (h3 * 0.1)));
			lstPoint3.add(new Point(w3 - (int) (w3 * 0.975), (int) (h3 * 0.2)));
			lstPoint3.add(new Point(w3 - (int) (w3 * 0.975), (int) (h3 * 0.9)));
			lstPoint3.add(new Point(w3 - (int) (w3 * 0.2), (int) (h3 * 0.7)));
		}


        // Indexes 0 to 2 hold cells 1 to 3, and the lists stay empty when no branch matched.
        List<List<Point>> allPoints = new ArrayList<>();
        allPoints.add(lstPoint1);
        allPoints.add(lstPoint2);
        allPoints.add(lstPoint3);
		return allPoints;
	}
}
