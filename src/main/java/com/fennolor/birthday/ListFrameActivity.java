/*
 * Shows the basic frame images from a resource string array in a three-column grid in a
 * full-screen window, with a smart banner ad anchored at the bottom. onCreate reads the display
 * size into static fields here and in ListMagazineActivity. Tapping a cell decodes that asset to
 * get its aspect ratio, parses a type and an index out of the asset name, and starts MainActivity
 * with all three as extras. The grid first fills the whole screen height and is shortened by a
 * banner height once the ad listener reports a load.
 */
package com.fennolor.birthday;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lib.soutmag.CustomGridMagazine;
import com.lib.soutmag.Util;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

public class ListFrameActivity extends Activity {
	StickyGridHeadersGridView gridView;
	public String[] frame;
	public static int width;
	public static int heigh;
	AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.list_magazine);
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth(); // deprecated
		heigh = display.getHeight();
		// After these two lines both activities' static size fields hold the same display size.
		ListMagazineActivity.width = width;
		ListMagazineActivity.heigh = heigh;
		frame = getResources().getStringArray(R.array.basic);

		FrameLayout layoutRoot = (FrameLayout) findViewById(R.id.layoutRoot);
		final CustomGridMagazine frameAdaper = new CustomGridMagazine(this,
				frame, R.layout.item);
		final GridView grid = new GridView(ListFrameActivity.this);
		// Full screen height for now; onAdLoaded later replaces these params with a height reduced
		// by the banner.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
				heigh);
		params.gravity = Gravity.TOP;
		grid.setLayoutParams(params);
		grid.setNumColumns(3);
		layoutRoot.addView(grid);
		grid.setAdapter(frameAdaper);
		grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {

				Intent intent = new Intent(ListFrameActivity.this,
						MainActivity.class);
				Bitmap bm = Util.getBitmapFromAsset(
						getApplicationContext(), frame[pos]);

				// Aspect ratio is width over height, e.g. a 600x900 asset gives 0.6667.
				float ratio = (float) bm.getWidth() / (float) bm.getHeight();
				// The first character of the asset name must be a digit, otherwise parseInt throws
				// NumberFormatException.
				int type = Integer.parseInt(frame[pos].substring(0, 1));

				// The index is the slice from character 17 up to four characters before the end; a
				// 22-character name gives only the character at index 17, and the slice must parse
				// as an int.
				intent.putExtra("current_index_frame", Integer
						.parseInt(frame[pos].substring(17,
								frame[pos].length() - 4)));
				intent.putExtra("type", type);
				intent.putExtra("ratio", ratio);
				startActivity(intent);
			}
		});
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		adView.loadAd(adRequestBanner);
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		adParams.gravity = Gravity.BOTTOM;
		adView.setLayoutParams(adParams);
		layoutRoot.addView(adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						width, heigh
								- convertDipToPixels(AdSize.BANNER.getHeight()));
				params.gravity = Gravity.TOP;
				grid.setLayoutParams(params);
			}
		});
	}

	/**
	 * Multiplies by display density and adds 0.5 before truncating to round to the nearest pixel;
	 * 50 dp at density 2.625 gives 131.25 + 0.5 = 131.75, so 131.
	 */
	public int convertDipToPixels(float dips) {
		return (int) (dips
				* getResources().getDisplayMetrics().density + 0.5f);
	}
	@Override
	protected void onDestroy() {
		// The ad view is released before the activity's own teardown runs.
		if (adView != null) {
			// Destroy the AdView.
			adView.destroy();
		}
		super.onDestroy();
	}
}
