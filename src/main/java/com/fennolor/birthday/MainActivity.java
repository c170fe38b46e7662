package com.fennolor.birthday;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lib.soutmag.SandboxView;
import com.lib.soutmag.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity keeps the editor state in fields: the slots (layoutCustom1 to 4), the SandboxView
 * in each slot (san1 to san4), the outline overlays and the toolbar panels whose visibility the
 * doAction handlers switch.
 */
public class MainActivity extends Activity {

    /**
     * Loads one picture into one slot. doInBackground asks the FrameType helper matching the frame
     * type to prepare the image from the Uri and picks the static bitmap field for the slot
     * number; onPostExecute, on the UI thread, swaps the slot's content for a new SandboxView
     * stored in the matching san field. A non-cancelable progress dialog covers the whole load.
     */
    public class TaskSetFrame extends AsyncTask<Void, Void, Void> {

        /**
         * type is the frame type (1 to 4, the slot count), indexFrame the layout within that type
         * and numberPic the slot number 1 to 4, which picks both the helper's bitmap field and the
         * san field to fill.
         */
        int type, indexFrame, numberPic;
        Context context;
        /**
         * The slot that receives the SandboxView; its earlier children are removed in
         * onPostExecute.
         */
        CustomLayout parrentLayout;
        public ProgressDialog showLoading;
        /**
         * Set in doInBackground and read in onPostExecute; it stays null when numberPic has no
         * matching bitmap field for the type, for example slot 3 in type 2.
         */
        Bitmap bitmap;
        /**
         * Source image Uri, passed to the helper and kept on the new SandboxView so a later
         * setupFrame can reload the slot through getStream.
         */
        Uri tream;

        public TaskSetFrame(Context context, CustomLayout parentLayout, int type, int indexFrame, int numberPic, Uri tream) {
            this.parrentLayout = parentLayout;
            this.numberPic = numberPic;
            this.type = type;
            this.context = context;
            this.tream = tream;
            this.indexFrame = indexFrame;
        }

        /**
         * The dialog is built once per task and made non-cancelable, so back cannot dismiss it
         * while the bitmap is prepared; onPostExecute dismisses it on both of its exits.
         */
        public void showDiaglog() {
            if (showLoading == null) {
                showLoading = new ProgressDialog(context);
                showLoading.setCancelable(false);
            }
            showLoading.show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDiaglog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Type 1 calls the helper with type (1) in the index position and slot 1 fixed, so
            // indexFrame and numberPic are not passed for this type.
            if (type == 1) {
                FrameTypeOne.prepearImage(context, type, 1, tream);
                bitmap = FrameTypeOne.bitmap;
            }

            // The helpers return their result through static fields, so each field is read only
            // after prepearImage returns on this same background thread. A slot number outside the
            // type's range matches no field and leaves bitmap null.
            if (type == 2) {
                FrameTypeTwo.prepearImage(context, indexFrame, numberPic, tream);
                if (numberPic == 1)
                    bitmap = FrameTypeTwo.bitmap1;
                if (numberPic == 2)
                    bitmap = FrameTypeTwo.bitmap2;

            }

            // Three-slot type: slot numbers 1 to 3 map to bitmap1 to bitmap3.
            if (type == 3) {
                FrameTypeThree.prepearImage(context, indexFrame, numberPic, tream);
                if (numberPic == 1)
                    bitmap = FrameTypeThree.bitmap1;
                if (numberPic == 2)
                    bitmap = FrameTypeThree.bitmap2;
                if (numberPic == 3)
                    bitmap = FrameTypeThree.bitmap3;
            }

            // Four-slot type: slot numbers 1 to 4 map to bitmap1 to bitmap4.
            if (type == 4) {
                FrameTypeFour.prepearImage(context, indexFrame, numberPic, tream);
                if (numberPic == 1)
                    bitmap = FrameTypeFour.bitmap1;
                if (numberPic == 2)
                    bitmap = FrameTypeFour.bitmap2;
                if (numberPic == 3)
                    bitmap = FrameTypeFour.bitmap3;
                if (numberPic == 4)
                    bitmap = FrameTypeFour.bitmap4;
            }

            return null;
        }

        /**
         * Runs on the UI thread after doInBackground. With no bitmap the slot keeps its current
         * content and only the dialog is closed.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (bitmap == null) {
                showLoading.dismiss();
                return;
            }

            // Clearing first keeps one SandboxView per slot; without it a reload would stack a new
            // view over the old one.
            parrentLayout.removeAllViews();

            // The new view replaces the matching san field, which doActionChoiceImage enables or
            // disables and setupFrame checks for a bitmap before reloading; setStreamBitmap stores
            // the Uri that getStream returns later.
            if (numberPic == 1) {
                san1 = new SandboxView(context, bitmap, 0, "", 0, null);
                san1.setStreamBitmap(tream);
                parrentLayout.addView(san1);
            }

            if (numberPic == 2) {
                san2 = new SandboxView(context, bitmap, 0, "", 0, null);
                san2.setStreamBitmap(tream);
                parrentLayout.addView(san2);
            }

            if (numberPic == 3) {
                san3 = new SandboxView(context, bitmap, 0, "", 0, null);
                san3.setStreamBitmap(tream);
                parrentLayout.addView(san3);
            }

            if (numberPic == 4) {
                san4 = new SandboxView(context, bitmap, 0, "", 0, null);
                san4.setStreamBitmap(tream);
                parrentLayout.addView(san4);
            }

            // Requests a redraw of the slot with its new child, then closes the dialog opened in
            // onPreExecute.
            parrentLayout.invalidate();
            showLoading.dismiss();

        }

    }

    /**
     * Slot chosen in doActionChoiceImage (1 to 4), 0 before any choice. It is passed as the
     * request code of the gallery pick, and onActivityResult maps 1 to 4 back to the slots, so a
     * pick made with 0 fills no slot.
     */
    private int pictureSelected = 0;
    /**
     * layoutSave is the white collage container built in setupFrame; it takes the background color
     * and is what the save action captures.
     */
    FrameLayout layoutSave;
    /**
     * Slot labels: the selected one turns green and the rest white; labels beyond the frame's slot
     * count are hidden in onCreate.
     */
    TextView pic1Text, pic2Text, pic3Text, pic4Text;

    /**
     * Static, so it counts across activity instances: each onCreate adds one and 3 wraps to 0,
     * giving 1, 2, 0, 1 and so on from a fresh process.
     */
    static int index;
    /**
     * rotateAction wobbles a slot or the container, remindAction pulses the first label until a
     * slot is chosen and moveUpAction plays when a panel comes back into view.
     */
    Animation rotateAction, remindAction, moveUpAction;
    /**
     * Toolbar panels whose visibility the doAction handlers and onBackPressed switch between.
     */
    LinearLayout layout_frame_feature, layout_image_feature, layout_background_list, layout_stylet, layout_style_contain,
            layout_background_parent;
    /**
     * Width divided by height of the collage; setupFrame sets screenHeight to 0.9 × display width
     * / ratio. It starts from the intent extra (default 1, a square) and a style button replaces
     * it with its icon's aspect ratio.
     */
    private float ratio;
    FrameLayout rootLayout;
    /**
     * Transparent outline overlays drawn above the slots for some layouts; the background buttons
     * recolor their strokes with the chosen color. extrax2 is set only by setUpFrame3 layouts 12
     * and 13.
     */
    CustomLayout cusbackground_extrax2, cusbackground_extrax1;

    /**
     * typeFrame chooses how many slots (1 to 4) and which setup method builds them;
     * indexframeSelect chooses the layout within that type and is changed by the style buttons.
     */
    private int typeFrame, indexframeSelect;
    /**
     * Slot containers, one per picture, recreated on every setupFrame; each is the parent passed
     * to TaskSetFrame for its slot number.
     */
    public CustomLayout layoutCustom1, layoutCustom2, layoutCustom3, layoutCustom4;

