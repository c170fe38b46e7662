/*
 * Draws a closed polygon through the given points in one colour, filled or outlined, then clips
 * the canvas to that shape so that child views appear only inside it. setStokre switches between
 * fill and outline and asks for a redraw.
 */
package com.fennolor.birthday;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class CustomLayout extends FrameLayout
{
    Paint paint;
    Path path;
    int colorFile,stoke = 0;
    List<Point> listPoint;
    Region region;

    public CustomLayout(Context context, List<Point> listPoint,int colorFill)
    {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        this.listPoint = listPoint;
        colorFile = colorFill;
        paint = new Paint();
        path = new Path();

        // A software layer makes clipPath with a non-rectangular path run in the software renderer
        // rather than the hardware one.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The list needs at least one point, or get(0) throws. close() then adds the edge back to
        // the first point.
        path.moveTo(listPoint.get(0).x, listPoint.get(0).y);
        for(int pos = 1; pos <listPoint.size(); pos++)
            path.lineTo(listPoint.get(pos).x,listPoint.get(pos).y);

        path.close();
    }

    /**
     * A width of 0 fills the shape. Any other width draws only its outline, that many pixels
     * thick, in colorF.
     */
    void setStokre(int w, int colorF)
    {
        stoke = w;
        colorFile = colorF;

        if(paint == null) return;

        if( w == 0)
            paint.setStyle(Paint.Style.FILL);
        else
            paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(stoke);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(paint == null) return;

        paint.setColor(colorFile);
        canvas.drawPath(path,paint);
        // The clip stays for the children drawn next, so the photo shows only inside the path.
        canvas.clipPath(path);
    }
}
