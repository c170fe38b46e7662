/*
 * Lists magazine-style frames from a resource string array in a two-column grid, with an adaptive
 * anchored banner inside a grey strip at the bottom of the root FrameLayout. onCreate reads the
 * display size, then calls loadAdViewButtomLayout, which sets HIGHT_ADMOD_VIEW from getAdSize; the
 * grid height is the screen height minus that value, so the ad strip has to be built before the
 * grid. A tap decodes the chosen asset for its aspect ratio, parses a type and an index from its
 * name, starts MainMagazineActivity and increments the static counter index.
 */
package com.fennolor.birthday;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lib.soutmag.CustomGridMagazine;
import com.lib.soutmag.Util;

public class ListMagazineActivity extends Activity {
	public String[] frame;
	public static int width;
	public static int heigh;
	/**
	 * Static count of taps that started MainMagazineActivity; being static, it carries over
	 * between instances for the life of the process.
	 */
	public static int index =0;
	FrameLayout layoutROot;
	GridView grid;
	/**
	 * Pixel height of the bottom ad strip; it stays 0 until loadAdViewButtomLayout runs.
	 */
	int HIGHT_ADMOD_VIEW;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.list_magazine);

		// get scaled width and height
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth(); // deprecated
		heigh = display.getHeight();
		frame = getResources().getStringArray(R.array.magazine);
		final CustomGridMagazine frameAdaper = new CustomGridMagazine(this,
				frame, R.layout.item);

		// layoutROot must be assigned before loadAdViewButtomLayout, which adds the ad strip to
		// it.
		layoutROot = (FrameLayout) findViewById(R.id.layoutRoot);
		loadAdViewButtomLayout();

		GridView gridView = new GridView(ListMagazineActivity.this);
		// E.g. a 1920 px screen with a 131 px banner gives a 142 px strip and a 1778 px grid.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
				heigh - HIGHT_ADMOD_VIEW);
		params.gravity = Gravity.TOP;
		gridView.setLayoutParams(params);
		gridView.setNumColumns(2);
		layoutROot.addView(gridView);
		gridView.setAdapter(frameAdaper);
		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				
				Intent intent = new Intent(ListMagazineActivity.this,
						MainMagazineActivity.class);

				Bitmap bm = Util.getBitmapFromAsset(
						getApplicationContext(), frame[pos]);

				float ratio = (float) bm.getWidth() / (float) bm.getHeight();
				// The first character of the asset name must be a digit, otherwise parseInt throws
				// NumberFormatException.
				int type = Integer.parseInt(frame[pos].substring(0, 1));

				// Index is the slice from character 20 up to four characters before the end; a
				// 25-character name yields only the character at index 20.
				intent.putExtra("current_index_frame", Integer
						.parseInt(frame[pos].substring(20,
								frame[pos].length() - 4)));
				intent.putExtra("type", type);
				intent.putExtra("ratio", ratio);
				startActivity(intent);
				// Incremented only after startActivity returns without throwing.
				index++;
			}
		});
	}

	/**
	 * Reads heigh, so onCreate must set the display size before calling this.
	 */
	public void loadAdViewButtomLayout() {

		AdSize adSize = getAdSize();
		// Adds 0.6% of the screen height to the banner height, e.g. 0.006 * 1920 = 11.52,
		// truncated to 11 extra pixels.
		HIGHT_ADMOD_VIEW = adSize.getHeightInPixels(this)
				+ (int) (0.006 * heigh);

		FrameLayout layoutButton = new FrameLayout(ListMagazineActivity.this);
		FrameLayout.LayoutParams p1 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, HIGHT_ADMOD_VIEW);
		p1.gravity = Gravity.BOTTOM;
		layoutButton.setLayoutParams(p1);
		layoutButton.setBackgroundColor(Color.parseColor("#D1D1D1"));
		layoutROot.addView(layoutButton);
		adView = new AdView(this);

		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		adParams.gravity = Gravity.BOTTOM;
		adView.setLayoutParams(adParams);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// The same adaptive size used for the strip height is set on the view, keeping strip and
		// banner in step.
		adView.setAdSize(adSize);
		layoutButton.addView(adView);

		AdRequest adRequestBanner = new AdRequest.Builder().build();
		adView.loadAd(adRequestBanner);
	}

	private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the
		// ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Ad width in dp: 1080 px at density 2.625 is 411.4, truncated to 411.
		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
				adWidth);
	}

	public int convertDipToPixels(float dips) {
		// Adds 0.5 before truncating to round to the nearest pixel, e.g. 50 dp at density 1.5
		// gives 75.5, so 75.
		return (int) (dips * getResources().getDisplayMetrics().density + 0.5f);
	}
	@Override
	protected void onDestroy() {
		if (adView != null) {
			// Destroy the AdView.
			adView.destroy();
		}
		super.onDestroy();
	}
}
