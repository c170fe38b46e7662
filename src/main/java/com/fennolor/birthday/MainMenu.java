/*
 * Builds a fullscreen menu with no title bar, stores the display's width and height when created,
 * and starts one of four screens chosen by the id of the view passed to doActionMenu.
 */
package com.fennolor.birthday;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renronex.AllBanerActivity;
import com.renronex.AllProductsActivity;

/**
 * The launcher. It keeps the screen size in statics that the promotion screens read, and opens
 * the frame and magazine catalogues and the promotion screens.
 */
public class MainMenu extends Activity {
	/**
	 * Both stay 0 until the first onCreate and are overwritten by each later one, so readers must
	 * run after this screen is created.
	 */
	public static float witdhScreen, heightScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which would otherwise throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_menu);
		Display display = getWindowManager().getDefaultDisplay();
		witdhScreen = display.getWidth();
		heightScreen = display.getHeight();
	}

	public void doActionMenu(View v) {
		// An id not listed falls to default and starts nothing.
		switch (v.getId()) {
			case R.id.textFrames:
				startActivity(new Intent(this, ListFrameActivity.class));
				break;
			case R.id.textMagazine:
				startActivity(new Intent(this, ListMagazineActivity.class));
				break;
			case R.id.textMoreApps:
				startActivity(new Intent(this, AllProductsActivity.class));
				break;
			case R.id.textBanners:
				startActivity(new Intent(this, AllBanerActivity.class));
				break;
			default:
				break;
		}
	}
}
