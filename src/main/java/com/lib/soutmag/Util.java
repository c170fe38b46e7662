package com.lib.soutmag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Layer, asset and bitmap helpers shared by the frame and magazine editors.
 */
public class Util {

    /**
     * A w x h layer whose centre sits x, y away from its parent's centre. For example, x 0 and
     * y -h / 2 on a parent 2h high puts the layer in the top half.
     */
    public static FrameLayout createLayer(Context context, int x, int y, int w, int h) {
        return layer(context, Gravity.CENTER, x, y, w, h);
    }

    /**
     * A w x h layer placed left, top from its parent's top left corner.
     */
    public static FrameLayout createLayerTop(Context context, int left, int top, int w, int h) {
        return layer(context, Gravity.TOP | Gravity.LEFT, left, top, w, h);
    }

    /** A w x h layer at the gravity's place, moved right by left and down by top. */
    private static FrameLayout layer(Context context, int gravity, int left, int top, int w, int h) {
        FrameLayout layer = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.gravity = gravity;
        params.leftMargin = left;
        params.topMargin = top;
        layer.setLayoutParams(params);
        return layer;
    }

    /**
     * Decodes an asset, or returns null when it is missing or is no image.
     */
    public static Bitmap getBitmapFromAsset(Context context, String name) {
        try {
            InputStream stream = context.getAssets().open(name);
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws the view, as it is laid out, into a bitmap of its size.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Scales the bitmap to newWidth x newHeight; note that the height comes first.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