    /**
     * Sets up a full-screen window, reads the intent extras, hides every panel but the frame
     * toolbar, builds the collage and both toolbars, then adds a banner for wide or square frames.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        index++;
        if (index == 3)
            index = 0;

        // Missing extras fall back to type 1, layout 1 and ratio 1.
        typeFrame = getIntent().getIntExtra("type", 1);
        indexframeSelect = getIntent().getIntExtra("current_index_frame", 1);
        ratio = getIntent().getFloatExtra("ratio", 1);

        rootLayout = (FrameLayout) findViewById(R.id.FrameLayout1);

        layout_frame_feature = (LinearLayout) findViewById(R.id.layout_frame);
        layout_image_feature = (LinearLayout) findViewById(R.id.layout_item_image);
        layout_background_list = (LinearLayout) findViewById(R.id.layoutBackground);
        layout_background_parent = (LinearLayout) findViewById(R.id.layoutBackgroundParent);
        // Only the frame toolbar starts visible; the other panels open from its buttons.
        layout_background_parent.setVisibility(View.GONE);
        layout_image_feature.setVisibility(View.GONE);
        layout_background_list.setVisibility(View.GONE);

        layout_stylet = (LinearLayout) findViewById(R.id.layoutStyle);
        layout_style_contain = (LinearLayout) findViewById(R.id.layoutStyleContain);
        layout_stylet.setVisibility(View.GONE);

        // Repeat count 1 in REVERSE mode plays the rotation forward and then back, so the target
        // ends where it started.
        rotateAction = AnimationUtils.loadAnimation(this, R.anim.clockwise_rotate);
        rotateAction.setRepeatMode(Animation.REVERSE);
        rotateAction.setRepeatCount(1);

        // Pulses without end (INFINITE, REVERSE) with a one-second leg until doActionChoiceImage
        // clears it from pic1Text.
        remindAction = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        remindAction.setDuration(1000);
        remindAction.setRepeatCount(Animation.INFINITE);
        remindAction.setRepeatMode(Animation.REVERSE);

        moveUpAction = AnimationUtils.loadAnimation(this, R.anim.move);

        pic1Text = (TextView) findViewById(R.id.textPic1);
        pic2Text = (TextView) findViewById(R.id.textPic2);
        pic3Text = (TextView) findViewById(R.id.textPic3);
        pic4Text = (TextView) findViewById(R.id.textPic4);

        // Labels beyond the slot count are hidden: type 3 hides label 4, type 2 labels 3 and 4,
        // type 1 labels 2 to 4; type 4 shows all four.
        if (typeFrame == 3)
            pic4Text.setVisibility(View.GONE);
        if (typeFrame == 2) {
            pic4Text.setVisibility(View.GONE);
            pic3Text.setVisibility(View.GONE);
        }

        if (typeFrame == 1) {
            pic4Text.setVisibility(View.GONE);
            pic3Text.setVisibility(View.GONE);
            pic2Text.setVisibility(View.GONE);
        }

        pic1Text.startAnimation(remindAction);

        // setupFrame must run first: it sets the static screenWidth that initStyleFrame and
        // intBackground use to size their buttons, which would otherwise read the 1200 default.
        setupFrame();
        initStyleFrame();
        intBackground();

        // Slot views start disabled; only the slot picked in doActionChoiceImage is enabled later.
        if (san1 != null)
            san1.setEnabled(false);
        if (san2 != null)
            san2.setEnabled(false);
        if (san3 != null)
            san3.setEnabled(false);
        if (san4 != null)
            san4.setEnabled(false);

        // The banner is added only when the frame is at least as wide as it is tall (ratio >= 1),
        // pinned to the top of rootLayout with wrap_content size.
        if (ratio >= 1) {
            adView = new AdView(this);
            // SMART_BANNER lets the ad size itself to the screen width.
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            rootLayout.addView(adView);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Start loading the ad in the background.
            adView.loadAd(adRequest);

            // Layout params are set after addView; setLayoutParams requests a new layout pass, so
            // the gravity still takes effect.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.TOP;
            adView.setLayoutParams(params2);
        }

    }

    /**
     * Collage size in pixels, shared by all instances as static fields and overwritten by
     * setupFrame; the 1200 × 1900 values apply only before the first setupFrame.
     */
    public static int screenWidth = 1200;
    public static int screenHeight = 1900;
	
	/**
	 * Destroys the banner if one was created, then calls destroy on FrameTypeOne and FrameTypeTwo,
	 * the helpers whose static bitmap fields TaskSetFrame reads.
	 */
	@Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        FrameTypeOne.destroy();
        FrameTypeTwo.destroy();
    }

    /**
     * Back first closes an open background list and returns to the frame toolbar with its slide-in
     * animation; in any other state it performs the default back, which finishes the activity.
     */
    @Override
    public void onBackPressed() {


        if (layout_background_list.getVisibility() == View.VISIBLE) {
            layout_frame_feature.setVisibility(View.VISIBLE);
            layout_image_feature.setVisibility(View.GONE);
            layout_background_list.setVisibility(View.GONE);
            layout_background_parent.setVisibility(View.GONE);
            layout_frame_feature.startAnimation(moveUpAction);
        } else
            super.onBackPressed();
    }

    /**
     * Click handler for the Done buttons of the background and style panels; both hide the
     * background panel and bring back the frame toolbar, and the style Done also hides the style
     * panel. Other ids do nothing.
     */
    public void doActionChangeBackground(View view) {
        int supportID = view.getId();
        switch (supportID) {
            case R.id.textDoneChangeBG:
                layout_background_list.setVisibility(View.GONE);
                layout_background_parent.setVisibility(View.GONE);
                layout_frame_feature.setVisibility(View.VISIBLE);
                layout_frame_feature.startAnimation(moveUpAction);

                break;

            case R.id.textDoneChangeStyle:
                layout_background_list.setVisibility(View.GONE);
                layout_background_parent.setVisibility(View.GONE);
                layout_stylet.setVisibility(View.GONE);
                layout_frame_feature.setVisibility(View.VISIBLE);
                layout_frame_feature.startAnimation(moveUpAction);
                break;
        }
    }

    /**
     * Frame toolbar handler: Background shows the color panel and Style shows the style panel,
     * each hiding the frame toolbar and the other panel, with no animation.
     */
    public void doActionFrameFuture(View v) {
        int idView = v.getId();

        if (idView == R.id.textBackground) {

            layout_background_parent.setVisibility(View.VISIBLE);
            layout_background_list.setVisibility(View.VISIBLE);
            layout_frame_feature.setVisibility(View.GONE);
            layout_stylet.setVisibility(View.GONE);
        }

        if (idView == R.id.textStyle) {
            layout_background_parent.setVisibility(View.GONE);
            layout_background_list.setVisibility(View.GONE);
            layout_frame_feature.setVisibility(View.GONE);
            layout_stylet.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Image panel handler. Done returns to the frame toolbar, whitens every label and disables
     * every slot view, ending the slot selection; Change opens the gallery picker with the
     * selected slot number as request code.
     */
    public void doActionImageFuture(View v) {
        int idView = v.getId();

        if (idView == R.id.textDoneImage) {
            layout_image_feature.setVisibility(View.GONE);
            layout_frame_feature.setVisibility(View.VISIBLE);
            layout_frame_feature.startAnimation(moveUpAction);

            if (pic1Text != null)
                pic1Text.setTextColor(Color.WHITE);
            if (pic2Text != null)
                pic2Text.setTextColor(Color.WHITE);
            if (pic3Text != null)
                pic3Text.setTextColor(Color.WHITE);
            if (pic4Text != null)
                pic4Text.setTextColor(Color.WHITE);

            if (san1 != null)
                san1.setEnabled(false);
            if (san2 != null)
                san2.setEnabled(false);
            if (san3 != null)
                san3.setEnabled(false);
            if (san4 != null)
                san4.setEnabled(false);
        }
        // ACTION_PICK on the external image store returns the picked image's Uri to
        // onActivityResult; pictureSelected is 0 if no slot was chosen, and that code matches no
        // slot there.
        if (idView == R.id.textChangeImage) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    pictureSelected);

        }

    }

    /**
     * Label handler for slots 1 to 4: stops the reminder pulse and switches to the image panel,
     * then for the tapped label turns it green, wobbles its slot, enables only its SandboxView and
     * stores the slot number for the picker.
     */
    public void doActionChoiceImage(View v) {
        int idView = v.getId();

        // Ends the pulse started in onCreate whichever label was tapped.
        pic1Text.clearAnimation();
        layout_background_parent.setVisibility(View.GONE);
        layout_image_feature.setVisibility(View.VISIBLE);
        layout_frame_feature.setVisibility(View.GONE);
        layout_image_feature.startAnimation(moveUpAction);
        layout_stylet.setVisibility(View.GONE);
        layout_background_list.setVisibility(View.GONE);

        switch (idView) {
            case R.id.textPic1:
                if (pic1Text != null)
                    pic1Text.setTextColor(Color.GREEN);
                if (pic2Text != null)
                    pic2Text.setTextColor(Color.WHITE);
                if (pic3Text != null)
                    pic3Text.setTextColor(Color.WHITE);
                if (pic4Text != null)
                    pic4Text.setTextColor(Color.WHITE);
                // The slot container wobbles to mark where the next picture goes; the null checks
                // cover slots the current type does not build.
                if (layoutCustom1 != null)
                    layoutCustom1.startAnimation(rotateAction);
                if (san1 != null)
                    san1.setEnabled(true);
                if (san2 != null)
                    san2.setEnabled(false);
                if (san3 != null)
                    san3.setEnabled(false);
                if (san4 != null)
                    san4.setEnabled(false);
                // This slot number becomes the picker's request code in doActionImageFuture.
                pictureSelected = 1;
                break;

            case R.id.textPic2:
                if (pic2Text != null)
                    pic2Text.setTextColor(Color.GREEN);
                if (pic1Text != null)
                    pic1Text.setTextColor(Color.WHITE);
                if (pic3Text != null)
                    pic3Text.setTextColor(Color.WHITE);
                if (pic4Text != null)
                    pic4Text.setTextColor(Color.WHITE);
                if (layoutCustom2 != null)
                    layoutCustom2.startAnimation(rotateAction);
                if (san1 != null)
                    san1.setEnabled(false);
                if (san2 != null)
                    san2.setEnabled(true);
                if (san3 != null)
                    san3.setEnabled(false);
                if (san4 != null)
                    san4.setEnabled(false);
                pictureSelected = 2;
                break;
            case R.id.textPic3:
                if (pic3Text != null)
                    pic3Text.setTextColor(Color.GREEN);
                if (pic2Text != null)
                    pic2Text.setTextColor(Color.WHITE);
                if (pic1Text != null)
                    pic1Text.setTextColor(Color.WHITE);
                if (pic4Text != null)
                    pic4Text.setTextColor(Color.WHITE);
                if (layoutCustom3 != null)
                    layoutCustom3.startAnimation(rotateAction);
                if (san1 != null)
                    san1.setEnabled(false);
                if (san2 != null)
                    san2.setEnabled(false);
                if (san3 != null)
                    san3.setEnabled(true);
                if (san4 != null)
                    san4.setEnabled(false);
                pictureSelected = 3;
                break;

            case R.id.textPic4:
                if (pic4Text != null)
                    pic4Text.setTextColor(Color.GREEN);
                if (pic2Text != null)
                    pic2Text.setTextColor(Color.WHITE);
                if (pic3Text != null)
                    pic3Text.setTextColor(Color.WHITE);
                if (pic1Text != null)
                    pic1Text.setTextColor(Color.WHITE);
                if (layoutCustom4 != null)
                    layoutCustom4.startAnimation(rotateAction);
                if (san1 != null)
                    san1.setEnabled(false);
                if (san2 != null)
                    san2.setEnabled(false);
                if (san3 != null)
                    san3.setEnabled(false);
                if (san4 != null)
                    san4.setEnabled(true);
                pictureSelected = 4;
                break;
            default:
                break;
        }

    }

