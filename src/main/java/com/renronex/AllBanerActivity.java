/*
 * Shows a one-column list of banner images for other apps, each opening its Play Store page when
 * tapped. Every size comes from MainMenu.witdhScreen and MainMenu.heightScreen: a red header with
 * title and back button takes the top 6%, and the grid and a loading layer sit below it. Ad data
 * lives in the static LoadBanerAds.adsList, so once filled it is reused by later instances. When
 * that list is null or empty a fresh list is assigned and a LoadBanerAds task is executed with the
 * grid, the loading layer and the adapter; otherwise the adapter is built from the cached entries
 * and the loading layer hidden at once.
 */
package com.renronex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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

import com.fennolor.birthday.MainMenu;
import com.fennolor.birthday.R;

import java.util.ArrayList;

public class AllBanerActivity extends Activity {
	/**
	 * Assigned in initGallery; onCreate and the click listener both use it after that call.
	 */
	GridView lv;
	BanerAdapter adapter;
	FrameLayout layoutLoad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.all_products);
		// Must run before any use of lv below, since it looks the grid up.
		initGallery();

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(int) MainMenu.witdhScreen, (int) (MainMenu.heightScreen * 0.84));
		params.topMargin = (int) (MainMenu.heightScreen * .06);
		params.leftMargin = 0;

		FrameLayout layoutRoot = (FrameLayout) findViewById(R.id.frameRoot);
		layoutRoot.getLayoutParams().height = (int) MainMenu.heightScreen;
		layoutRoot.getLayoutParams().width = (int) MainMenu.witdhScreen;

		FrameLayout layoutTop = new FrameLayout(this);
		FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
				(int) MainMenu.witdhScreen, (int) ((MainMenu.heightScreen) * .06));
		params2.topMargin = 0;
		params2.leftMargin = 0;
		layoutTop.setLayoutParams(params2);
		layoutTop.setBackgroundColor(Color.parseColor("#ef5959"));
		layoutRoot.addView(layoutTop);

		FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params4.gravity = Gravity.CENTER;

		TextView title = new TextView(this);
		title.setText("SAMPLE LABS");
		title.setTextAppearance(this, android.R.style.TextAppearance_Large);
		title.setLayoutParams(params4);
		title.setTextColor(Color.WHITE);
		layoutTop.addView(title);

		ImageView btn = new ImageView(this);
		btn.setBackgroundResource(R.drawable.icon_back);
		btn.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (MainMenu.witdhScreen * .1), (int) (MainMenu.witdhScreen * .1)));
		layoutTop.addView(btn);
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// The grid stays hidden while ads load; the cached branch below shows it immediately.
		lv.setVisibility(View.INVISIBLE);
		layoutLoad = (FrameLayout) findViewById(R.id.frame_loading);
		layoutLoad.setLayoutParams(params);

		ImageView iconLoad = (ImageView) findViewById(R.id.load_icon);
		iconLoad.getLayoutParams().width = (int) (MainMenu.witdhScreen * .3);
		iconLoad.getLayoutParams().height = (int) (MainMenu.witdhScreen * .3);
		// Spins about the icon's centre, one full turn every 2000 ms, repeating indefinitely.
		Animation a = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		a.setDuration(2000);
		a.setRepeatCount(Animation.INFINITE);
		iconLoad.setAnimation(a);
		if (LoadBanerAds.adsList == null || LoadBanerAds.adsList.size() == 0) {
			LoadBanerAds.adsList = new ArrayList<>();
			// adapter is still null here, since only the else branch assigns it.
			new LoadBanerAds(this, lv, layoutLoad, true, adapter).execute();
		} else {
			lv.setVisibility(View.VISIBLE);
			layoutLoad.setVisibility(View.INVISIBLE);
			iconLoad.clearAnimation();
			String[] baner = new String[LoadBanerAds.adsList.size()];
			String[] name = new String[LoadBanerAds.adsList.size()];

			for (int i = 0; i < LoadBanerAds.adsList.size(); i++) {
				// Each image URL is Utils.server() plus a fixed banner path plus the entry's
				// TAG_IMAGE value; names are filled in the same order, so item i matches adsList
				// entry i.
				baner[i] = Utils.server() + "/public_html/android_ads/image/baner/"
						+ LoadBanerAds.adsList.get(i).get(LoadBanerAds.TAG_IMAGE);
				name[i] = LoadBanerAds.adsList.get(i).get(LoadBanerAds.TAG_NAME);
			}
			// Items span the full width and are width/1.226 tall; a 1080 px width gives 880.9,
			// truncated to 880.
			adapter = new BanerAdapter(this,baner,name, (int) MainMenu.witdhScreen,
					(int) (MainMenu.witdhScreen / 1.226));
			lv.setAdapter(adapter);
		}
	}

	public void initGallery() {
		lv = (GridView) findViewById(R.id.grid);
		lv.setBackgroundColor(Color.parseColor("#282828"));
		// Top and bottom padding of 1/120 of heightScreen, e.g. 16 px on a 1920 px screen.
		lv.setPadding(0, (int) (MainMenu.heightScreen / 120), 0,
				(int) (MainMenu.heightScreen / 120));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(int) (MainMenu.witdhScreen * 1.0), (int) (MainMenu.heightScreen * 0.94));
		params.topMargin = (int) (MainMenu.heightScreen * 0.06);

		lv.setLayoutParams(params);
		lv.setNumColumns(1);
		lv.setVerticalSpacing((int) (MainMenu.heightScreen / 100));
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				// Any exception while building or starting the intent, including a position past
				// the end of the list or no app able to open the URL, is caught and shown as a
				// toast.
				try {
					if (LoadBanerAds.adsList == null
							|| LoadBanerAds.adsList.size() == 0) {
						return;
					}
					// The entry's tag_link value becomes the id parameter of the Play Store
					// details URL.
					String url = "https://play.google.com/store/apps/details?id="
							+ LoadBanerAds.adsList.get(pos).get(LoadBanerAds.tag_link);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(AllBanerActivity.this, "Can't open Google Play",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public void getRandomPicturePath(GridView lv) {
		new LoadBanerAds(this, lv, layoutLoad, true, adapter);
	}
}
