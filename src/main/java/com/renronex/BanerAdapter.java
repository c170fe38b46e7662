/*
 * Supplies grid cells that each show one remote image at a fixed pixel size given at construction.
 * getView reuses a recycled cell when one is offered, resizes its frame and icon to that size,
 * then hands the image URL to an ImageLoader to fill the ImageView.
 */
package com.renronex;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BanerAdapter extends BaseAdapter {
    private Context activity;
    private String[] link;
    private String[] name;
    /**
     * Static, so each new adapter replaces the inflater that every instance uses.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader;
    int sizex,sizey;
    public BanerAdapter(Context a,String[] s,String[] name, int sizex_, int sizey_) {
        activity = a;
        link=s;
        sizex=sizex_;
        sizey=sizey_;
        this.name = name;
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=new ImageLoader(activity.getApplicationContext());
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
        View vi=convertView;
        // Inflates only when no recycled view is offered, so scrolled-away cells are reused.
        if(convertView==null)            vi = inflater.inflate(com.fennolor.birthday.R.layout.item_frame, null);
        FrameLayout layoutRot= (FrameLayout) vi.findViewById(com.fennolor.birthday.R.id.layout_item);
        // The size is set on every call, so recycled cells also end up exactly sizex by sizey.
        layoutRot.getLayoutParams().width= sizex;
        layoutRot.getLayoutParams().height=sizey;
        ImageView image=(ImageView)vi.findViewById(com.fennolor.birthday.R.id.icon);
        FrameLayout.LayoutParams params= new FrameLayout.LayoutParams(sizex,sizey);
        params.gravity=Gravity.CENTER_HORIZONTAL;
        image.setLayoutParams(params);
        // Each cell asks the loader for the URL at its own position in link.
        imageLoader.DisplayImage(link[position], image);
        return vi;
    }
}