    /**
     * Rebuilds the collage from scratch for typeFrame and indexframeSelect: recomputes the size,
     * replaces rootLayout's content with a new white container and fills it with slots. Each slot
     * that already held a picture is reloaded into the new slot through a fresh TaskSetFrame.
     */
    public void setupFrame() {

        // Width is 90% of the display width and height follows from ratio; for a 1080-pixel
        // display and ratio 1.5, screenWidth = 972 and screenHeight = (int)(972 / 1.5) = 648.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = (int) (display.getWidth() * 0.9f);
        screenHeight = (int) (display.getWidth() * 0.9f / ratio);

        // Everything in rootLayout is removed, so the previous container and its slots are
        // dropped; the san fields still reference the old SandboxViews and supply the Uris for
        // reloading.
        rootLayout.removeAllViews();
        layoutSave = new FrameLayout(this);
        FrameLayout.LayoutParams paramSave = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        paramSave.gravity = Gravity.CENTER;
        layoutSave.setBackgroundColor(Color.WHITE);
        layoutSave.setLayoutParams(paramSave);
        rootLayout.addView(layoutSave);

        // Type 1 builds one rectangle slot inset by screenWidth/40 on every side; for 972 × 648
        // the inset is 24 and the corners are (24,24), (948,24), (948,624), (24,624). Other layout
        // indices build nothing for type 1.
        if (typeFrame == 1 && (indexframeSelect == 1 || indexframeSelect == 2)) {
            ArrayList<Point> listPoint = new ArrayList<Point>();
            listPoint.add(new Point(screenWidth / 40, screenWidth / 40));
            listPoint.add(new Point(screenWidth - screenWidth / 40, screenWidth / 40));
            listPoint.add(new Point(screenWidth - screenWidth / 40, screenHeight - screenWidth / 40));
            listPoint.add(new Point(screenWidth / 40, screenHeight - screenWidth / 40));

            layoutCustom1 = new CustomLayout(this, listPoint, Color.DKGRAY);
            layoutSave.addView(layoutCustom1);

            // san1 exists only after a picture was loaded; its stored Uri is loaded again into the
            // new slot.
            if (san1 != null && san1.getBitmap() != null) {
                Uri streamAdd = san1.getStream();
                new TaskSetFrame(this, layoutCustom1, typeFrame, indexframeSelect, 1, streamAdd).execute();
            }

        }

        if (typeFrame == 2) {
            setUpFrame2();
        }

        if (typeFrame == 3) {
            setUpFrame3();
        }

        // Type 4: each layout index sets four layers through Util.createLayer with two position
        // arguments then width and height, and asks CalulatorList.createListFour for the four
        // point lists, passing the layout index and each layer's width and height in slot order.
        if (typeFrame == 4) {
            FrameLayout frame1 = null, frame2 = null, frame3 = null, frame4 = null;
            List<Point> list1 = new ArrayList<Point>(), list2 = new ArrayList<Point>(), list3 = new ArrayList<Point>(), list4 = new ArrayList<Point>();

            if (indexframeSelect == 1) {
                // Layout 1 uses four half-size layers with position arguments of plus or minus a
                // quarter of each dimension; for 972 × 648 each is 486 × 324 at ±243 and ±162.
                frame1 = Util.createLayer(this, -screenWidth / 4, -screenHeight / 4, screenWidth / 2, screenHeight / 2);
                frame2 = Util.createLayer(this, screenWidth / 4, -screenHeight / 4, screenWidth / 2, screenHeight / 2);
                frame3 = Util.createLayer(this, -screenWidth / 4, screenHeight / 4, screenWidth / 2, screenHeight / 2);
                frame4 = Util.createLayer(this, screenWidth / 4, screenHeight / 4, screenWidth / 2, screenHeight / 2);

                // The returned list holds one point list per slot, read by position 0 to 3 for
                // slots 1 to 4.
                List<List<Point>> finalList = CalulatorList.createListFour(indexframeSelect, screenWidth / 2, screenHeight / 2, screenWidth / 2,
                        screenHeight / 2, screenWidth / 2, screenHeight / 2, screenWidth / 2, screenHeight / 2);
                list1 = finalList.get(0);
                list2 = finalList.get(1);
                list3 = finalList.get(2);
                list4 = finalList.get(3);

            }
            // in type 2
            if (indexframeSelect == 2) {
                // Layout 2: one full-width layer 40% high and three layers a third wide and 60%
                // high; for 972 × 648 these are 972 × 259 and 324 × 388 after truncation.
                frame1 = Util.createLayer(this, 0, (int) -(screenHeight * 0.3), screenWidth, (int) (screenHeight * 0.4));
                frame2 = Util.createLayer(this, -screenWidth / 3, (int) (screenHeight * 0.2), screenWidth / 3, (int) (screenHeight * 0.6));
                frame3 = Util.createLayer(this, 0, (int) (screenHeight * 0.2), screenWidth / 3, (int) (screenHeight * 0.6));
                frame4 = Util.createLayer(this, screenWidth / 3, (int) (screenHeight * 0.2), screenWidth / 3, (int) (screenHeight * 0.6));


                List<List<Point>> finalList = CalulatorList.createListFour(indexframeSelect, screenWidth, (int) (screenHeight * 0.4), screenWidth / 3,
                        (int) (screenHeight * 0.6), screenWidth / 3, (int) (screenHeight * 0.6), screenWidth / 3, (int) (screenHeight * 0.6));
                list1 = finalList.get(0);
                list2 = finalList.get(1);
                list3 = finalList.get(2);
                list4 = finalList.get(3);
            }
            // in type 3
            if (indexframeSelect == 3) {
                // Layout 3 uses the same sizes as layout 2 with the signs of the vertical position
                // arguments flipped.
                frame1 = Util.createLayer(this, 0, (int) (screenHeight * 0.3), screenWidth, (int) (screenHeight * 0.4));
                frame2 = Util.createLayer(this, -screenWidth / 3, -(int) (screenHeight * 0.2), screenWidth / 3, (int) (screenHeight * 0.6));
                frame3 = Util.createLayer(this, 0, -(int) (screenHeight * 0.2), screenWidth / 3, (int) (screenHeight * 0.6));
                frame4 = Util.createLayer(this, screenWidth / 3, -(int) (screenHeight * 0.2), screenWidth / 3, (int) (screenHeight * 0.6));


                List<List<Point>> finalList = CalulatorList.createListFour(indexframeSelect, screenWidth, (int) (screenHeight * 0.4), screenWidth / 3,
                        (int) (screenHeight * 0.6), screenWidth / 3, (int) (screenHeight * 0.6), screenWidth / 3, (int) (screenHeight * 0.6));
                list1 = finalList.get(0);
                list2 = finalList.get(1);
                list3 = finalList.get(2);
                list4 = finalList.get(3);
            }
            // in type 4

            if (indexframeSelect == 4) {
                // Layout 4: one full-height layer 40% wide and three layers 60% wide and a third
                // high; layout 5 repeats the sizes with the signs of the horizontal position
                // arguments flipped.
                frame1 = Util.createLayer(this, -(int) (screenWidth * 0.3), 0, (int) (screenWidth * 0.4), screenHeight * 1);
                frame2 = Util.createLayer(this, (int) (screenWidth * 0.2), -(int) (screenHeight / 3), (int) (screenWidth * 0.6), (int) (screenHeight / 3));
                frame3 = Util.createLayer(this, (int) (screenWidth * 0.2), 0, (int) (screenWidth * 0.6), (int) (screenHeight / 3));
                frame4 = Util.createLayer(this, (int) (screenWidth * 0.2), (int) (screenHeight / 3), (int) (screenWidth * 0.6), (int) (screenHeight / 3));


                List<List<Point>> finalList = CalulatorList.createListFour(indexframeSelect, (int) (screenWidth * 0.4), (int) (screenHeight * 1), (int) (screenWidth * 0.6),
                        (int) (screenHeight / 3), (int) (screenWidth * 0.6), (int) (screenHeight / 3), (int) (screenWidth * 0.6), (int) (screenHeight / 3));
                list1 = finalList.get(0);
                list2 = finalList.get(1);
                list3 = finalList.get(2);
                list4 = finalList.get(3);

            }
            // in type 5

            if (indexframeSelect == 5) {
                frame1 = Util.createLayer(this, (int) (screenWidth * 0.3), 0, (int) (screenWidth * 0.4), screenHeight * 1);
                frame2 = Util.createLayer(this, -(int) (screenWidth * 0.2), -(int) (screenHeight / 3), (int) (screenWidth * 0.6), (int) (screenHeight / 3));
                frame3 = Util.createLayer(this, -(int) (screenWidth * 0.2), 0, (int) (screenWidth * 0.6), (int) (screenHeight / 3));
                frame4 = Util.createLayer(this, -(int) (screenWidth * 0.2), (int) (screenHeight / 3), (int) (screenWidth * 0.6), (int) (screenHeight / 3));

                List<List<Point>> finalList = CalulatorList.createListFour(indexframeSelect, (int) (screenWidth * 0.4), (int) (screenHeight * 1), (int) (screenWidth * 0.6),
                        (int) (screenHeight / 3), (int) (screenWidth * 0.6), (int) (screenHeight / 3), (int) (screenWidth * 0.6), (int) (screenHeight / 3));
                list1 = finalList.get(0);
                list2 = finalList.get(1);
                list3 = finalList.get(2);
                list4 = finalList.get(3);

            }
            // in type 6

            if (indexframeSelect == 6) {
                // Layout 6: slots 1 and 3 are 62.5% layers at ±18.75%, slots 2 and 4 half-size
                // layers at ±25%; for 972 wide that is 607 and 486 wide at 182 and 243.
                frame1 = Util.createLayer(this, -(int) (screenWidth * 0.1875f), -(int) (screenHeight * 0.1875f), (int) (screenWidth * 0.625f),
                        (int) (screenHeight * 0.625f));
                frame2 = Util.createLayer(this, screenWidth / 4, -screenHeight / 4, screenWidth / 2, screenHeight / 2);
                frame3 = Util.createLayer(this, (int) (screenWidth * 0.1875f), (int) (screenHeight * 0.1875f), (int) (screenWidth * 0.625f),
                        (int) (screenHeight * 0.625f));
                frame4 = Util.createLayer(this, -screenWidth / 4, screenHeight / 4, screenWidth / 2, screenHeight / 2);

                List<List<Point>> finalList = CalulatorList.createListFour(indexframeSelect, (int) (screenWidth * 0.625f), (int) (screenHeight * 0.625f), screenWidth / 2,
                        screenHeight / 2, (int) (screenWidth * 0.625f), (int) (screenHeight * 0.625f), screenWidth / 2, screenHeight / 2);
                list1 = finalList.get(0);
                list2 = finalList.get(1);
                list3 = finalList.get(2);
                list4 = finalList.get(3);
            }
            // in type 7

            if (indexframeSelect == 7) {
                // Layout 7 mixes thirds and two-thirds: slot 1 is a third wide and half high, slot
                // 2 two-thirds wide and half high, slot 3 two-thirds wide and two-thirds high,
                // slot 4 a third wide and two-thirds high.
                frame1 = Util.createLayer(this, -screenWidth / 3, -screenHeight / 4, screenWidth / 3, screenHeight / 2);
                frame2 = Util.createLayer(this, screenWidth * 1 / 6, -screenHeight / 4, screenWidth * 2 / 3, screenHeight / 2);
                frame3 = Util.createLayer(this, -screenWidth / 6, (int) (screenHeight / 6), screenWidth * 2 / 3, screenHeight * 2 / 3);
                frame4 = Util.createLayer(this, screenWidth / 3, screenHeight / 6, screenWidth / 3, screenHeight * 2 / 3);

                List<List<Point>> finalList = CalulatorList.createListFour(indexframeSelect, screenWidth / 3, screenHeight / 2, screenWidth * 2 / 3,
                        screenHeight / 2, screenWidth * 2 / 3, screenHeight * 2 / 3, screenWidth / 3, screenHeight * 2 / 3);
                list1 = finalList.get(0);
                list2 = finalList.get(1);
                list3 = finalList.get(2);
                list4 = finalList.get(3);
            }
            // in type 8

            if (indexframeSelect == 8) {
                // Layout 8: slots 1 and 3 are full-width layers 60% high placed a fifth of the
                // height up and down, slots 2 and 4 half-width full-height layers placed a quarter
                // of the width right and left.
                frame1 = Util.createLayer(this, 0, -(int) (screenHeight / 5), screenWidth, (int) (screenHeight * 0.6));
                frame2 = Util.createLayer(this, screenWidth * 1 / 4, 0, screenWidth / 2, screenHeight);
                frame3 = Util.createLayer(this, 0, (int) (screenHeight / 5), screenWidth * 1 / 1, (int) (screenHeight * 0.6));
                frame4 = Util.createLayer(this, -screenWidth / 4, 0, screenWidth / 2, screenHeight);

                List<List<Point>> finalList = CalulatorList.createListFour(indexframeSelect, screenWidth, (int) (screenHeight * 0.6), screenWidth / 2,
                        screenHeight, screenWidth, (int) (screenHeight * 0.6), screenWidth / 2, screenHeight);
                list1 = finalList.get(0);
                list2 = finalList.get(1);
                list3 = finalList.get(2);
                list4 = finalList.get(3);
            }

            // The frames are non-null only for layout indices 1 to 8, matching the eight type 4
            // style buttons. Layers are added in slot order, so a later slot lies above an earlier
            // one, and the four slots get dark gray, gray, light gray and green fills.
            frame1.addView(layoutCustom1 = new CustomLayout(this, list1, Color.DKGRAY));
            layoutSave.addView(frame1);

            layoutCustom2 = new CustomLayout(this, list2, Color.GRAY);
            layoutSave.addView(frame2);
            frame2.addView(layoutCustom2);

            layoutCustom3 = new CustomLayout(this, list3, Color.LTGRAY);
            layoutSave.addView(frame3);
            frame3.addView(layoutCustom3);

            layoutCustom4 = new CustomLayout(this, list4, Color.GREEN);
            layoutSave.addView(frame4);
            frame4.addView(layoutCustom4);

            // Layout 6 adds a transparent shape stroked white at screenWidth/100 (9 pixels for
            // 972); added last, it lies above all slots, and the background buttons recolor its
            // stroke.
            if (indexframeSelect == 6) {
                List<Point> listPoint = new ArrayList<Point>();
                listPoint.add(new Point(0, screenHeight / 2));
                listPoint.add(new Point(screenWidth / 4, screenHeight / 2));
                listPoint.add(new Point(screenWidth / 2, screenHeight * 3 / 4));
                listPoint.add(new Point(screenWidth / 2, screenHeight));
                listPoint.add(new Point(screenWidth, screenHeight));
                listPoint.add(new Point(screenWidth, screenHeight / 2));
                listPoint.add(new Point(screenWidth * 3 / 4, screenHeight / 2));
                listPoint.add(new Point(screenWidth / 2, screenHeight / 4));
                listPoint.add(new Point(screenWidth / 2, 0));
                listPoint.add(new Point(screenWidth / 2, screenHeight / 4));
                listPoint.add(new Point((int) (screenWidth * 0.625f), (int) (screenHeight * 0.375f)));
                listPoint.add(new Point((int) (screenWidth * 0.375f), (int) (screenHeight * 0.625f)));
                listPoint.add(new Point(screenWidth / 4, screenHeight / 2));
                cusbackground_extrax1 = new CustomLayout(this, listPoint, Color.TRANSPARENT);
                cusbackground_extrax1.setStokre(screenWidth / 100, Color.WHITE);
                layoutSave.addView(cusbackground_extrax1);
            }

            // Layout 7 uses the same overlay scheme; two of its points are shifted by
            // screenWidth/100, the stroke width.
            if (indexframeSelect == 7) {
                List<Point> listPoint = new ArrayList<Point>();
                listPoint.add(new Point(0, screenHeight / 2 + screenWidth / 100));
                listPoint.add(new Point(screenWidth / 3, screenHeight / 3));
                listPoint.add(new Point(screenWidth / 3, 0));
                listPoint.add(new Point(screenWidth, 0));
                listPoint.add(new Point(screenWidth, screenHeight * 1 / 3 - screenWidth / 100));
                listPoint.add(new Point(screenWidth * 2 / 3, screenHeight * 1 / 2));
                listPoint.add(new Point(screenWidth * 2 / 3, screenHeight));
                listPoint.add(new Point(screenWidth * 2 / 3, screenHeight * 1 / 2));
                listPoint.add(new Point(screenWidth * 1 / 3, screenHeight * 1 / 3));
                cusbackground_extrax1 = new CustomLayout(this, listPoint, Color.TRANSPARENT);
                cusbackground_extrax1.setStokre(screenWidth / 100, Color.WHITE);
                layoutSave.addView(cusbackground_extrax1);
            }

            // Layout 8's overlay follows the same scheme with seven points, two of them inset from
            // the edges by screenWidth/100.
            if (indexframeSelect == 8) {
                List<Point> list = new ArrayList<Point>();
                list.add(new Point(0, screenHeight));
                list.add(new Point(screenWidth, 0));
                list.add(new Point(screenWidth / 100, 0));
                list.add(new Point((int) (screenWidth * 0.5 * 0.8), (int) (screenHeight * 0.6)));
                list.add(new Point(0, screenHeight));
                list.add(new Point(screenWidth - screenWidth / 100, screenHeight));
                list.add(new Point((int) (screenWidth * 0.6), (int) (screenHeight * 0.4)));
                cusbackground_extrax1 = new CustomLayout(this, list, Color.TRANSPARENT);
                cusbackground_extrax1.setStokre(screenWidth / 100, Color.WHITE);
                layoutSave.addView(cusbackground_extrax1);
            }

            // Reloads any picture already placed, for each of the four slots, into its new slot;
            // each runs as a separate task with its own progress dialog.
            if (san1 != null && san1.getBitmap() != null) {
                Uri streamAdd = san1.getStream();
                new TaskSetFrame(this, layoutCustom1, typeFrame, indexframeSelect, 1, streamAdd).execute();
            }
            if (san2 != null && san2.getBitmap() != null) {
                Uri streamAdd = san2.getStream();
                new TaskSetFrame(this, layoutCustom2, typeFrame, indexframeSelect, 2, streamAdd).execute();
            }

            if (san3 != null && san3.getBitmap() != null) {
                Uri streamAdd = san3.getStream();
                new TaskSetFrame(this, layoutCustom3, typeFrame, indexframeSelect, 3, streamAdd).execute();
            }
            if (san4 != null && san4.getBitmap() != null) {
                Uri streamAdd = san4.getStream();
                new TaskSetFrame(this, layoutCustom4, typeFrame, indexframeSelect, 4, streamAdd).execute();
            }
        }

    }

