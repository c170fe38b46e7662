package com.renronex;

import static com.fennolor.birthday.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennolor.birthday.MainMenu;
import com.fennolor.birthday.R;

import org.apache.http.NameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import adsserver.AdsServer;

/** "More apps" and "Banners", against the ads server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static Path table;

    @Before
    public void serveTheStandardTable() throws Exception {
        if (table == null) {
            table = Files.createTempFile("table", ".tsv");
            AdsServer.start(Integer.getInteger("ads.port"), table, Paths.get("stubs/server"));
        }
        Files.copy(Paths.get("stubs/server/table.tsv"), table, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        LoadInforAds.adsList = null;
        LoadBanerAds.adsList = null;
    }

    /** Taps a MainMenu entry and starts the screen it opens. */
    private static <T extends Activity> T open(int entry, Class<T> screen) {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(entry).performClick();
        return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void moreAppsListsOtherAppsAndOpensStorePages() throws Exception {
        AllProductsActivity products = open(R.id.textMoreApps, AllProductsActivity.class);
        waitFor(() -> products.lv.getAdapter() != null);
        assertEquals(View.VISIBLE, products.lv.getVisibility());

        // The row linking to this app is left out.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < products.lv.getAdapter().getCount(); i++) {
            FrameLayout cell = (FrameLayout) products.lv.getAdapter().getView(i, null, products.lv)
                    .findViewById(R.id.layout_item);
            names.add(((TextView) cell.getChildAt(cell.getChildCount() - 1)).getText().toString());
        }
        assertEquals("[Photo Edit, Puzzle]", names.toString());

        products.lv.performItemClick(null, 1, 1);
        Intent store = shadowOf(products).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "com.sample.puzzle", store.getDataString());

        withText(products.layoutRoot, "RATE").performClick();
        assertEquals(STORE + "com.fennolor.birthday", shadowOf(products).getNextStartedActivity().getDataString());
        withText(products.layoutRoot, "Back").performClick();
        assertTrue(products.isFinishing());

        // A second visit shows the kept list at once; Exit closes the task.
        AllProductsActivity again = Robolectric.buildActivity(AllProductsActivity.class).setup().get();
        assertEquals(2, again.lv.getAdapter().getCount());
        withText(again.layoutRoot, "Exit").performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void emptyTableShowsLoadError() throws Exception {
        Files.write(table, new byte[0]);
        AllProductsActivity products = open(R.id.textMoreApps, AllProductsActivity.class);
        waitFor(() -> "Load Error".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(products.lv.getAdapter());
        assertEquals(View.INVISIBLE, products.lv.getVisibility());
    }

    @Test
    public void bannersShowOneImagePerRowAndOpenStorePages() throws Exception {
        AllBanerActivity banners = open(R.id.textBanners, AllBanerActivity.class);
        waitFor(() -> banners.lv.getAdapter() != null);
        assertEquals(2, banners.lv.getAdapter().getCount());

        List<ImageView> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++)
            rows.add((ImageView) banners.lv.getAdapter().getView(i, null, banners.lv).findViewById(R.id.icon));
        waitFor(() -> rows.get(0).getDrawable() != null && rows.get(1).getDrawable() != null);
        assertEquals(300, ((BitmapDrawable) rows.get(1).getDrawable()).getBitmap().getWidth());

        banners.lv.performItemClick(null, 0, 0);
        assertEquals(STORE + "com.sample.photoedit", shadowOf(banners).getNextStartedActivity().getDataString());

        FrameLayout root = (FrameLayout) banners.findViewById(R.id.frameRoot);
        FrameLayout top = (FrameLayout) root.getChildAt(root.getChildCount() - 1);
        ImageView back = (ImageView) top.getChildAt(1);
        back.performClick();
        assertTrue(banners.isFinishing());
    }

    @Test
    public void parserGivesNullForAnUnreachableServerACutReplyOrAReplyThatIsNotJson() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        List<NameValuePair> none = new ArrayList<>();
        assertNull(new JSONParser().makeHttpRequest("http://127.0.0.1:" + closed + "/x.php", "GET", none));

        // The connection drops inside a 32-byte chunk, after a part that would parse on its own.
        try (ServerSocket cut = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket socket = cut.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    while (!request.readLine().isEmpty()) ;
                    socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n"
                            + "20\r\n{\"success\":1}").getBytes("UTF-8"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
            assertNull(new JSONParser().makeHttpRequest("http://127.0.0.1:" + cut.getLocalPort() + "/x.php", "GET", none));
        }
        assertNull(new JSONParser().makeHttpRequest(
                Utils.server() + "/public_html/android_ads/image/icon/puzzle.png", "GET", none));
        assertEquals(1, new JSONParser().makeHttpRequest(
                Utils.server() + "/public_html/android_ads/get_all_ads.php", "GET", none).getInt("success"));
    }
}
