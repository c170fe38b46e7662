/*
 * Holds up to three decoded photos in static slots, chosen by pic 1–3, and scales one of them for
 * the frame layout given by indexFrame. prepearImage opens the Uri through the Context's
 * ContentResolver and decodes it into the chosen slot. If nothing was decoded it returns early;
 * otherwise it replaces the slot with a resized copy sized from MainActivity's static screenHeight
 * and screenWidth. The slots are static, so a later call for the same pic replaces the earlier
 * bitmap, and destroy recycles and clears all three.
 */
package com.fennolor.birthday;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lib.soutmag.Util;

import java.io.IOException;
import java.io.InputStream;

public class FrameTypeThree
{
   /**
    * Slot for picture 1. It stays null until a decode succeeds and becomes null again after
    * destroy or a failed read; every caller shares it because it is static.
    */
   public static Bitmap bitmap1;
   public static Bitmap bitmap2;
public static Bitmap bitmap3;

    /**
     * Each slot is recycled only when non-null and then nulled, so a second call finds every slot
     * empty and does nothing.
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
		
		if (bitmap3 != null)
        {
            bitmap3.recycle();
        }
        bitmap3 = null;
    }

   /**
    * pic selects the slot; any value other than 1, 2 or 3 opens and closes the stream without
    * decoding or resizing anything. The default Options have no sample size, so the image is
    * decoded at full resolution before it is scaled.
    */
   public static void prepearImage(Context context, int indexFrame, int pic, Uri uri)
    {

	BitmapFactory.Options o = new BitmapFactory.Options();
	InputStream is = null;
    // openInputStream throws FileNotFoundException, which is an IOException, when the Uri can't be
    // opened, so that case also ends in the catch below.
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
	if (pic == 3)
    {
        bitmap3 = BitmapFactory.decodeStream(is, null, o);
    }
    // If close itself throws, the catch nulls the slot even though decoding succeeded.
    is.close();
    }
    catch (IOException e) 
    {
	e.printStackTrace();
	// A photo that can't be read leaves the slot empty, not holding the one picked before.
	if (pic == 1) bitmap1 = null;
	if (pic == 2) bitmap2 = null;
	if (pic == 3) bitmap3 = null;
    }

	// decodeStream returns null, without throwing, when the data is not a decodable image.
	// Returning here keeps the ratio code below from calling getWidth on a null slot.
	if (bitmap1 == null && pic == 1)
    {
	    return;
    }
	if (bitmap2 == null && pic == 2)
    {
	    return;
    }
	if (bitmap3 == null && pic == 3)
    {
	    return;
    }

	// Resize arguments are (height, width), keeping the image's aspect ratio t = width / height

	//FRAMES 1-4, 6-8
	if (indexFrame == 1 || indexFrame == 2 || indexFrame == 3 || indexFrame == 4 || indexFrame == 6 || indexFrame == 7 || indexFrame == 8)
    {	
		// Layouts 1–4 and 6–8: a landscape image (t > 1) gets a height of 0.6 × screenHeight. A
		// portrait or square image (t ≤ 1, so t == 1 lands in the else branch) gets a width of 1.1
		// × screenWidth, or 1.2 × for picture 3. Example: a 4000×3000 image with screenHeight 1920
		// gives t ≈ 1.333, height (int)(1920 × 0.6f) = 1152 and width 1536.
		if (pic == 1)
    	{
			float t = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
		
			if (t > 1)
        	{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 0.6f), (int)(MainActivity.screenHeight * 0.6 * t));
        	}
			else
			{
				// Example: a 3000×4000 image on screenWidth 1080 gives t = 0.75, width
				// (int)(1188.0…) = 1188 and height (int)(1188.0… / 0.75) = 1584. The int casts
				// truncate toward zero.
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
		if (pic == 3)
    	{
			float t = (float) bitmap3.getWidth() / (float) bitmap3.getHeight();
		
			if (t > 1)
        	{
				bitmap3 = Util.getResizedBitmap(bitmap3, (int)(MainActivity.screenHeight * 0.6f), (int)(MainActivity.screenHeight * 0.6 * t));
        	}
			else
			{
				bitmap3 = Util.getResizedBitmap(bitmap3, (int)(MainActivity.screenWidth * 1.2 / t), (int)(MainActivity.screenWidth * 1.2));
			}
		}		
	}

	//FRAME FIVE
	if (indexFrame == 5)
    {	
		// Layout 5 uses the same factors as the block above, except that a portrait picture 3 gets
		// 1.1 × screenWidth rather than 1.2.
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
		if (pic == 3)
    	{
			float t = (float) bitmap3.getWidth() / (float) bitmap3.getHeight();
		
			if (t > 1)
        	{
				bitmap3 = Util.getResizedBitmap(bitmap3, (int)(MainActivity.screenHeight * 0.6f), (int)(MainActivity.screenHeight * 0.6 * t));
        	}
			else
			{
				bitmap3 = Util.getResizedBitmap(bitmap3, (int)(MainActivity.screenWidth * 1.1 / t), (int)(MainActivity.screenWidth * 1.1));
			}
		}		
	}