    /**
     * Two-slot layouts 1 to 5: the point lists are computed here rather than by CalulatorList,
     * then two slots and, for layouts 3 and 5, an outline overlay are added.
     */
    public void setUpFrame2() {
        FrameLayout frame1 = null, frame2 = null;
        List<Point> list1 = new ArrayList<Point>(), list2 = new ArrayList<Point>();

        // in type 2
        if (indexframeSelect == 1) {
            // Layout 1 stacks two half-height layers. Outer edges are inset by screenWidth/50 and
            // the shared edge by screenWidth/100 on each side; for 972 × 648 that is 19 and 9, so
            // slot 1 ends at y = 315 and slot 2 starts at y = 9 in its own layer, an 18-pixel gap
            // close to the 19-pixel border.
            frame1 = Util.createLayer(this, 0, -screenHeight / 4, screenWidth, screenHeight / 2);
            frame2 = Util.createLayer(this, 0, screenHeight / 4, screenWidth, screenHeight / 2);

            list1.add(new Point(screenWidth / 50, screenWidth / 50));
            list1.add(new Point(screenWidth - screenWidth / 50, screenWidth / 50));
            list1.add(new Point(screenWidth - screenWidth / 50, screenHeight / 2 - screenWidth / 100));
            list1.add(new Point(screenWidth / 50, screenHeight / 2 - screenWidth / 100));

            list2.add(new Point(screenWidth / 50, screenWidth / 100));
            list2.add(new Point(screenWidth - screenWidth / 50, screenWidth / 100));
            list2.add(new Point(screenWidth - screenWidth / 50, screenHeight / 2 - screenWidth / 50));
            list2.add(new Point(screenWidth / 50, screenHeight / 2 - screenWidth / 50));

        }
        if (indexframeSelect == 2) {
            // Layout 2 places two full-size layers split along the top-left to bottom-right
            // diagonal: slot 1 takes the lower-left triangle and slot 2 the upper-right one, both
            // inset by screenWidth/50.
            frame1 = Util.createLayer(this, 0, 0, screenWidth, screenHeight);
            frame2 = Util.createLayer(this, 0, 0, screenWidth, screenHeight);
            list1.add(new Point(screenWidth / 50, screenWidth / 50));
            list1.add(new Point(screenWidth / 50, screenHeight - screenWidth / 50));
            list1.add(new Point(screenWidth - screenWidth / 50, screenHeight - screenWidth / 50));

            list2.add(new Point(screenWidth / 50, screenWidth / 50));
            list2.add(new Point(screenWidth - screenWidth / 50, screenWidth / 50));
            list2.add(new Point(screenWidth - screenWidth / 50, screenHeight - screenWidth / 50));

        }

        if (indexframeSelect == 3) {
            // Layout 3: slot 1 is the full inset rectangle and slot 2 a diamond through the edge
            // midpoints of a layer at 1/1.5 of the size; for 972 × 648 that layer is 648 × 432 and
            // the points are (19,216), (324,19), (629,216), (324,413).
            frame1 = Util.createLayer(this, 0, 0, screenWidth, screenHeight);
            frame2 = Util.createLayer(this, 0, 0, (int) (screenWidth / 1.5f), (int) (screenHeight / 1.5f));

            list1.add(new Point(screenWidth / 50, screenWidth / 50));
            list1.add(new Point(screenWidth - screenWidth / 50, screenWidth / 50));
            list1.add(new Point(screenWidth - screenWidth / 50, screenHeight - screenWidth / 50));
            list1.add(new Point(screenWidth / 50, screenHeight - screenWidth / 50));

            list2.add(new Point(screenWidth / 50, (int) (screenHeight / 1.5f) / 2));
            list2.add(new Point((int) (screenWidth / 1.5f) / 2, screenWidth / 50 + 0));
            list2.add(new Point((int) ((int) (screenWidth / 1.5f) - screenWidth / 50), (int) (screenHeight / 1.5f) / 2));
            list2.add(new Point((int) (screenWidth / 1.5f) / 2, (int) ((int) (screenHeight / 1.5f) - screenWidth / 50)));

        }

        if (indexframeSelect == 4) {
            // Layout 4: slot 1 is a pentagon in the top-half layer whose bottom edge dips to a
            // point at mid-width; slot 2 sits in a layer 70% high whose top edge dips at
            // mid-width.
            frame1 = Util.createLayer(this, 0, -screenHeight / 4, screenWidth, screenHeight / 2);
            frame2 = Util.createLayer(this, 0, (int) (screenHeight * 0.15), screenWidth, (int) (screenHeight * 0.7));

            list1.add(new Point(screenWidth / 50, screenWidth / 50));
            list1.add(new Point(screenWidth - screenWidth / 50, screenWidth / 50));
            list1.add(new Point(screenWidth - screenWidth / 50, screenHeight / 2 - screenHeight / 2 / 4));
            list1.add(new Point(screenWidth / 2, screenHeight / 2 - screenWidth / 50));
            list1.add(new Point(screenWidth / 50, screenHeight / 2 - screenHeight / 2 / 4));

            // raaa is the height of slot 2's layer; for 648 it is (int)453.6 = 453, so the top
            // edge dips to y = 19 + 113 = 132.
            int raaa = (int) (screenHeight * 0.7f);
            list2.add(new Point(screenWidth / 50, screenWidth / 10));
            list2.add(new Point(screenWidth / 2, screenWidth / 50 + raaa / 4));
            list2.add(new Point(screenWidth - screenWidth / 50, screenWidth / 10));
            list2.add(new Point(screenWidth - screenWidth / 50, raaa - screenWidth / 50));
            list2.add(new Point(screenWidth / 50, raaa - screenWidth / 50));
        }

        if (indexframeSelect == 5) {
            // Layout 5: both layers are full size; slot 1 is the inset rectangle and slot 2 an
            // eight-point shape in the middle.
            frame1 = Util.createLayer(this, 0, 0, screenWidth, screenHeight);
            frame2 = Util.createLayer(this, 0, 0, screenWidth, screenHeight);
            list1.add(new Point(screenWidth / 50, screenWidth / 50));
            list1.add(new Point(screenWidth - screenWidth / 50, screenWidth / 50));
            list1.add(new Point(screenWidth - screenWidth / 50, screenHeight - screenWidth / 50));
            list1.add(new Point(screenWidth / 50, screenHeight - screenWidth / 50));

            list2.add(new Point(screenWidth / 6, (int) (screenHeight / 3.5)));
            list2.add(new Point((int) (screenWidth / 3.5), screenHeight / 6));
            list2.add(new Point(screenWidth / 2, screenHeight / 4));
            list2.add(new Point(screenWidth - (int) (screenWidth / 3.5), screenHeight / 6));
            list2.add(new Point(screenWidth - screenWidth / 6, (int) (screenHeight / 3.5)));
            list2.add(new Point(screenWidth - screenWidth / 6, (int) (screenHeight * 2.2 / 4)));
            list2.add(new Point(screenWidth / 2, (int) (screenHeight * 0.8)));
            list2.add(new Point(screenWidth / 6, (int) (screenHeight * 2.2 / 4)));

        }

        // frame1 and frame2 are set only for layouts 1 to 5, the range of the five type 2 style
        // buttons.
        frame1.addView(layoutCustom1 = new CustomLayout(this, list1, Color.DKGRAY));
        layoutSave.addView(frame1);

        layoutCustom2 = new CustomLayout(this, list2, Color.GRAY);
        layoutSave.addView(frame2);
        frame2.addView(layoutCustom2);

        // Layout 5's overlay repeats slot 2's eight points, so the white stroke traces slot 2's
        // outline.
        if (indexframeSelect == 5) {
            int width = screenWidth;
            int height = screenHeight;
            List<Point> listPoint2 = new ArrayList<Point>();
            listPoint2.add(new Point(screenWidth / 6, (int) (height / 3.5)));
            listPoint2.add(new Point((int) (width / 3.5), height / 6));
            listPoint2.add(new Point(width / 2, height / 4));
            listPoint2.add(new Point(width - (int) (width / 3.5), height / 6));
            listPoint2.add(new Point(width - width / 6, (int) (height / 3.5)));
            listPoint2.add(new Point(width - width / 6, (int) (height * 2.2 / 4)));
            listPoint2.add(new Point(width / 2, (int) (height * 0.8)));
            listPoint2.add(new Point(width / 6, (int) (height * 2.2 / 4)));
            cusbackground_extrax1 = new CustomLayout(this, listPoint2, Color.TRANSPARENT);
            cusbackground_extrax1.setStokre(screenWidth / 100, Color.WHITE);
            layoutSave.addView(cusbackground_extrax1);
        }

        // Layout 3's overlay is a diamond at 18% and 82% of each dimension; for 972 × 648 its
        // points are (174,324), (486,116), (797,324), (486,531).
        if(indexframeSelect==3){

            List<Point> listPoint2 = new ArrayList<Point>();

            listPoint2.add(new Point((int) (screenWidth * 0.18), screenHeight / 2));
            listPoint2.add(new Point(screenWidth / 2, (int) (screenHeight * 0.18)));
            listPoint2.add(new Point((int) (screenWidth * 0.82), screenHeight / 2));
            listPoint2.add(new Point(screenWidth * 1 / 2, (int) (screenHeight * 0.82)));

            cusbackground_extrax1 = new CustomLayout(this, listPoint2, Color.TRANSPARENT);
            cusbackground_extrax1.setStokre(screenWidth / 100, Color.WHITE);
            layoutSave.addView(cusbackground_extrax1);
        }



        // Reloads existing pictures into the two new slots.
        if (san1 != null && san1.getBitmap() != null) {
            Uri streamAdd = san1.getStream();
            new TaskSetFrame(this, layoutCustom1, typeFrame, indexframeSelect, 1, streamAdd).execute();
        }
        if (san2 != null && san2.getBitmap() != null) {
            Uri streamAdd = san2.getStream();
            new TaskSetFrame(this, layoutCustom2, typeFrame, indexframeSelect, 2, streamAdd).execute();
        }

    }

