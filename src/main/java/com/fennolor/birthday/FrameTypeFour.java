/*
 * Loads up to four user-picked photos from content Uris into four shared static slots and scales
 * each one for a numbered frame layout. Each prepearImage call fills one slot, chosen by pic (1 to
 * 4). It then resizes that slot to a size taken from MainActivity's screen width or height times a
 * factor that depends on both the frame and the slot. destroy releases all four slots, which stay
 * shared between callers until then.
 */
package com.fennolor.birthday;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lib.soutmag.Util;

import java.io.IOException;
import java.io.InputStream;

public class FrameTypeFour
{
    /**
     * There is one slot per photo position, and null means the slot is empty or unreadable. The
     * slots are static, so a photo loaded by one call stays visible through FrameTypeFour until it
     * is replaced or destroyed.
     */
    public static Bitmap bitmap1,bitmap2,bitmap3,bitmap4;

    /**
     * Recycles each non-null bitmap, freeing its pixel memory, and nulls the slot. Drawing a
     * recycled bitmap throws, so views still showing these photos must stop drawing them first.
     */
    public static void destroy()
    {
        if(bitmap1 != null) bitmap1.recycle();
        // Nulling after recycle makes a repeated destroy() call skip the recycle.
        bitmap1 = null;

        if(bitmap2 != null) bitmap2.recycle();
        bitmap2 = null;

        if(bitmap3 != null) bitmap3.recycle();
        bitmap3 = null;

        if(bitmap4 != null) bitmap4.recycle();
        bitmap4 = null;
    }