	//FRAME NINE , TEN
	if (indexFrame == 9 || indexFrame == 10)
    {	
		// Layouts 9 and 10: a landscape picture 1 takes the full screenHeight (factor 1.0), while
		// landscape pictures 2 and 3 use 0.6. Every portrait or square picture gets a width of 0.6
		// × screenWidth.
		if (pic == 1)
    	{
			float t = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
		
			if (t > 1)
        	{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 1f), (int)(MainActivity.screenHeight * 1.0 * t));
        	}
			else
			{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenWidth * 0.6 / t), (int)(MainActivity.screenWidth * 0.6));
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
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenWidth * 0.6 / t), (int)(MainActivity.screenWidth * 0.6));
			}
		}
		if (pic == 3)
    	{
			float t = (float) bitmap3.getWidth() / (float) bitmap3.getHeight();
		
			if (t > 1)
        	{
				bitmap3 = Util.getResizedBitmap(bitmap3, (int)(MainActivity.screenHeight * 0.6f), (int)(MainActivity.screenHeight * 0.6 * t));
        	}
			else
			{
				bitmap3 = Util.getResizedBitmap(bitmap3, (int)(MainActivity.screenWidth * 0.6 / t), (int)(MainActivity.screenWidth * 0.6));
			}
		}		
	}
	//FRAME ELEVEN 
	if (indexFrame == 11)
    {	
		// Layout 11 uses 1.1 × screenHeight as the height of every landscape picture and 0.6 ×
		// screenWidth as the width of every portrait one.
		if (pic == 1)
    	{
			float t = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
		
			if (t > 1)
        	{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 1.1f), (int)(MainActivity.screenHeight * 1.1 * t));
        	}
			else
			{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenWidth * 0.6 / t), (int)(MainActivity.screenWidth * 0.6));
			}
		}
		if (pic == 2)
    	{
			float t = (float) bitmap2.getWidth() / (float) bitmap2.getHeight();
		
			if (t > 1)
        	{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenHeight * 1.1f), (int)(MainActivity.screenHeight * 1.1 * t));
        	}
			else
			{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenWidth * 0.6 / t), (int)(MainActivity.screenWidth * 0.6));
			}
		}
		if (pic == 3)
    	{
			float t = (float) bitmap3.getWidth() / (float) bitmap3.getHeight();
		
			if (t > 1)
        	{
				bitmap3 = Util.getResizedBitmap(bitmap3, (int)(MainActivity.screenHeight * 1.1f), (int)(MainActivity.screenHeight * 1.1 * t));
        	}
			else
			{
				bitmap3 = Util.getResizedBitmap(bitmap3, (int)(MainActivity.screenWidth * 0.6 / t), (int)(MainActivity.screenWidth * 0.6));
			}
		}		
	}
	//FRAME TWELVE,13 
	if (indexFrame == 12 || indexFrame == 13)
    {	
		// Layouts 12 and 13 match layout 11, except that a portrait picture 1 gets 1.1 ×
		// screenWidth instead of 0.6. An indexFrame outside 1–13 matches no block, and the slot
		// keeps its decoded size.
		if (pic == 1)
    	{
			float t = (float) bitmap1.getWidth() / (float) bitmap1.getHeight();
		
			if (t > 1)
        	{
				bitmap1 = Util.getResizedBitmap(bitmap1, (int)(MainActivity.screenHeight * 1.1f), (int)(MainActivity.screenHeight * 1.1 * t));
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
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenHeight * 1.1f), (int)(MainActivity.screenHeight * 1.1 * t));
        	}
			else
			{
				bitmap2 = Util.getResizedBitmap(bitmap2, (int)(MainActivity.screenWidth * 0.6 / t), (int)(MainActivity.screenWidth * 0.6));
			}
		}
		if (pic == 3)
    	{
			float t = (float) bitmap3.getWidth() / (float) bitmap3.getHeight();
		
			if (t > 1)
        	{
				bitmap3 = Util.getResizedBitmap(bitmap3, (int)(MainActivity.screenHeight * 1.1f), (int)(MainActivity.screenHeight * 1.1 * t));
        	}
			else
			{
				bitmap3 = Util.getResizedBitmap(bitmap3, (int)(MainActivity.screenWidth * 0.6 / t), (int)(MainActivity.screenWidth * 0.6));
			}
		}		
	}

}
}
