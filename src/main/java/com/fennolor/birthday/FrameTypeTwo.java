/*
 * Decodes a photo into one of two static slots, chosen by pic 1 or 2, and scales it for the frame
 * layout given by indexFrame, sizing it from MainActivity's screen dimensions. prepearImage opens
 * the Uri through the ContentResolver, decodes it at full resolution and stops if nothing was
 * decoded. It then runs the resize block that matches indexFrame, replacing the slot with the
 * scaled copy. The slots persist across calls until destroy recycles and nulls both.
 */
package com.fennolor.birthday;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lib.soutmag.Util;

import java.io.IOException;
import java.io.InputStream;

public class FrameTypeTwo
{
   /**
    * Slot for picture 1. It is null until a decode succeeds and again after destroy or a failed
    * read.
    */
   public static Bitmap bitmap1;
   public static Bitmap bitmap2;

    /**
     * Each slot is recycled before it is nulled; a second call finds both slots null and does
     * nothing.
     */
    public static void destroy()
    {
if (bitmap1 != null)
        {
            bitmap1.recycle();
        }
        bitmap1 = null;

       
	   if (bitmap2 != null)
        {
            bitmap2.recycle();
        }
        bitmap2 = null;
    }

   /**
    * pic values other than 1 and 2 only open and close the stream. Nothing is decoded or resized
    * for them.
    */
   public static void prepearImage(Context context, int indexFrame, int pic, Uri uri)
    {

	BitmapFactory.Options o = new BitmapFactory.Options();
	InputStream is = null;
    try
    {
    is = context.getContentResolver().openInputStream(uri);
    if (pic == 1)
    {
        bitmap1 = BitmapFactory.decodeStream(is, null, o);
    }
	if (pic == 2)
    {
        bitmap2 = BitmapFactory.decodeStream(is, null, o);
    }
    // A failure in close lands in the catch, which clears the slot even though the image was
    // decoded.
    is.close();
    }
    catch (IOException e) 
    {
	e.printStackTrace();
	// A photo that can't be read leaves the slot empty, not holding the one picked before.
	if (pic == 1) bitmap1 = null;
	if (pic == 2) bitmap2 = null;
    }

	// decodeStream returns null for data it can't decode, so this return keeps the ratio code
	// below from calling methods on a null slot.
	if (bitmap1 == null && pic == 1)
    {
	    return;
    }
	if (bitmap2 == null && pic == 2)
    {
	    return;
    }

	// Resize arguments are (height, width), keeping the image's aspect ratio t = width / height

	//FRAME SIXTEEN , SEVENTEEN
	if (indexFrame == 16 || indexFrame == 17)
    {	
		// Layouts 16 and 17, layout 9 and the group 1, 6–8, 10–13 below all size the same way: a
		// landscape image gets a height of 0.6 × screenHeight, and a portrait or square one gets a
		// width of 1.1 × screenWidth. Layouts 14, 15 and any index not listed match no block and
		// keep their decoded size.
		if (pic == 1)
    	{
			float t = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
		
			if (t > 1)
        	{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 0.6f), (int)(MainActivity.screenHeight * 0.6 * t));
        	}
			else
			{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenWidth * 1.1 / t), (int)(MainActivity.screenWidth * 1.1));
			}
		}
		if (pic == 2)
    	{
			float t = (float) bitmap2.getWidth() / (float) bitmap2.getHeight();
		
			if (t > 1)
        	{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenHeight * 0.6f), (int)(MainActivity.screenHeight * 0.6 * t));
        	}
			else
			{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenWidth * 1.1 / t), (int)(MainActivity.screenWidth * 1.1));
			}
		}
		
	}

	//FRAME NINE
	if (indexFrame == 9)
    {	
		if (pic == 1)
    	{
			float t = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
		
			if (t > 1)
        	{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 0.6f), (int)(MainActivity.screenHeight * 0.6 * t));
        	}
			else
			{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenWidth * 1.1 / t), (int)(MainActivity.screenWidth * 1.1));
			}
		}
		if (pic == 2)
    	{
			float t = (float) bitmap2.getWidth() / (float) bitmap2.getHeight();
		
			if (t > 1)
        	{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenHeight * 0.6f), (int)(MainActivity.screenHeight * 0.6 * t));
        	}
			else
			{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenWidth * 1.1 / t), (int)(MainActivity.screenWidth * 1.1));
			}
		}
		
	}

	//FRAMES 1, 6, 7, 8, 10, 11, 12, 13
	if (indexFrame == 1 || indexFrame == 6 || indexFrame == 7 || indexFrame == 8 || indexFrame == 10 || indexFrame == 11 || 
	   indexFrame == 12 || indexFrame == 13)
    {	
		if (pic == 1)
    	{
			float t = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
		
			if (t > 1)
        	{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 0.6f), (int)(MainActivity.screenHeight * 0.6 * t));
        	}
			else
			{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenWidth * 1.1 / t), (int)(MainActivity.screenWidth * 1.1));
			}
		}
		if (pic == 2)
    	{
			float t = (float) bitmap2.getWidth() / (float) bitmap2.getHeight();
		
			if (t > 1)
        	{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenHeight * 0.6f), (int)(MainActivity.screenHeight * 0.6 * t));
        	}
			else
			{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenWidth * 1.1 / t), (int)(MainActivity.screenWidth * 1.1));
			}
		}
		
	}
	//FRAME TWO
	if (indexFrame == 2)
    {
	   // Layout 2 sizes both pictures from screenHeight alone. The shorter side becomes
	   // screenHeight and the longer side is scaled by t. Example: with screenHeight 1920, a
	   // 4000×3000 image becomes height 1920 and width 2560, and a 3000×4000 image becomes width
	   // 1920 and height 2560.
	   if (pic == 1)
    	{
			float t = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
		
			if (t > 1)
        	{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 1f), (int)(MainActivity.screenHeight * 1.0 * t));
        	}
			else
			{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 1.0 / t), (int)(MainActivity.screenHeight * 1.0));
			}
		}
		if (pic == 2)
    	{
			float t = (float) bitmap2.getWidth() / (float) bitmap2.getHeight();
		
			if (t > 1)
        	{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenHeight * 1f), (int)(MainActivity.screenHeight * 1.0 * t));
        	}
			else
			{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenHeight * 1.0 / t), (int)(MainActivity.screenHeight * 1.0));
			}
		}
	}

	//FRAME THREE 5
	if (indexFrame == 3 || indexFrame == 5)
    {
	   // Layouts 3 and 5 size picture 1 exactly as layout 2 does. Picture 2 takes 0.7 ×
	   // screenHeight as its height when landscape, or as its width when portrait or square.
	   if (pic == 1)
    	{
			float t = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
		
			if (t > 1)
        	{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 1f), (int)(MainActivity.screenHeight * 1.0 * t));
        	}
			else
			{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 1.0 / t), (int)(MainActivity.screenHeight * 1.0));
			}
		}
		if (pic == 2)
    	{
			float t = (float) bitmap2.getWidth() / (float) bitmap2.getHeight();
		
			if (t > 1)
        	{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenHeight * 0.7f), (int)(MainActivity.screenHeight * 0.7 * t));
        	}
			else
			{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenHeight * 0.7 / t), (int)(MainActivity.screenHeight * 0.7));
			}
		}
	}

	//FRAME FOUR
	if (indexFrame == 4)
    {
	   // In layout 4, a landscape picture 1 gets a height of 0.5 × screenHeight and a landscape
	   // picture 2 gets 0.7 ×. In portrait or square, both get a width of 1.1 × screenWidth.
	   if (pic == 1)
    	{
			float t = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
		
			if (t > 1)
        	{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 0.5f), (int)(MainActivity.screenHeight * 0.5 * t));
        	}
			else
			{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenWidth * 1.1 / t), (int)(MainActivity.screenWidth * 1.1));
			}
		}
		if (pic == 2)
    	{
			float t = (float) bitmap2.getWidth() / (float) bitmap2.getHeight();
		
			if (t > 1)
        	{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenHeight * 0.7f), (int)(MainActivity.screenHeight * 0.7 * t));
        	}
			else
			{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenWidth * 1.1 / t), (int)(MainActivity.screenWidth * 1.1));
			}
		}
	}
}
}
