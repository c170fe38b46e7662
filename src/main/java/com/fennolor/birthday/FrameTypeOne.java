/*
 * Loads one photo from a content Uri into a single shared static bitmap. For layouts 1 and 2 it
 * rescales the photo from MainActivity's screen height, keeping the width-to-height ratio, and
 * destroy recycles and clears it.
 */
package com.fennolor.birthday;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lib.soutmag.SandboxView;
import com.lib.soutmag.Util;

import java.io.IOException;
import java.io.InputStream;

public class FrameTypeOne
{
    public static Bitmap bitmap;
    SandboxView san1;

    public static void destroy()
    {
        if(bitmap != null) bitmap.recycle();
        bitmap = null;
    }

    public static void prepearImage(Context context,int nbLayout,int pic,Uri res )
    {
        BitmapFactory.Options options = new BitmapFactory.Options();

        try
        {
            InputStream imageStream = context.getContentResolver().openInputStream(res);
            bitmap =  BitmapFactory.decodeStream(imageStream, null,options);
            imageStream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // A photo that can't be read leaves no bitmap, not the one picked before.
            bitmap = null;
        }

        if(bitmap == null)
            return;

        float k = ((float)bitmap.getWidth()/bitmap.getHeight());

        // Any other nbLayout keeps the decoded size. With screenHeight 2000, a 3000 × 2000 photo
        // (k = 1.5) gets 2400 and 3600, and a 3000 × 4000 photo (k = 0.75) gets 3200 and 2400.
        if(nbLayout ==1 || nbLayout ==2 )
        {
            if (k > 1)
                bitmap = Util.getResizedBitmap(bitmap, (int) (MainActivity.screenHeight * 1.2f), (int) ((MainActivity.screenHeight * 1.2) * k));
            else
                bitmap = Util.getResizedBitmap(bitmap, (int) ((MainActivity.screenHeight * 1.2) / k), (int) (MainActivity.screenHeight * 1.2));
        }
    }
}
