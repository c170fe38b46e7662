/*
 * Builds grid cells, each a remotely loaded icon above a black caption. getView inflates a fresh
 * frame on every call and adds an ImageView and a TextView in code. Sizes come from
 * MainMenu.witdhScreen, not from the constructor. Each cell starts at full screen width, and a
 * Glide listener narrows it to its final width once the icon has loaded.
 */
package com.renronex;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fennolor.birthday.MainMenu;

public class LazyAdapter extends BaseAdapter {
    private Context activity;
    private String[] link;
    private String[] name;
    private LayoutInflater inflater = null;
    /**
     * Set by the constructor, but getView hides these with locals computed from the screen width.
     */
    int sizex, sizey;

    public LazyAdapter(Context a, String[] s, String[] name, int sizex_, int sizey_) {
        activity = a;
        link = s;
        sizex = sizex_;
        sizey = sizey_;
        this.name = name;
        inflater = (LayoutInflater) activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return link.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored; a fresh inflate on each call keeps the views added below from
        // piling up on a recycled frame.
        View vi = inflater.inflate(com.fennolor.birthday.R.layout.item_frame, null);

        // With a screen width of 1080, sizex = 540 * 0.9 = 486 and sizey = 540 * 1.31 * 0.9 =
        // 636.66, truncated to 636.
        int sizex = (int) (MainMenu.witdhScreen / 2f * 0.9);
        int sizey = (int) (MainMenu.witdhScreen / 2f * 1.31 * 0.9);
        final FrameLayout layoutRot = (FrameLayout) vi.findViewById(com.fennolor.birthday.R.id.layout_item);
        // Until the icon arrives, the cell spans the whole screen width at its final height.
        final LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((int) MainMenu.witdhScreen, sizey);
        layoutRot.setLayoutParams(params1);

        final ImageView image = new ImageView(activity);
        // The icon is a square of 80% of sizex, 388 px for sizex 486, with a top margin of 9%,
        // which is 43 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (sizex * 0.8), (int) (sizex * 0.8));
        params.topMargin = (int) (0.09 * sizex);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        image.setLayoutParams(params);
        layoutRot.addView(image);
        // Glide loads link[position] asynchronously into image; the listener only reacts once the
        // load ends.
        Glide.with(activity)
                .load(link[position])
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide's default failure handling run, and the cell
                        // keeps its full-width layout.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Shrink the cell to its final size once the icon is loaded
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(sizex, sizey);
                        // The final sizex and sizey locals are captured here, so the cell becomes
                        // the same 486 by 636 as in the example above.
                        layoutRot.setLayoutParams(params1);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (sizex*0.8), (int) (sizex*0.8));
                        params.topMargin = (int) (0.09 * sizex);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        image.setLayoutParams(params);
                        // Returning false lets Glide still put the drawable into image itself.
                        return false;
                    }

                })
                .into(image);

        TextView tx = new TextView(activity);
        // name must have at least as many entries as link, because getCount uses link.length; a
        // shorter array throws ArrayIndexOutOfBoundsException here.
        tx.setText(name[position]);
        tx.setTextColor(Color.BLACK);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        tx.setGravity(Gravity.CENTER);
        // A margin of 0.9 * sizex (437 for 486) puts the caption just below the icon, which ends
        // at 43 + 388 = 431.
        params2.topMargin = (int) (0.9 * sizex);
        tx.setLayoutParams(params2);
        layoutRot.addView(tx);
        return vi;
    }
}
