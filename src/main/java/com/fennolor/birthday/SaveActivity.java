/*
 * Reads a file path from the starting intent, decodes that file and fills a fullscreen, untitled
 * image view with it.
 */
package com.fennolor.birthday;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Shows the picture that an editor saved, whose path comes in the "linksave" extra.
 */
public class SaveActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_save);
		String linkSave = getIntent().getStringExtra("linksave");
		ImageView imageSave = (ImageView) findViewById(R.id.imageSave);
		// decodeFile gives null for a file it can't decode, which leaves the image view empty.
		imageSave.setImageBitmap(BitmapFactory.decodeFile(linkSave));
	}
}
