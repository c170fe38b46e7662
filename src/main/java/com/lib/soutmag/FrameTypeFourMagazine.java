/*
 * Loads a picked photo into one of four shared static bitmap slots and scales it for a four-photo
 * frame. prepearImage copies the magazine screen size into MainActivity's fields, reads the
 * content URI and decodes it into the slot named by pic. For frames 1 to 5 it then replaces that
 * slot with a resized copy. A pic outside 1 to 4 opens and closes the stream without decoding or
 * scaling anything. destroy recycles and clears all four slots.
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

public class FrameTypeFourMagazine {

	public static Bitmap bitmap1;
	public static Bitmap bitmap2;
	public static Bitmap bitmap3;
	public static Bitmap bitmap4;

	public static void prepearImage(Context mContext, int indexFrame,int pic,Uri stream) {
		// The resize steps below read MainActivity.screenHeight and screenWidth, so these must
		// hold the magazine screen size before scaling.
		MainActivity.screenHeight=MainMagazineActivity.screenHeight;
		MainActivity.screenWidth=MainMagazineActivity.screenWidth;
		BitmapFactory.Options options = new BitmapFactory.Options();
		InputStream iStream;
		try {
			iStream = mContext.getContentResolver().openInputStream(stream);

		if(pic==1)
			bitmap1=BitmapFactory.decodeStream(iStream, null, options);
		if(pic==2)
			bitmap2=BitmapFactory.decodeStream(iStream, null, options);
		if(pic==3)
			bitmap3=BitmapFactory.decodeStream(iStream, null, options);
		if(pic==4)
			bitmap4=BitmapFactory.decodeStream(iStream, null, options);
		iStream.close();
		}catch (IOException e) {
			e.printStackTrace();
			if(pic==1) bitmap1=null;
			if(pic==2) bitmap2=null;
			if(pic==3) bitmap3=null;
			if(pic==4) bitmap4=null;
		}
		// Stops when the chosen slot is null after decoding. If the stream couldn't be read, the
		// slot is emptied.
		if((bitmap1==null && pic==1) || (bitmap2==null && pic==2) || (bitmap3==null && pic==3) || (bitmap4==null && pic==4))return ;
		// The second size given to Util.getResizedBitmap divided by the first equals the photo's
		// width-to-height ratio, and the screen fraction differs per slot: 0.6 or 0.7 for slot 1,
		// 0.8 or 0.7 for slot 2, 0.6 for slot 3, 0.5 for slot 4. With screenHeight 1000 and a
		// 1200x800 photo in slot 1, scale is 1.5 and the sizes are 600 and 900. A square photo
		// takes the else branch.
		if( indexFrame>=1 && indexFrame<=5){
			if(pic==1){
				float scale=(float)bitmap1.getWidth()/(float)bitmap1.getHeight();
				if(scale>1){
               	bitmap1=Util.getResizedBitmap(bitmap1, (int)(0.6f*MainActivity.screenHeight),(int)(0.6*MainActivity.screenHeight*scale));
				}else{
					bitmap1=Util.getResizedBitmap(bitmap1, (int)(0.7*MainActivity.screenWidth/scale),(int)(0.7*MainActivity.screenWidth));
				}
			}

            if(pic==2){
				float scale=(float)bitmap2.getWidth()/(float)bitmap2.getHeight();
				if(scale>1){
               	bitmap2=Util.getResizedBitmap(bitmap2, (int)(0.8f*MainActivity.screenHeight),(int)(0.8*MainActivity.screenHeight*scale));
				}else{
					bitmap2=Util.getResizedBitmap(bitmap2, (int)(0.7*MainActivity.screenWidth/scale),(int)(0.7*MainActivity.screenWidth));
				}
			}

            if(pic==3){
				float scale=(float)bitmap3.getWidth()/(float)bitmap3.getHeight();
				if(scale>1) {
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) (0.6f * MainActivity.screenHeight), (int) (0.6 * MainActivity.screenHeight * scale));
				}else{
					bitmap3=Util.getResizedBitmap(bitmap3, (int)(0.6*MainActivity.screenWidth/scale),(int)(0.6*MainActivity.screenWidth));
				}
			}

            if(pic==4){
				float scale=(float)bitmap4.getWidth()/(float)bitmap4.getHeight();
				if(scale>1){
               	bitmap4=Util.getResizedBitmap(bitmap4, (int)(0.5f*MainActivity.screenHeight),(int)(0.5*MainActivity.screenHeight*scale));
				}else{
					bitmap4=Util.getResizedBitmap(bitmap4, (int)(0.5*MainActivity.screenWidth/scale),(int)(0.5*MainActivity.screenWidth));
				}
			}

		}

	}

	/**
	 * A recycled bitmap can't be drawn, so no view may still show one of these slots after this
	 * call.
	 */
	public static void destroy(){

		if(bitmap1!=null)bitmap1.recycle();
		bitmap1=null;
		if(bitmap2!=null)bitmap2.recycle();
		bitmap2=null;
		if(bitmap3!=null)bitmap3.recycle();
		bitmap3=null;
		if(bitmap4!=null)bitmap4.recycle();
		bitmap4=null;
	}
}
