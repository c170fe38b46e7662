package com.fennolor.birthday;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.renronex.AllBanerActivity;
import com.renronex.AllProductsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, and the ads stand-in that serves none. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void menuKeepsTheScreenSizeAndEachEntryOpensItsScreen() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertEquals(menu.getWindowManager().getDefaultDisplay().getWidth(), MainMenu.witdhScreen, 0);
        assertEquals(menu.getWindowManager().getDefaultDisplay().getHeight(), MainMenu.heightScreen, 0);

        int[] entries = {R.id.textFrames, R.id.textMagazine, R.id.textMoreApps, R.id.textBanners};
        Class<?>[] screens = {ListFrameActivity.class, ListMagazineActivity.class,
                AllProductsActivity.class, AllBanerActivity.class};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bannerServesNoAdAndTheCatalogueKeepsItsFullHeight() throws Exception {
        ListFrameActivity list = Robolectric.buildActivity(ListFrameActivity.class).setup().get();
        TestSupport.waitFor(() -> true);
        FrameLayout root = (FrameLayout) list.findViewById(R.id.layoutRoot);
        GridView grid = (GridView) root.getChildAt(0);
        AdView banner = (AdView) root.getChildAt(1);
        assertEquals(ListFrameActivity.heigh, grid.getLayoutParams().height);
        assertEquals(ListFrameActivity.heigh, grid.getHeight());
        assertEquals(0, banner.getHeight());
    }
}
