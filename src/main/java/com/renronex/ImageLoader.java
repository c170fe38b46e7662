/*
 * Each DisplayImage call records the url as the view's latest and downloads on a pool thread. The
 * bitmap is then posted to the main looper and set only if the map still pairs that view with that
 * url.
 */
package com.renronex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads images off the UI thread and sets each on its view on the UI thread. A view that was
 * handed a newer url meanwhile keeps that one.
 */
public class ImageLoader {
    /**
     * At most three downloads run at once and later ones queue; nothing is cached, so a repeated
     * url is fetched again.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let a view that is no longer referenced be collected with its entry.
     */
    private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    public ImageLoader(Context context) {
    }

    public void DisplayImage(final String url, final ImageView imageView) {
        imageViews.put(imageView, url);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download leaves the view unchanged; if a view got url A and
                        // then B, A's late bitmap is dropped because the map now holds B.
                        if (bitmap != null && url.equals(imageViews.get(imageView)))
                            imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) {
        try {
            // Any failure while connecting, reading or decoding is logged and turns into null;
            // decodeByteArray also returns null for bytes that are no image.
            byte[] bytes = Utils.readReply(Utils.connect(url));
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
