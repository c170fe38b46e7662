package com.lib.soutmag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds one picked photo inside its slot. The photo starts centred in the view; while the view is
 * enabled, one finger moves it and two fingers zoom and rotate it about their midpoint. A
 * disabled view ignores touches, so only the selected slot's photo moves.
 */
public class SandboxView extends View {

    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final float angle;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Uri stream;

    // Touch state: the last finger position, and for two fingers their distance and angle.
    private float lastX, lastY, lastDistance, lastAngle;
    private boolean twoFingers;

    /**
     * angle turns the photo at the start, in degrees; description and backgroundColor are the
     * view's. The photo starts centred in the view once it has a size; the editors pass no start
     * matrix, so start is not read.
     */
    public SandboxView(Context context, Bitmap bitmap, float angle, String description, int backgroundColor, Matrix start) {
        super(context);
        this.bitmap = bitmap;
        this.angle = angle;
        setContentDescription(description);
        setBackgroundColor(backgroundColor);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The photo's source, kept so that a rebuilt frame can load it again. */
    public void setStreamBitmap(Uri stream) {
        this.stream = stream;
    }

    public Uri getStream() {
        return stream;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw != 0 || oldh != 0)
            return;
        matrix.setTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
        matrix.postRotate(angle, w / 2f, h / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                twoFingers = false;
                lastX = event.getX();
                lastY = event.getY();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                twoFingers = true;
                rememberFingers(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (twoFingers && event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float turn = angle(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    matrix.postTranslate(midX - lastX, midY - lastY);
                    if (lastDistance > 0)
                        matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    matrix.postRotate(turn - lastAngle, midX, midY);
                    rememberFingers(event);
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on moving the photo alone.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                twoFingers = false;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;

            default:
                break;
        }
        return true;
    }

    private void rememberFingers(MotionEvent event) {
        lastX = (event.getX(0) + event.getX(1)) / 2;
        lastY = (event.getY(0) + event.getY(1)) / 2;
        lastDistance = distance(event);
        lastAngle = angle(event);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
