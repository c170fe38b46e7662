/*
 * Shows a two-column grid of other apps' icons with a title strip above and a bottom bar with
 * Exit, RATE and Back actions, all sized from 90% of the display. onCreate builds every view in
 * code: a white content layer holding the grid, the title strip, a loading layer with a spinning
 * icon, then the bottom bar. Ad entries come from the static LoadInforAds.adsList; if it is null
 * or empty, a new list is assigned and a LoadInforAds task is executed with the grid, loading
 * layer and adapter. Otherwise icon URLs and names are built from the cached entries and the grid
 * shown at once. Tapping an icon opens the store page named by that entry's link field.
 */
package com.renronex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennolor.birthday.R;
import com.lib.soutmag.Util;

import java.util.ArrayList;

public class AllProductsActivity extends Activity {
	GridView lv;
	LazyAdapter adapter;
	/**
	 * Static and public, so they hold the size computed by the most recent onCreate.
	 */
	public static int witdhScreen, heightScreen;
	FrameLayout layoutRoot, layoutLoad;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.all_products2);

		// get scaled width and height
		Display display = getWindowManager().getDefaultDisplay();
		// 90% of the display, e.g. 1080x1920 gives 972 by 1728.
		witdhScreen = (int) (0.9 * display.getWidth()); // deprecated
		heightScreen = (int) (0.9 * display.getHeight());
		layoutRoot = (FrameLayout) findViewById(R.id.frameRoot);
		layoutRoot.setBackgroundColor(Color.WHITE);
		// Util.createLayerTop is passed 0, 10% of heightScreen, the full width and 80% of
		// heightScreen; with heightScreen 1728 those are 172 and 1382.
		FrameLayout layoutContent = Util.createLayerTop(this, 0,
				(int) (heightScreen * 0.1), witdhScreen, (int) (heightScreen - heightScreen * 0.2));
		layoutContent.setBackgroundColor(Color.WHITE);
		layoutRoot.addView(layoutContent);

		lv = new GridView(AllProductsActivity.this);
		FrameLayout.LayoutParams attributesGvDisplay = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// The grid fills the content layer centred within it.
		attributesGvDisplay.gravity = Gravity.CENTER;
		lv.setNumColumns(2);
		lv.setLayoutParams(attributesGvDisplay);
		layoutContent.addView(lv);

		FrameLayout layoutTittle = new FrameLayout(this);
		// The title strip is 10% of heightScreen, the same amount the content layer is offset by.
		FrameLayout.LayoutParams paramsTittle = new FrameLayout.LayoutParams(
				witdhScreen, (int) (0.1 * heightScreen));
		paramsTittle.gravity = Gravity.TOP;
		layoutTittle.setLayoutParams(paramsTittle);
		layoutTittle.setBackgroundResource(R.drawable.item_title_ad);
		layoutRoot.addView(layoutTittle);

		FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params4.gravity = Gravity.CENTER;

		TextView title = new TextView(this);
		title.setTextAppearance(this, android.R.style.TextAppearance_Large);
		title.setLayoutParams(params4);
		title.setText("SAMPLE LABS");
		title.setTextColor(Color.parseColor("#7a7979"));
		layoutTittle.addView(title);

		// pos indexes adsList directly; this lines up with the grid because the adapter arrays are
		// filled in list order.
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				// Any exception, such as a position past the end of the list or no app able to
				// open the URL, ends in a toast instead of a crash.
				try {
					if (LoadInforAds.adsList == null
							|| LoadInforAds.adsList.size() == 0) {
						return;
					}
					String url = "https://play.google.com/store/apps/details?id="
							+ LoadInforAds.adsList.get(pos).get(LoadInforAds.tag_link);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(AllProductsActivity.this,
							"Can't open Google Play", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Hidden until ads are available; the cached branch at the end shows it right away.
		lv.setVisibility(View.INVISIBLE);
		// Added after the content and title layers, so it draws over both while loading.
		layoutLoad = new FrameLayout(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				witdhScreen, heightScreen);
		layoutLoad.setLayoutParams(params);
		layoutRoot.addView(layoutLoad);

		ImageView iconLoad = new ImageView(this);
		// The icon is added first because a view created in code has no layout params until a
		// parent assigns defaults, and the next two lines edit those params.
		layoutLoad.addView(iconLoad);

		iconLoad.getLayoutParams().width = (int) (witdhScreen * .3);
		iconLoad.getLayoutParams().height = (int) (witdhScreen * .3);
		// Two full turns per 4000 ms, the same speed as one turn per 2 seconds.
		Animation a = new RotateAnimation(0.0f, 360.0f * 2,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		a.setDuration(4000);
		a.setRepeatCount(Animation.INFINITE);
		iconLoad.setAnimation(a);

		FrameLayout layoutBottom = new FrameLayout(this);
		FrameLayout.LayoutParams paramsBottom = new FrameLayout.LayoutParams(
				witdhScreen, (int) (heightScreen * 0.1));
		paramsBottom.topMargin = (int) (heightScreen * 0.88);
		paramsBottom.leftMargin = 0;
		paramsBottom.gravity = Gravity.BOTTOM;
		layoutBottom.setLayoutParams(paramsBottom);
		layoutBottom.setBackgroundColor(Color.parseColor("#ebebeb"));
		layoutRoot.addView(layoutBottom);

		TextView btnExit = new TextView(this);
		FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params2.gravity = Gravity.CENTER_VERTICAL;
		// Exit sits on the left 10% in from the edge, RATE is centred and Back sits on the right
		// 10% in.
		params2.leftMargin = (int) (witdhScreen * 0.1);
		btnExit.setText("Exit");
		btnExit.setLayoutParams(params2);
		btnExit.setTextAppearance(this, android.R.style.TextAppearance_Large);
		btnExit.setTextColor(Color.parseColor("#494949"));
		layoutBottom.addView(btnExit);

		TextView btnRate = new TextView(this);
		FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params3.gravity = Gravity.CENTER;
		btnRate.setText("RATE");
		btnRate.setLayoutParams(params3);
		btnRate.setTextAppearance(this, android.R.style.TextAppearance_Large);
		btnRate.setTextColor(Color.parseColor("#494949"));
		layoutBottom.addView(btnRate);

		TextView btnBack = new TextView(this);
		FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params5.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		params5.rightMargin = (int) (witdhScreen * 0.1);
		btnBack.setText("Back");
		btnBack.setLayoutParams(params5);
		btnBack.setTextAppearance(this, android.R.style.TextAppearance_Large);
		btnBack.setTextColor(Color.parseColor("#494949"));
		layoutBottom.addView(btnBack);
		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		btnExit.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// finishAffinity closes this activity and the ones below it in the current task
				// that share its affinity; it needs API 16, which the annotation keeps lint from
				// flagging.
				finishAffinity();
			}
		});

		btnRate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens this app's own store page by its package name; a missing handler is caught
				// and shown as a toast.
				String url = "https://play.google.com/store/apps/details?id="
						+ getPackageName();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				try {
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(AllProductsActivity.this,
							"Can't open Google Play", Toast.LENGTH_SHORT).show();
				}

			}
		});

		if (LoadInforAds.adsList == null || LoadInforAds.adsList.size() == 0) {
			LoadInforAds.adsList = new ArrayList<>();
			// adapter is still null here, since only the else branch assigns it.
			new LoadInforAds(this, lv, layoutLoad, true, adapter).execute();
		} else {
			lv.setVisibility(View.VISIBLE);
			layoutLoad.setVisibility(View.INVISIBLE);
			iconLoad.clearAnimation();
			String[] loadUrl = new String[LoadInforAds.adsList.size()];
			String[] name = new String[LoadInforAds.adsList.size()];

			for (int i = 0; i < LoadInforAds.adsList.size(); i++) {
				// Each icon URL is Utils.server() plus a fixed icon path plus the entry's
				// TAG_IMAGE value; names follow the same order.
				loadUrl[i] = Utils.server() + "/public_html/android_ads/image/icon/"
						+ LoadInforAds.adsList.get(i).get(LoadInforAds.TAG_IMAGE);
				name[i] = LoadInforAds.adsList.get(i).get(LoadInforAds.TAG_NAME);
			}
			// Cell width is half of witdhScreen and height 1.31 times that; the int division
			// happens first, so 972 gives 486 wide and 636.66 truncated to 636 tall.
			adapter = new LazyAdapter(this, loadUrl, name, (int) (witdhScreen / 2),
					(int) (witdhScreen / 2 * 1.31));
			lv.setAdapter(adapter);
		}
	}
}