    /**
     * Three-slot layouts 1 to 13: each layout sets three layers and gets their point lists from
     * CalulatorList.createListThree with the layout index and each layer's width and height in
     * slot order; layouts 5, 12 and 13 add outline overlays.
     */
    public void setUpFrame3() {
        FrameLayout frame1 = null, frame2 = null, frame3 = null;
        List<Point> list1 = new ArrayList<Point>(), list2 = new ArrayList<Point>(), list3 = new ArrayList<Point>();

        // type 3 //
        if (indexframeSelect == 1) {
            // Layout 1: three full-width rows, each a third high, at vertical positions -H/3, 0
            // and +H/3.
            frame1 = Util.createLayer(this, 0, -screenHeight / 3, MainActivity.screenWidth, screenHeight / 3);
            frame2 = Util.createLayer(this, 0, 0, MainActivity.screenWidth, screenHeight / 3);
            frame3 = Util.createLayer(this, 0, screenHeight / 3, MainActivity.screenWidth, screenHeight / 3);
            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth, screenHeight / 3, screenWidth, screenHeight / 3, screenWidth,
                    screenHeight / 3);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);

        }
        // Layout 2 keeps the outer rows a third high but makes the middle layer half the height.
        if (indexframeSelect == 2) {
            frame1 = Util.createLayer(this, 0, -screenHeight / 3, MainActivity.screenWidth, screenHeight / 3);
            frame2 = Util.createLayer(this, 0, 0, MainActivity.screenWidth, screenHeight / 2);
            frame3 = Util.createLayer(this, 0, screenHeight / 3, MainActivity.screenWidth, screenHeight / 3);

            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth, screenHeight / 3, screenWidth, screenHeight / 2, screenWidth,
                    screenHeight / 3);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);

        }
        if (indexframeSelect == 3) {
            frame1 = Util.createLayer(this, -screenWidth / 4, 0, screenWidth / 2, screenHeight);
            frame2 = Util.createLayer(this, 0, -screenHeight / 4, screenWidth, screenHeight / 2);
            frame3 = Util.createLayer(this, 0, screenHeight / 4, screenWidth, screenHeight / 2);
            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth / 2, screenHeight, screenWidth, screenHeight / 2, screenWidth,
                    screenHeight / 2);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);

        }
        // Layout 4: two half-width full-height columns and a full-width half-height layer; layout
        // 8 passes the same sizes and positions and differs only in CalulatorList's point lists
        // for index 8.
        if (indexframeSelect == 4) {
            frame1 = Util.createLayer(this, -screenWidth / 4, 0, screenWidth / 2, screenHeight);
            frame2 = Util.createLayer(this, screenWidth / 4, 0, screenWidth / 2, screenHeight);
            frame3 = Util.createLayer(this, 0, -screenHeight / 4, screenWidth, screenHeight / 2);
            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth / 2, screenHeight, screenWidth / 2, screenHeight, screenWidth,
                    screenHeight / 2);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);
        }
        if (indexframeSelect == 5) {
            frame1 = Util.createLayer(this, 0, -screenHeight / 4, screenWidth, screenHeight / 2);
            frame2 = Util.createLayer(this, 0, screenHeight / 4, screenWidth, screenHeight / 2);
            // Layout 5: two half-height rows plus a square third layer, W/2 on each side, both
            // sizes taken from screenWidth.
            frame3 = Util.createLayer(this, 0, 0, screenWidth / 2, screenWidth / 2);
            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth, screenHeight / 2, screenWidth, screenHeight / 2, screenWidth / 2,
                    screenWidth / 2);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);
        }
        if (indexframeSelect == 6) {
            frame1 = Util.createLayer(this, 0, -screenHeight / 4, screenWidth, screenHeight / 2);
            frame2 = Util.createLayer(this, 0, 0, screenWidth, screenHeight);
            frame3 = Util.createLayer(this, 0, screenHeight / 4, screenWidth, screenHeight / 2);

            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth, screenHeight / 2, screenWidth, screenHeight, screenWidth,
                    screenHeight / 2);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);
        }
        // type 7 //
        if (indexframeSelect == 7) {
            // Layout 7: three columns a third wide and full height.
            frame1 = Util.createLayer(this, -(screenWidth / 3), 0, screenWidth / 3, screenHeight);
            frame2 = Util.createLayer(this, 0, 0, (screenWidth / 3), screenHeight);
            frame3 = Util.createLayer(this, (screenWidth / 3), 0, (screenWidth / 3), screenHeight);

            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth / 3, screenHeight, screenWidth / 3, screenHeight, screenWidth / 3,
                    screenHeight);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);

        }
        // type 8 //
        if (indexframeSelect == 8) {
            frame1 = Util.createLayer(this, -screenWidth / 4, 0, screenWidth / 2, screenHeight);
            frame2 = Util.createLayer(this, screenWidth / 4, 0, screenWidth / 2, screenHeight);
            frame3 = Util.createLayer(this, 0, -screenHeight / 4, screenWidth, screenHeight / 2);
            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth / 2, screenHeight, screenWidth / 2, screenHeight, screenWidth,
                    screenHeight / 2);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);
        }

        // type 9 //
        if (indexframeSelect == 9) {
            // Layout 9: a half-width full-height slot 1 and two half-by-half slots on the other
            // side.
            frame1 = Util.createLayer(this, -screenWidth / 4, 0, screenWidth / 2, screenHeight);
            frame2 = Util.createLayer(this, screenWidth / 4, -screenHeight / 4, screenWidth / 2, screenHeight / 2);
            frame3 = Util.createLayer(this, screenWidth / 4, screenHeight / 4, screenWidth / 2, screenHeight / 2);
            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth / 2, screenHeight, screenWidth / 2, screenHeight / 2,
                    MainActivity.screenWidth / 2, MainActivity.screenHeight / 2);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);

        }

        // Layout 10: a half-by-half slot 1, a half-width full-height slot 2 and a full-width
        // half-height slot 3.
        if (indexframeSelect == 10) {
            frame1 = Util.createLayer(this, -screenWidth / 4, screenHeight / 4, screenWidth / 2, screenHeight / 2);
            frame2 = Util.createLayer(this, screenWidth / 4, 0, screenWidth / 2, screenHeight);
            frame3 = Util.createLayer(this, -0, -screenHeight / 4, screenWidth, screenHeight / 2);
            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth / 2, screenHeight / 2, screenWidth / 2, screenHeight,
                    screenWidth, screenHeight / 2);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);

        }

        // Layout 11: three half-width full-height layers at horizontal positions -W/4, 0 and +W/4.
        if (indexframeSelect == 11) {
            frame1 = Util.createLayer(this, -screenWidth / 4, 0, screenWidth / 2, screenHeight);
            frame2 = Util.createLayer(this, 0, 0, screenWidth / 2, screenHeight);
            frame3 = Util.createLayer(this, screenWidth / 4, 0, screenWidth / 2, screenHeight);

            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth / 2, screenHeight, screenWidth / 2, screenHeight, MainActivity.screenWidth / 2,
                    MainActivity.screenHeight);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);

        }

        // Layouts 12 and 13 share layers: a full-size slot 1 and two half-width full-height slots;
        // they differ in CalulatorList's point lists and in the right-hand overlay.
        if (indexframeSelect == 12) {
            frame1 = Util.createLayer(this, 0, 0, MainActivity.screenWidth, MainActivity.screenHeight);
            frame2 = Util.createLayer(this, -screenWidth / 4, 0, screenWidth / 2, screenHeight);
            frame3 = Util.createLayer(this, screenWidth / 4, 0, screenWidth / 2, screenHeight);

            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth, screenHeight, screenWidth / 2, screenHeight, MainActivity.screenWidth / 2,
                    MainActivity.screenHeight);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);

        }

        if (indexframeSelect == 13) {
            frame1 = Util.createLayer(this, 0, 0, MainActivity.screenWidth, MainActivity.screenHeight);
            frame2 = Util.createLayer(this, -screenWidth / 4, 0, screenWidth / 2, screenHeight);
            frame3 = Util.createLayer(this, screenWidth / 4, 0, screenWidth / 2, screenHeight);

            List<List<Point>> finalList = CalulatorList.createListThree(indexframeSelect, screenWidth, screenHeight, screenWidth / 2, screenHeight, MainActivity.screenWidth / 2,
                    MainActivity.screenHeight);
            list1 = finalList.get(0);
            list2 = finalList.get(1);
            list3 = finalList.get(2);

        }

        // Frames are set only for layouts 1 to 13, the range of the thirteen type 3 style buttons;
        // slots are stacked in order 1, 2, 3.
        frame1.addView(layoutCustom1 = new CustomLayout(this, list1, Color.DKGRAY));
        layoutSave.addView(frame1);

        layoutCustom2 = new CustomLayout(this, list2, Color.GRAY);
        layoutSave.addView(frame2);
        frame2.addView(layoutCustom2);

        layoutCustom3 = new CustomLayout(this, list3, Color.LTGRAY);
        layoutSave.addView(frame3);
        frame3.addView(layoutCustom3);

        // Layout 5's overlay is a square W/2 on each side centered in the container; for 972 × 648
        // it spans x 243 to 729 and y 81 to 567.
        if (indexframeSelect == 5) {
            List<Point> listPoint = new ArrayList<Point>();
            listPoint.add(new Point((int) (screenWidth * 0.25f), (int) (screenHeight * 0.5f - screenWidth * 0.25f)));
            listPoint.add(new Point((int) (screenWidth * 0.75f), (int) (screenHeight * 0.5f - screenWidth * 0.25f)));
            listPoint.add(new Point((int) (screenWidth * 0.75f), (int) (screenHeight * 0.5f + screenWidth * 0.25f)));
            listPoint.add(new Point((int) (screenWidth * 0.25f), (int) (screenHeight * 0.5f + screenWidth * 0.25f)));
            cusbackground_extrax1 = new CustomLayout(this, listPoint, Color.TRANSPARENT);
            cusbackground_extrax1.setStokre(screenWidth / 100, Color.WHITE);
            layoutSave.addView(cusbackground_extrax1);
        }

        // Layout 12 outlines slot 2 with its own point list in extrax1 and adds a four-point shape
        // near the right edge in extrax2; with halfWidth 486 its x values are 875 and 535 and its
        // y values 129, 64, 583 and 518 for 972 × 648.
        if (indexframeSelect == 12) {

            cusbackground_extrax1 = new CustomLayout(this, list2, Color.TRANSPARENT);
            cusbackground_extrax1.setStokre(screenWidth / 100, Color.WHITE);
            layoutSave.addView(cusbackground_extrax1);

            List<Point> listPoint = new ArrayList<Point>();

            int halfWidth = (int) (screenWidth * 0.5);
            listPoint.add(new Point(screenWidth - (int) (halfWidth * 0.2), (int) (screenHeight * 0.2)));
            listPoint.add(new Point(screenWidth - (int) (halfWidth * 0.9), (int) (screenHeight * 0.1)));

            listPoint.add(new Point(screenWidth - (int) (halfWidth * 0.9), (int) (screenHeight * 0.9)));
            listPoint.add(new Point(screenWidth - (int) (halfWidth * 0.2), (int) (screenHeight * 0.8)));
            cusbackground_extrax2 = new CustomLayout(this, listPoint, Color.TRANSPARENT);
            cusbackground_extrax2.setStokre(screenWidth / 100, Color.WHITE);
            layoutSave.addView(cusbackground_extrax2);
        }

        // Layout 13 does the same with a five-point right-hand shape whose top point sits 0.55 of
        // halfWidth in from the right edge.
        if (indexframeSelect == 13) {

            cusbackground_extrax1 = new CustomLayout(this, list2, Color.TRANSPARENT);
            cusbackground_extrax1.setStokre(screenWidth / 100, Color.WHITE);
            layoutSave.addView(cusbackground_extrax1);

            List<Point> listPoint = new ArrayList<Point>();

            int halfWidth = (int) (screenWidth * 0.5);
            listPoint.add(new Point(screenWidth - (int) (halfWidth * 0.2), (int) (screenHeight * 0.2)));
            listPoint.add(new Point(screenWidth - (int) (halfWidth * 0.55), (int) (screenHeight * 0.1)));
            listPoint.add(new Point(screenWidth - (int) (halfWidth * 0.975), (int) (screenHeight * 0.2)));

            listPoint.add(new Point(screenWidth - (int) (halfWidth * 0.975), (int) (screenHeight * 0.9)));
            listPoint.add(new Point(screenWidth - (int) (halfWidth * 0.2), (int) (screenHeight * 0.7)));
            cusbackground_extrax2 = new CustomLayout(this, listPoint, Color.TRANSPARENT);
            cusbackground_extrax2.setStokre(screenWidth / 100, Color.WHITE);
            layoutSave.addView(cusbackground_extrax2);
        }

        // Reloads pictures already placed in slots 1 to 3.
        if (san1 != null && san1.getBitmap() != null) {
            Uri streamAdd = san1.getStream();
            new TaskSetFrame(this, layoutCustom1, typeFrame, indexframeSelect, 1, streamAdd).execute();
        }
        if (san2 != null && san2.getBitmap() != null) {
            Uri streamAdd = san2.getStream();
            new TaskSetFrame(this, layoutCustom2, typeFrame, indexframeSelect, 2, streamAdd).execute();
        }
        if (san3 != null && san3.getBitmap() != null) {
            Uri streamAdd = san3.getStream();
            new TaskSetFrame(this, layoutCustom3, typeFrame, indexframeSelect, 3, streamAdd).execute();
        }
    }

    /**
     * Fills the background panel with seventeen color swatches, ten platform constants and seven
     * parsed hex colors. Its layout params, half the collage width by an eighth of it, replace the
     * full-width params set in initStyleFrame, because onCreate calls this afterwards.
     */
    public void intBackground() {

        // Clearing first keeps the swatches from being added twice if this runs again.
        layout_background_list.removeAllViews();
        FrameLayout.LayoutParams paramslayout = new FrameLayout.LayoutParams((int) (MainActivity.screenWidth * 0.5f), MainActivity.screenWidth / 8);
        layout_background_list.setLayoutParams(paramslayout);

        layout_background_list.addView(addStyleButtonBackground(Color.WHITE));
        layout_background_list.addView(addStyleButtonBackground(Color.BLACK));
        layout_background_list.addView(addStyleButtonBackground(Color.GRAY));
        layout_background_list.addView(addStyleButtonBackground(Color.CYAN));
        layout_background_list.addView(addStyleButtonBackground(Color.RED));
        layout_background_list.addView(addStyleButtonBackground(Color.MAGENTA));
        layout_background_list.addView(addStyleButtonBackground(Color.YELLOW));
        layout_background_list.addView(addStyleButtonBackground(Color.BLUE));
        layout_background_list.addView(addStyleButtonBackground(Color.DKGRAY));
        layout_background_list.addView(addStyleButtonBackground(Color.LTGRAY));
        layout_background_list.addView(addStyleButtonBackground(Color.parseColor("#dddddd")));
        layout_background_list.addView(addStyleButtonBackground(Color.parseColor("#ffddc7")));
        layout_background_list.addView(addStyleButtonBackground(Color.parseColor("#999999")));
        layout_background_list.addView(addStyleButtonBackground(Color.parseColor("#b8a3b9")));
        layout_background_list.addView(addStyleButtonBackground(Color.parseColor("#595959")));
        layout_background_list.addView(addStyleButtonBackground(Color.parseColor("#ff7373")));
        layout_background_list.addView(addStyleButtonBackground(Color.parseColor("#4fbbe0")));

    }

    /**
     * Fills the style panel with one icon button per layout of the current type: 2 for type 1, 5
     * for type 2, 13 for type 3 and 8 for type 4, matching the layout indices the setup methods
     * handle. Icons are assets named by type and number, and button n selects layout n.
     */
    public void initStyleFrame() {
        // The style row is half the collage width and an eighth of it high; the background list
        // gets full width here, later replaced in intBackground.
        FrameLayout.LayoutParams paramslayout = new FrameLayout.LayoutParams((int) (MainActivity.screenWidth * 0.5f), MainActivity.screenWidth / 8);
        layout_style_contain.setLayoutParams(paramslayout);
        paramslayout = new FrameLayout.LayoutParams(MainActivity.screenWidth * 1, MainActivity.screenWidth / 8);
        layout_background_list.setLayoutParams(paramslayout);
        // Types 1 and 4 clear the style row before adding; types 2 and 3 append to whatever it
        // holds.
        if (typeFrame == 1) {
            layout_style_contain.removeAllViews();
            // add style 1 button
            Button button = addStyleButton("1_icon_background1.png", 1);
            layout_style_contain.addView(button);
            // add style 2 button
            Button button2 = addStyleButton("1_icon_background2.png", 2);
            layout_style_contain.addView(button2);

        }

        if (typeFrame == 2) {
            // add style 1 button
            Button button = addStyleButton("2_icon_background1.png", 1);
            layout_style_contain.addView(button);
            // add style 2 button
            Button button2 = addStyleButton("2_icon_background2.png", 2);
            layout_style_contain.addView(button2);
            // add style 3 button
            Button button3 = addStyleButton("2_icon_background3.png", 3);
            layout_style_contain.addView(button3);

            Button button4 = addStyleButton("2_icon_background4.png", 4);
            layout_style_contain.addView(button4);

            Button button5 = addStyleButton("2_icon_background5.png", 5);
            layout_style_contain.addView(button5);

        }

        if (typeFrame == 3) {
            // add style 1 button
            Button button = addStyleButton("3_icon_background1.png", 1);
            layout_style_contain.addView(button);
            Button button2 = addStyleButton("3_icon_background2.png", 2);
            layout_style_contain.addView(button2);
            Button button3 = addStyleButton("3_icon_background3.png", 3);
            layout_style_contain.addView(button3);
            Button button4 = addStyleButton("3_icon_background4.png", 4);
            layout_style_contain.addView(button4);
            Button button5 = addStyleButton("3_icon_background5.png", 5);
            layout_style_contain.addView(button5);
            Button button6 = addStyleButton("3_icon_background6.png", 6);
            layout_style_contain.addView(button6);
            Button button7 = addStyleButton("3_icon_background7.png", 7);
            layout_style_contain.addView(button7);
            Button button8 = addStyleButton("3_icon_background8.png", 8);
            layout_style_contain.addView(button8);
            Button button9 = addStyleButton("3_icon_background9.png", 9);
            layout_style_contain.addView(button9);
            Button button10 = addStyleButton("3_icon_background10.png", 10);
            layout_style_contain.addView(button10);

            Button button11 = addStyleButton("3_icon_background11.png", 11);
            layout_style_contain.addView(button11);

            Button button12 = addStyleButton("3_icon_background12.png", 12);
            layout_style_contain.addView(button12);

            Button button13 = addStyleButton("3_icon_background13.png", 13);
            layout_style_contain.addView(button13);
        }

        if (typeFrame == 4) {
            layout_style_contain.removeAllViews();
            // add style 1 button
            Button button = addStyleButton("4_icon_background1.png", 1);
            layout_style_contain.addView(button);
            // add style 2 button
            Button button2 = addStyleButton("4_icon_background2.png", 2);
            layout_style_contain.addView(button2);
            // add style 3 button
            Button button3 = addStyleButton("4_icon_background3.png", 3);
            layout_style_contain.addView(button3);
            Button button4 = addStyleButton("4_icon_background4.png", 4);
            layout_style_contain.addView(button4);
            Button button5 = addStyleButton("4_icon_background5.png", 5);
            layout_style_contain.addView(button5);
            Button button6 = addStyleButton("4_icon_background6.png", 6);
            layout_style_contain.addView(button6);
            Button button7 = addStyleButton("4_icon_background7.png", 7);
            layout_style_contain.addView(button7);
            Button button8 = addStyleButton("4_icon_background8.png", 8);
            layout_style_contain.addView(button8);
        }
    }

    /**
     * The SandboxView currently shown in each slot, set only by TaskSetFrame.onPostExecute. They
     * outlive setupFrame rebuilds, and a non-null view with a bitmap marks a slot whose picture is
     * reloaded.
     */
    SandboxView san1, san2, san3, san4;

    /**
     * The request code is the slot number from pictureSelected, so a picked image goes to the slot
     * selected when the picker opened. A cancelled pick, a missing Uri or a code outside 1 to 4
     * loads nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                if (requestCode == 1)
                    new TaskSetFrame(this, layoutCustom1, typeFrame, indexframeSelect, 1, data.getData()).execute();
                if (requestCode == 2)
                    new TaskSetFrame(this, layoutCustom2, typeFrame, indexframeSelect, 2, data.getData()).execute();
                if (requestCode == 3)
                    new TaskSetFrame(this, layoutCustom3, typeFrame, indexframeSelect, 3, data.getData()).execute();
                if (requestCode == 4)
                    new TaskSetFrame(this, layoutCustom4, typeFrame, indexframeSelect, 4, data.getData()).execute();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a style button whose background is the icon asset and whose width follows the icon's
     * aspect ratio; a click switches to layout indexFrame with the icon's ratio as the new frame
     * ratio and rebuilds the collage.
     */
    public Button addStyleButton(String linkicon, final int indexFrame) {
        Button button = new Button(this);
        final Bitmap source = Util.getBitmapFromAsset(this.getApplicationContext(), linkicon);
        // The icon's width over height becomes the frame ratio on click; for a 300 × 200 icon it
        // is 1.5, so on a 972 collage the button is (int)(972 × 1.5 / 8) = 182 wide and 972 / 8 =
        // 121 high.
        final float aspectRatio = (float) source.getWidth() / (float) source.getHeight();

        LinearLayout.LayoutParams paramslayout = new LinearLayout.LayoutParams((int) (MainActivity.screenWidth * aspectRatio / 8),
                MainActivity.screenWidth / 8);
        // Margins are raw pixels, not density-scaled.
        paramslayout.setMargins(10, 10, 10, 10);
        paramslayout.gravity = Gravity.CENTER;
        button.setLayoutParams(paramslayout);

        Drawable drawable = new BitmapDrawable(source);
        // setBackground exists from API 16 (Jelly Bean); older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            button.setBackground(drawable);
        } else {
            button.setBackgroundDrawable(drawable);
        }

        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new ratio gives a new screenHeight in setupFrame, so the frame takes the
                // icon's shape; pictures already placed are reloaded into the new slots.
                indexframeSelect = indexFrame;
                ratio = aspectRatio;
                setupFrame();
            }
        });

        return button;

    }

    /**
     * Builds a square color swatch, 10% of the collage width on a side (97 pixels for 972).
     */
    public Button addStyleButtonBackground(final int color) {
        Button button = new Button(this);
        LinearLayout.LayoutParams paramslayout = new LinearLayout.LayoutParams((int) (MainActivity.screenWidth * 0.1f), (int) (MainActivity.screenWidth * 0.1f));
        paramslayout.setMargins(10, 10, 10, 10);
        paramslayout.gravity = Gravity.CENTER;
        button.setBackgroundColor(color);
        button.setLayoutParams(paramslayout);

        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click paints the container, wobbles it and gives any outline overlay the
                // same color at the same stroke width, so the overlay strokes match the new
                // background.
                layoutSave.setBackgroundColor(color);
                layoutSave.startAnimation(rotateAction);
                if (cusbackground_extrax1 != null)
                    cusbackground_extrax1.setStokre(screenWidth / 100, color);
                if (cusbackground_extrax2 != null)
                    cusbackground_extrax2.setStokre(screenWidth / 100, color);

            }
        });

        return button;

    }

    /**
     * Created in onCreate only when ratio >= 1; null otherwise, which onDestroy checks.
     */
    AdView adView;
    /**
     * Shown after a successful save when non-null; when null, SaveThread opens SaveActivity
     * directly.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Save passes layoutSave, the collage container, to Util.getBitmapFromView and writes the
     * result in a SaveThread; Back finishes the activity.
     */
    public void doActionSaveAndBack(View v) {
        int supportID = v.getId();
        if (supportID == R.id.textSave) {
            Bitmap getBit = Util.getBitmapFromView(layoutSave);
            new SaveThread(getBit, true).execute();
        }

        if (supportID == R.id.textBack)
            finish();
    }

    /**
     * Writes the bitmap as a JPEG into a folder under the external storage root, asks the media
     * scanner to index it and returns its path; any exception returns an empty string, which
     * SaveThread treats as failure.
     */
    public String savePhoto(Bitmap bmp) {
        File imageFileFolder = new File(Environment.getExternalStorageDirectory(), "SOUTMAG");
        // The result of mkdir is ignored; whether the folder already existed or could not be made,
        // the write below decides success.
        imageFileFolder.mkdir();
        FileOutputStream out = null;
        Calendar c = Calendar.getInstance();
        // The name joins month, day, year, hour, minute and second with no separators, each at
        // least two digits, and Calendar.MONTH counts from 0. An existing file with the same name
        // is overwritten.
        String date = fromInt(c.get(Calendar.MONTH)) + fromInt(c.get(Calendar.DAY_OF_MONTH)) + fromInt(c.get(Calendar.YEAR))
                + fromInt(c.get(Calendar.HOUR_OF_DAY)) + fromInt(c.get(Calendar.MINUTE)) + fromInt(c.get(Calendar.SECOND));
        File imageFileName = new File(imageFileFolder, date + ".jpg");
        try {
            out = new FileOutputStream(imageFileName);
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Scanning makes the new file visible to gallery apps.
            scanPhoto(imageFileName.toString());

            return imageFileName.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Left-pads to two digits: 7 becomes 07, 12 stays 12 and a four-digit year passes through
     * unchanged.
     */
    public String fromInt(int val) {
        return (val < 10 ? "0" : "") + val;
    }

    /**
     * From API 19 the scan broadcast names the single file; earlier versions broadcast
     * ACTION_MEDIA_MOUNTED for the whole external storage root to trigger a full rescan.
     */
    public void scanPhoto(final String imageFileName) {
        if (Build.VERSION.SDK_INT >= 19) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(imageFileName);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }


    /**
     * Saves the captured bitmap off the UI thread behind a non-cancelable dialog, then on the UI
     * thread opens SaveActivity with the file path under the extra linksave, after an interstitial
     * ad when one is held. An empty path from savePhoto skips the navigation.
     */
    public class SaveThread extends AsyncTask<Void, Void, Void> {

        private boolean share;
        /**
         * Empty until doInBackground stores the result of savePhoto; still empty afterwards means
         * the write failed.
         */
        private String linkSave = "";
        public ProgressDialog showLoading;
        Bitmap bitmap;

        public SaveThread(Bitmap bitmap, boolean share) {
            this.bitmap = bitmap;
            this.share = share;

        }

        public void showDiaglog() {
            if (showLoading == null) {
                // Uses the activity as context, since a dialog needs an Activity's window to show.
                showLoading = new ProgressDialog(MainActivity.this);
                showLoading.setCancelable(false);
            }
            showLoading.show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDiaglog();
        }

        @Override
        protected Void doInBackground(Void... params) {

            linkSave = savePhoto(bitmap);

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog closes in every outcome before any navigation.
            showLoading.dismiss();

            if (!linkSave.isEmpty()) {

                // The callback is set after show; SaveActivity opens from
                // onAdDismissedFullScreenContent, once the user closes the ad.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Intent intent2 = new Intent(MainActivity.this, SaveActivity.class);
                            intent2.putExtra("linksave", linkSave);
                            startActivity(intent2);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    });
                } else {
                    // Without an ad the result screen opens at once with the same extra.
                    Intent intent2 = new Intent(MainActivity.this, SaveActivity.class);
                    intent2.putExtra("linksave", linkSave);
                    startActivity(intent2);
                }
            }

        }

    }


}
