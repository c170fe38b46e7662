/*
 * Loads a picked photo into one of three shared static bitmap slots and scales it for a
 * three-photo frame. prepearImage copies the magazine screen size into MainActivity's fields,
 * reads the content URI and decodes it into the slot named by pic. It then replaces that slot with
 * a copy sized from 60% of the screen. A pic outside 1 to 3 opens and closes the stream without
 * decoding or scaling anything. destroy recycles and clears all three slots.
 */
package com.lib.soutmag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.fennolor.birthday.MainActivity;
import com.fennolor.birthday.MainMagazineActivity;

import java.io.IOException;
import java.io.InputStream;

public class FrameTypeThreeMagazine {

    public static Bitmap bitmap1;
    public static Bitmap bitmap2;
    public static Bitmap bitmap3;

    public static void prepearImage(Context mContext, int indexFrame, int pic, Uri stream) {
        // The resize steps below read MainActivity's screen fields, so the magazine screen size
        // must be copied in before any scaling.
        MainActivity.screenHeight = MainMagazineActivity.screenHeight;
        MainActivity.screenWidth = MainMagazineActivity.screenWidth;
        BitmapFactory.Options options = new BitmapFactory.Options();
        InputStream iStream;
        try {
            iStream = mContext.getContentResolver().openInputStream(stream);

            if (pic == 1)
                bitmap1 = BitmapFactory.decodeStream(iStream, null, options);
            if (pic == 2)
                bitmap2 = BitmapFactory.decodeStream(iStream, null, options);
            if (pic == 3)
                bitmap3 = BitmapFactory.decodeStream(iStream, null, options);
            iStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (pic == 1) bitmap1 = null;
            if (pic == 2) bitmap2 = null;
            if (pic == 3) bitmap3 = null;
        }
        // Stops when the chosen slot is null after decoding. If the stream couldn't be read, the
        // slot is emptied.
        if ((bitmap1 == null && pic == 1) || (bitmap2 == null && pic == 2) || (bitmap3 == null && pic == 3))
            return;
        // Together the three tests match every index of 1 or more, so only 0 and below skip
        // scaling. Landscape photos scale from screenHeight, the others from screenWidth, and the
        // second size over the first keeps the photo's ratio. With screenWidth 720 and a 600x800
        // photo, scale is 0.75 and the sizes are 576 and 432.
        if ((indexFrame == 1) || (indexFrame == 2) || indexFrame >= 3) {
            if (pic == 1) {
                float scale = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
                if (scale > 1) {
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) (0.6f * MainActivity.screenHeight), (int) (0.6 * MainActivity.screenHeight * scale));
                } else {
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) (0.6 * MainActivity.screenWidth / scale), (int) (0.6 * MainActivity.screenWidth));
                }
            }

            if (pic == 2) {
                float scale = (float) bitmap2.getWidth() / (float) bitmap2.getHeight();
                if (scale > 1) {
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) (0.6f * MainActivity.screenHeight), (int) (0.6 * MainActivity.screenHeight * scale));
                } else {
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) (0.6 * MainActivity.screenWidth / scale), (int) (0.6 * MainActivity.screenWidth));
                }
            }

            if (pic == 3) {
                float scale = (float) bitmap3.getWidth() / (float) bitmap3.getHeight();
                if (scale > 1) {
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) (0.6f * MainActivity.screenHeight), (int) (0.6 * MainActivity.screenHeight * scale));
                } else {
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) (0.6 * MainActivity.screenWidth / scale), (int) (0.6 * MainActivity.screenWidth));
                }
            }

        }

    }

    /**
     * Recycled bitmaps can't be drawn, so no view may still show any of these slots after this
     * call.
     */
    public static void destroy() {
        if (bitmap1 != null)
            bitmap1.recycle();
        bitmap1 = null;
        if (bitmap2 != null)
            bitmap2.recycle();
        bitmap2 = null;
        if (bitmap3 != null)
            bitmap3.recycle();
        bitmap3 = null;
    }

}
