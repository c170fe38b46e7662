/*
 * Loads a picked photo into one of two shared static bitmap slots chosen by pic, then for frames 1
 * to 10 swaps in a copy scaled from 70% of MainActivity's screen size as it stands. A pic other
 * than 1 or 2 opens and closes the stream without decoding or scaling. destroy recycles and clears
 * both slots.
 */
package com.lib.soutmag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.fennolor.birthday.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public class FrameTypeTowMagazine {

    public static Bitmap bitmap1;
    public static Bitmap bitmap2;

    public static void prepearImage(Context mContext, int indexFrame, int pic, Uri stream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        InputStream iStream;
        try {
            iStream = mContext.getContentResolver().openInputStream(stream);
            if (pic == 1)
                bitmap1 = BitmapFactory.decodeStream(iStream, null, options);
            if (pic == 2)
                bitmap2 = BitmapFactory.decodeStream(iStream, null, options);
            iStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (pic == 1) bitmap1 = null;
            if (pic == 2) bitmap2 = null;
        }
        // Stops when the chosen slot is null after decoding. If the stream couldn't be read, the
        // slot is emptied.
        if ((bitmap1 == null && pic == 1) || (bitmap2 == null && pic == 2))
            return;
        // Together the three tests cover indexes 1 to 10. Landscape photos scale from screenHeight
        // and the others from screenWidth, keeping the ratio. With screenHeight 1600 and a
        // 2000x1000 photo, scale is 2 and the sizes are 1120 and 2240.
        if ((indexFrame == 1) || (indexFrame == 2) || (indexFrame >= 3 && indexFrame <= 10)) {
            if (pic == 1) {
                float scale = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
                if (scale > 1) {
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) (0.7f * MainActivity.screenHeight), (int) (0.7 * MainActivity.screenHeight * scale));
                } else {
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) (0.7 * MainActivity.screenWidth / scale), (int) (0.7 * MainActivity.screenWidth));
                }
            }
            if (pic == 2) {
                float scale = (float) bitmap2.getWidth() / (float) bitmap2.getHeight();
                if (scale > 1) {
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) (0.7f * MainActivity.screenHeight), (int) (0.7 * MainActivity.screenHeight * scale));
                } else {
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) (0.7 * MainActivity.screenWidth / scale), (int) (0.7 * MainActivity.screenWidth));
                }
            }

        }

    }

    /**
     * Recycled bitmaps can't be drawn, so neither slot may still be shown by a view after this
     * call.
     */
    public static void destroy() {

        if (bitmap1 != null)
            bitmap1.recycle();
        bitmap1 = null;
        if (bitmap2 != null)
            bitmap2.recycle();
        bitmap2 = null;
    }
}
