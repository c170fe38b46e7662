/*
 * Fetches the icon ad list as JSON from the ad server on a background thread. It keeps each entry
 * whose link differs from this app's package name. doInBackground fills the static adsList, and
 * onPostExecute reads it on the UI thread. When show is set, it reveals the grid, hides the
 * loading frame and binds a new LazyAdapter of icon URLs and names. Views come only from the
 * five-argument constructor, so the one-argument form just loads the list.
 */
package com.renronex;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import com.fennolor.birthday.MainMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadInforAds extends AsyncTask<String, String, String> {
    /**
     * Separate from the banner task's list; shared by all instances of this class and replaced by
     * each run.
     */
    public static ArrayList<HashMap<String, String>> adsList;
    JSONParser jParser = new JSONParser();
    JSONArray table_ads = null;
    Activity context;
    GridView lv;
    FrameLayout layoutLoad;
    boolean show;
    /**
     * Fixed at class load, so later changes to the ads.server property do not affect this URL.
     */
    private static String url_all_products = Utils.server() + "/public_html/android_ads/get_all_ads.php";
    public static final String TAG_TABLE_ADS = "table_ads";
    public static final String TAG_PID = "pid";
    public static final String TAG_NAME = "name";
    public static final String TAG_SUCCESS = "success";
    public static final String TAG_IMAGE = "image";
    public static final String tag_link = "link";
    LazyAdapter adapter;
    /**
     * show stays false here, so the grid is never touched.
     */
    public LoadInforAds(Activity c) {
        this.context = c;

    }
    public LoadInforAds(Activity c,GridView v,FrameLayout loadFrame,boolean b,LazyAdapter adapter) {
        this.context = c;
        lv=v;
        layoutLoad=loadFrame;
        show=b;
        this.adapter=adapter;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * getting All products from url
     * */
    @Override
    protected String doInBackground(String... args) {
        // Building Parameters
        adsList = new ArrayList<HashMap<String, String>>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // getting JSON string from URL
        JSONObject json = jParser.makeHttpRequest(url_all_products, "GET", params);
        // A missing response leaves adsList empty, so onPostExecute returns before changing any
        // view.
        if (json == null) return "";
        // Check your log cat for JSON reponse
        Log.d("All Products: ", json.toString());

        try {
            // Checking for SUCCESS TAG
            int success = json.getInt(TAG_SUCCESS);

            // Any other success value shows a long toast, posted to the UI thread from the worker
            // thread.
            if (success == 1) {
                // products found
                // Getting Array of Products
                table_ads = json.getJSONArray(TAG_TABLE_ADS);
                // looping through All Products
                String packageName=context.getPackageName();
                // Each entry needs pid, name, image and link; a missing key throws, which stops
                // the loop but keeps the entries already added.
                for (int i = 0; i < table_ads.length(); i++) {
                    JSONObject c = table_ads.getJSONObject(i);

                    // Storing each json item in variable
                    String id = c.getString(TAG_PID);
                    String name = c.getString(TAG_NAME);
                    String url = c.getString(TAG_IMAGE);
                    String link=c.getString(tag_link);
                    // skip the ad that points to this app
                    if (link.equals(packageName)) continue;
                    // creating new HashMap
                    HashMap<String, String> map = new HashMap<String, String>();

                    // adding each child node to HashMap key => value
                    map.put(TAG_PID, id);
                    map.put(TAG_NAME, name);
                    map.put(TAG_IMAGE, url);
                    map.put(tag_link, link);
                    adsList.add(map);
                }

            } else {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Load Error", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (JSONException e1) {
            // Only printed; entries parsed before the error are still displayed.
            e1.printStackTrace();
        }



        return null;
    }

    protected void onPostExecute(String file_url) {
        if (show) {
            // With no entries, the loading frame stays as it was and the grid is not shown.
            if (adsList.size() == 0) return;
            lv.setVisibility(View.VISIBLE);
            layoutLoad.setVisibility(View.INVISIBLE);
            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {


                    /**
                     * Updating parsed JSON data into the grid
                     * */

                    try {
                        // Both arrays have the list's length, which meets LazyAdapter's need for
                        // one name per link.
                        String[] imagess=new String[adsList.size()];
                        String[] name=new String[adsList.size()];

                        for (int i=0;i<adsList.size();i++) {
                            // Icon file names from the server are appended to the icon image
                            // folder path.
                            imagess[i]=Utils.server() + "/public_html/android_ads/image/icon/"+ adsList.get(i).get(TAG_IMAGE) ;

                            name[i]=adsList.get(i).get(TAG_NAME);
                        }

                        // These sizes (345 by 452 for a 1080 screen) are only stored;
                        // LazyAdapter's getView works out its own cell size from the screen width.
                        adapter=new LazyAdapter(context,imagess, name, (int) (MainMenu.witdhScreen*0.32), (int) (MainMenu.witdhScreen*0.32*1.31));
                        lv.setAdapter(adapter);

                    } catch (Exception e) { }
                }
            });
        }
    }

}
