package com.lib.soutmag;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennolor.birthday.ListMagazineActivity;
import com.fennolor.birthday.R;

import java.io.BufferedInputStream;

/**
 * Grid adapter that shows one asset image per path in imageLink. Each path is opened with the
 * app's AssetManager.
 */
public class CustomGridMagazine extends BaseAdapter {

    BufferedInputStream buf;
    private Context mContext;
    private LayoutInflater mInflater;
    private final String[] imageLink;
    AssetManager manager;
    private int mItemResId;

    public CustomGridMagazine(Context mContext, String[] imageLink, int itemResId) {
        // Store the passed parameters
        this.mContext = mContext;
        this.imageLink = imageLink;
        this.manager = mContext.getAssets();
        this.mInflater = LayoutInflater.from(mContext);
        this.mItemResId = itemResId;
    }

    @Override
    public int getCount() {
        return imageLink.length;
    }

    @Override
    public Object getItem(int position) {
        return imageLink[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item shares id 0, so entries can only be told apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Check if an existing view is being passed to populate or create a new one
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemResId, parent, false);

            // Initialize the view holder
            holder = new ViewHolder();
            holder.imageframe = (ImageView) convertView.findViewById(R.id.grid_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Load the asset image into the holder
        try {
            // The asset is reopened and decoded on every getView call, including for recycled
            // cells.
            buf = new BufferedInputStream(manager.open(imageLink[position]));

            Bitmap bMap = BitmapFactory.decodeStream(buf);

            // Size the view to the image's aspect ratio
            if (bMap != null) {
                // The cell is 45% of the list width wide, and its height follows the image's
                // aspect ratio. For width 1000 and an 800x600 image, ratio is 1.333, giving a
                // 450 x 337 cell with 50 px top and bottom margins.
                float ratio = (float) bMap.getWidth() / (float) bMap.getHeight();
                int left = 0, top = ListMagazineActivity.width / 20, bottom = ListMagazineActivity.width / 20, right = 0;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (ListMagazineActivity.width * 0.45), (int) (ListMagazineActivity.width * 0.45 / ratio));
                params.gravity = Gravity.TOP;
                params.setMargins(left, top, right, bottom);
                holder.imageframe.setLayoutParams(params);
                holder.imageframe.setImageBitmap(bMap);
            }
            buf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    protected class ViewHolder {
        public ImageView imageframe;
    }

}
