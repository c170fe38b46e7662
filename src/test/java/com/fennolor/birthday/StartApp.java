package com.fennolor.birthday;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.soutmag.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in its host: launches MainMenu, writes target/main-menu.png and prints the
 * entries it shows. The README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        View screen = menu.getWindow().getDecorView();
        Bitmap shot = Util.getBitmapFromView(screen);
        File png = new File("target/main-menu.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> entries = new ArrayList<>();
        collect(screen, entries);
        System.out.println("MainMenu shows " + entries + "; screen written to " + png.getAbsolutePath());
        assertEquals("[Frames, Magazine, More apps, Banners]", entries.toString());
    }

    private static void collect(View view, List<String> entries) {
        if (view instanceof TextView && view.isShown())
            entries.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), entries);
    }
}
