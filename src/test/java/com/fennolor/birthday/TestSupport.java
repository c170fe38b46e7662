package com.fennolor.birthday;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: waiting for AsyncTasks, making photos, answering the picker. */
public class TestSupport {

    /** Runs the main looper until the condition holds, while AsyncTasks work in the background. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Moving the clock on lets posted layout passes and animation frames run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** A PNG photo, its left half red and its right half blue, as a file Uri. */
    public static Uri photo(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < width / 2; x++)
            for (int y = 0; y < height; y++)
                bitmap.setPixel(x, y, Color.RED);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the gallery pick that the activity asked for last with the given photo. */
    public static void pick(Activity activity, Uri photo) {
        Intent pickIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        assertTrue(Intent.ACTION_PICK.equals(pickIntent.getAction()));
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(photo));
    }
}
