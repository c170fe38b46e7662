/*
 * Loads one picked photo into a shared static bitmap and, for frames 1 to 22, rescales it to the
 * full screen size read from MainActivity, keeping its width-to-height ratio. destroy recycles and
 * clears it.
 */
package com.lib.soutmag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.fennolor.birthday.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public class FrameTypeOneMagazine {

	public static Bitmap bitmap1;

	public static void prepearImage(Context mContext, int indexFrame, int pic, Uri stream) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		InputStream iStream;
		try {
			iStream = mContext.getContentResolver().openInputStream(stream);

		if(pic==1)
			bitmap1=BitmapFactory.decodeStream(iStream, null, options);
		iStream.close();
		}catch (IOException e) {
			e.printStackTrace();
			// A photo that can't be read leaves no bitmap, not the one picked before.
			if(pic==1) bitmap1=null;
		}
		if(bitmap1==null && pic==1 )return ;
		// With screenWidth 1080 and a 900x1200 photo, scale is 0.75, so the else branch asks for
		// 1440 and 1080.
		if( indexFrame>=1 && indexFrame<=22){
				float scale=(float)bitmap1.getWidth()/(float)bitmap1.getHeight();
				if(scale>1){
				bitmap1=Util.getResizedBitmap(bitmap1,  (int) (1.0f*MainActivity.screenHeight),(int)(1.0*MainActivity.screenHeight*scale));
				}else{
					bitmap1=Util.getResizedBitmap(bitmap1, (int)(1.0*MainActivity.screenWidth/scale),(int)(1.0*MainActivity.screenWidth));
				}

		}

	}
	
	public static void destroy(){
		if(bitmap1!=null)bitmap1.recycle();
		bitmap1=null;
	}
}