    /**
     * Decodes the image at res into slot pic and resizes it for frame indexFrame. A pic outside 1
     * to 4 decodes and resizes nothing, though the stream is still opened and closed. A frame
     * number with no block below, such as 0 or 9, leaves the photo at its decoded size.
     */
    public static void prepearImage( Context context, int indexFrame,int pic, Uri res)
    {
        // Default options decode the full image at its own resolution, with no subsampling, before
        // any resize.
        BitmapFactory.Options options = new BitmapFactory.Options();

        try
        {
            // If the Uri cannot be read, the exception is caught and the slot is emptied.
            InputStream imageStream = context.getContentResolver().openInputStream(res);

            // Only the slot matching pic is written, and the other three keep what they held.
            // decodeStream returns null for data it can't decode, which the check after the try
            // catches.
            if(pic == 1)
                bitmap1 =  BitmapFactory.decodeStream(imageStream, null,options);

            if(pic == 2)
                bitmap2 =  BitmapFactory.decodeStream(imageStream, null,options);

            if(pic == 3)
                bitmap3 =  BitmapFactory.decodeStream(imageStream, null,options);

            if(pic == 4)
                bitmap4 =  BitmapFactory.decodeStream(imageStream, null,options);
            imageStream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            if(pic == 1) bitmap1 = null;
            if(pic == 2) bitmap2 = null;
            if(pic == 3) bitmap3 = null;
            if(pic == 4) bitmap4 = null;
        }

        // Stops when the slot just loaded is empty, whether from a read error or an undecodable
        // image, because the ratio below would dereference null. For a pic outside 1 to 4 the test
        // is false and the method falls through with nothing to resize.
        if(bitmap1 == null && pic ==1 || bitmap2==null && pic == 2 || bitmap3==null && pic == 3 || bitmap4 == null & pic == 4)
            return;

        // Each frame block computes k = width / height and passes two sizes whose ratio, second
        // over first, equals k, so the photo keeps its shape. Wide photos (k > 1) are sized from
        // screenHeight times the factor, and all others, square ones included, from screenWidth
        // times the factor. Example: with screenHeight 2000 and a 3000 × 2000 photo in slot 1, k =
        // 1.5 and the sizes are 1200 and 1800.
        if(indexFrame ==1)
        {
            if(pic == 1)
            {
                // The float cast keeps the fraction: for 3000 × 4000 it gives 0.75, where int
                // division would give 0.
                float k = ((float) bitmap1.getWidth() / bitmap1.getHeight());

                // Portrait example: with screenWidth 1000 and a 3000 × 4000 photo, k = 0.75, and
                // the else line passes (int)(1100 / 0.75) = 1466 and 1100.
                if (k > 1)
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * k));
                else
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 1.1) / k), (int) (MainActivity.screenWidth * 1.1));
            }

            if(pic == 2)
            {
                float k = ((float) bitmap2.getWidth() / bitmap2.getHeight());

                if (k > 1)
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * k));
                else
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 1.1) / k), (int) (MainActivity.screenWidth * 1.1));
            }

            // For portrait photos, slots 3 and 4 of this frame use 1.2 of the screen width and
            // slots 1 and 2 use 1.1. For wide photos, all four use 0.6 of the screen height.
            if(pic == 3)
            {
                float k = ((float) bitmap3.getWidth() / bitmap3.getHeight());

                if (k > 1)
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * k));
                else
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 1.2) / k), (int) (MainActivity.screenWidth * 1.2));
            }

            if(pic == 4)
            {
                float k = ((float) bitmap4.getWidth() / bitmap4.getHeight());

                if (k > 1)
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * k));
                else
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 1.2) / k), (int) (MainActivity.screenWidth * 1.2));
            }
        }

        // Frames 2 and 3 share one set of sizes. Slot 1 matches slot 1 of frame 1. Slot 2 uses 0.7
        // of the screen height when wide and 0.6 of the width otherwise. Slots 3 and 4 use 0.6 in
        // both cases.
        if(indexFrame ==2 || indexFrame == 3)
        {
            if(pic == 1)
            {
                float k = ((float) bitmap1.getWidth() / bitmap1.getHeight());

                if (k > 1)
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * k));
                else
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 1.1) / k), (int) (MainActivity.screenWidth * 1.1));
            }

            if(pic == 2)
            {
                float k = ((float) bitmap2.getWidth() / bitmap2.getHeight());

                if (k > 1)
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * k));
                else
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 0.6) / k), (int) (MainActivity.screenWidth * 0.6));
            }

            if(pic == 3)
            {
                float k = ((float) bitmap3.getWidth() / bitmap3.getHeight());

                if (k > 1)
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * k));
                else
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 0.6) / k), (int) (MainActivity.screenWidth * 0.6));
            }

            if(pic == 4)
            {
                float k = ((float) bitmap4.getWidth() / bitmap4.getHeight());

                if (k > 1)
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * k));
                else
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 0.6) / k), (int) (MainActivity.screenWidth * 0.6));
            }
        }

        // Frames 4 and 5 share sizes. When wide, slot 1 gets 1.2 × screenHeight and the other
        // slots 0.5. Every portrait photo uses 0.7 × screenWidth.
        if(indexFrame ==4 || indexFrame == 5)
        {
            if(pic == 1)
            {
                float k = ((float) bitmap1.getWidth() / bitmap1.getHeight());

                // Wide example: screenHeight 2000 and k = 1.5 give 2400 and 3600, so the photo is
                // scaled past the screen's own height.
                if (k > 1)
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 1.2f), (int) ((MainActivity.screenHeight * 1.2) * k));
                else
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 0.7) / k), (int) (MainActivity.screenWidth * 0.7));
            }

            if(pic == 2)
            {
                float k = ((float) bitmap2.getWidth() / bitmap2.getHeight());

                if (k > 1)
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 0.5f), (int) ((MainActivity.screenHeight * 0.5) * k));
                else
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 0.7) / k), (int) (MainActivity.screenWidth * 0.7));
            }

            if(pic == 3)
            {
                float k = ((float) bitmap3.getWidth() / bitmap3.getHeight());

                if (k > 1)
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.5f), (int) ((MainActivity.screenHeight * 0.5) * k));
                else
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 0.7) / k), (int) (MainActivity.screenWidth * 0.7));
            }

            if(pic == 4)
            {
                float k = ((float) bitmap4.getWidth() / bitmap4.getHeight());

                if (k > 1)
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 0.5f), (int) ((MainActivity.screenHeight * 0.5) * k));
                else
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 0.7) / k), (int) (MainActivity.screenWidth * 0.7));
            }
        }

        // Frame 7 gives each slot its own pair of factors: 0.5/0.5 for slot 1, 0.6/0.7 for slot 2,
        // 0.7/0.7 for slot 3 and 0.7/0.6 for slot 4. In each pair, the first applies to
        // screenHeight for wide photos and the second to screenWidth otherwise.
        if(indexFrame == 7)
        {
            if(pic == 1)
            {
                float k = ((float) bitmap1.getWidth() / bitmap1.getHeight());

                if (k > 1)
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 0.5f), (int) ((MainActivity.screenHeight * 0.5) * k));
                else
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 0.5) / k), (int) (MainActivity.screenWidth * 0.5));
            }

            if(pic == 2)
            {
                float k = ((float) bitmap2.getWidth() / bitmap2.getHeight());

                if (k > 1)
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * k));
                else
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 0.7) / k), (int) (MainActivity.screenWidth * 0.7));
            }

            if(pic == 3)
            {
                float k = ((float) bitmap3.getWidth() / bitmap3.getHeight());

                if (k > 1)
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * k));
                else
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 0.7) / k), (int) (MainActivity.screenWidth * 0.7));
            }

            if(pic == 4)
            {
                float k = ((float) bitmap4.getWidth() / bitmap4.getHeight());

                if (k > 1)
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * k));
                else
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 0.6) / k), (int) (MainActivity.screenWidth * 0.6));
            }
        }

        // Frame 8 alternates by slot. Odd slots use 0.7 × screenHeight or 1.2 × screenWidth, and
        // even slots use 1.1 × screenHeight or 0.6 × screenWidth.
        if(indexFrame == 8)
        {
            if(pic == 1)
            {
                float k = ((float) bitmap1.getWidth() / bitmap1.getHeight());

                if (k > 1)
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * k));
                else
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 1.2) / k), (int) (MainActivity.screenWidth * 1.2));
            }

            if(pic == 2)
            {
                float k = ((float) bitmap2.getWidth() / bitmap2.getHeight());

                if (k > 1)
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 1.1f), (int) ((MainActivity.screenHeight * 1.1) * k));
                else
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 0.6) / k), (int) (MainActivity.screenWidth * 0.6));
            }

            if(pic == 3)
            {
                float k = ((float) bitmap3.getWidth() / bitmap3.getHeight());

                if (k > 1)
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * k));
                else
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 1.2) / k), (int) (MainActivity.screenWidth * 1.2));
            }

            if(pic == 4)
            {
                float k = ((float) bitmap4.getWidth() / bitmap4.getHeight());

                if (k > 1)
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 1.1f), (int) ((MainActivity.screenHeight * 1.1) * k));
                else
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 0.6) / k), (int) (MainActivity.screenWidth * 0.6));
            }
        }

        // Frame 6 is checked last, but the order does not matter because each frame number matches
        // at most one block. Odd slots use 0.7 in both cases and even slots 0.6.
        if(indexFrame == 6)
        {
            if(pic == 1)
            {
                float k = ((float) bitmap1.getWidth() / bitmap1.getHeight());

                if (k > 1)
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * k));
                else
                    bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 0.7) / k), (int) (MainActivity.screenWidth * 0.7));
            }

            if(pic == 2)
            {
                float k = ((float) bitmap2.getWidth() / bitmap2.getHeight());

                if (k > 1)
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * k));
                else
                    bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 0.6) / k), (int) (MainActivity.screenWidth * 0.6));
            }

            if(pic == 3)
            {
                float k = ((float) bitmap3.getWidth() / bitmap3.getHeight());

                if (k > 1)
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * k));
                else
                    bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 0.7) / k), (int) (MainActivity.screenWidth * 0.7));
            }

            if(pic == 4)
            {
                float k = ((float) bitmap4.getWidth() / bitmap4.getHeight());

                // The resized bitmap takes over the slot's reference, so later readers of bitmap4
                // see only the resized image.
                if (k > 1)
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * k));
                else
                    bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 0.6) / k), (int) (MainActivity.screenWidth * 0.6));
            }
        }
    }
}
