/*
 * Lets the user build a photo collage of one to four photos on a fixed-ratio frame, with a picture
 * overlay on top, and save the result as a JPEG. onCreate reads the frame type, variant index and
 * aspect ratio from the launching intent. setupFrame then sizes the frame from the display width
 * and calls setUpFrame1 to setUpFrame4, which place slot layers holding CustomLayout containers
 * shaped by CalulatorMagazine point lists, before addFrameMagazine adds the overlay. Tapping a
 * slot label stores the slot number in pictureSelected, which becomes the gallery pick's request
 * code; onActivityResult then runs TaskSetFrame, which prepares the bitmap off the UI thread and
 * puts a SandboxView into that slot. Those SandboxView fields outlive rebuilds, so picking another
 * style reloads each photo from its stored Uri, and saving captures the frame, writes it in
 * SaveThread and opens SaveActivity, after an interstitial when one has loaded.
 */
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lib.soutmag.CalulatorMagazine;
import com.lib.soutmag.FrameTypeFourMagazine;
import com.lib.soutmag.FrameTypeOneMagazine;
import com.lib.soutmag.FrameTypeThreeMagazine;
import com.lib.soutmag.FrameTypeTowMagazine;
import com.lib.soutmag.SandboxView;
import com.lib.soutmag.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds the frame geometry and per-slot state in fields shared by the setup methods, the click
 * handlers and the two inner AsyncTasks, all of which run their view work on the UI thread.
 */
public class MainMagazineActivity extends Activity {

    /**
     * Number of photo slots, from the "type" extra with default 1; it selects the setUpFrame
     * method, the style icon set, the overlay asset prefix and the frame helper TaskSetFrame
     * calls.
     */
    private int typeFrame;
    CustomLayout cusbackground_extrax;
    /**
     * Slot labels; those past the slot count are hidden in onCreate, and the selected one is drawn
     * green while the rest are white.
     */
    TextView pic1Text, pic2Text, pic3Text, pic4Text;
    FrameLayout rootLayout;
    /**
     * The frame-actions panel, the image-actions panel, the style panel and its button container;
     * the handlers below switch visibility between these panels.
     */
    LinearLayout layout_frame_feature, layout_image_feature;
    LinearLayout layout_stylet, layout_style_contain;
    /**
     * 0 until a slot label is tapped, then 1 to 4. It is also the request code of the gallery
     * pick, and onActivityResult acts only on codes 1 to 4, so a result carrying 0 fills no slot.
     */
    private int pictureSelected = 0;
    /**
     * Variant of the current type, 1-based, from the "current_index_frame" extra and later from
     * the tapped style button; it chooses the slot geometry branch and the overlay asset name.
     */
    private int indexframeSelect;
    /**
     * rotateAction marks a chosen slot, remindAction pulses the first label, moveUpAction slides a
     * panel in when it appears.
     */
    Animation rotateAction, remindAction, moveUpAction;
    /**
     * Frame size in pixels, overwritten in setupFrame before any layer is built; the style strip
     * is also sized from screenWidth, so it must be built after setupFrame has run.
     */
    public static int screenWidth = 1200, screenHeight = 1900;
    /**
     * Frame width divided by height, from the "ratio" extra with default 1, and replaced by the
     * aspect ratio of a tapped style icon.
     */
    private float ratio;

    /**
     * Slot containers made anew on every rebuild; each receives at most one SandboxView from
     * TaskSetFrame, which clears the container before adding.
     */
    public CustomLayout layoutCustom1, layoutCustom2, layoutCustom3, layoutCustom4;

    /**
     * Photo views for slots 1 to 4, created by TaskSetFrame; a non-null one with a bitmap makes
     * the setUpFrame methods reload its Uri into the new container. Only the chosen slot's view is
     * enabled.
     */
    SandboxView san1, san2, san3, san4;
    /**
     * The composed frame: background colour, slot layers, then the overlay on top; Save captures
     * exactly this view.
     */
    FrameLayout layoutSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, since the platform
        // rejects feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_magazine_main);
        // Defaults apply when the launcher omits an extra: one slot, variant 1 and a square frame.
        typeFrame = getIntent().getIntExtra("type", 1);
        indexframeSelect = getIntent().getIntExtra("current_index_frame", 1);
        ratio = getIntent().getFloatExtra("ratio", 1);
        rootLayout = (FrameLayout) findViewById(R.id.FrameLayout1);
        layout_frame_feature = (LinearLayout) findViewById(R.id.layout_frame);
        layout_image_feature = (LinearLayout) findViewById(R.id.layout_item_image);
        // The image and style panels start hidden; they appear only through the label and style
        // handlers.
        layout_image_feature.setVisibility(View.GONE);
        layout_stylet = (LinearLayout) findViewById(R.id.layoutStyle);
        layout_style_contain = (LinearLayout) findViewById(R.id.layoutStyleContain);
        layout_stylet.setVisibility(View.GONE);
        rotateAction = AnimationUtils.loadAnimation(MainMagazineActivity.this,
                R.anim.clockwise_rotate);
        // REVERSE with one repeat plays the turn forward and then back, so a tapped slot rocks
        // once and returns to its resting angle.
        rotateAction.setRepeatMode(Animation.REVERSE);
        rotateAction.setRepeatCount(1);
        remindAction = AnimationUtils.loadAnimation(MainMagazineActivity.this,
                R.anim.scale_up);
        // The scale animation runs 1000 ms each way and repeats without end, a pulse on the first
        // label that lasts until doActionChoiceImage clears it.
        remindAction.setDuration(1000);
        remindAction.setRepeatCount(Animation.INFINITE);
        remindAction.setRepeatMode(Animation.REVERSE);
        moveUpAction = AnimationUtils.loadAnimation(MainMagazineActivity.this,
                R.anim.move);
        pic1Text = (TextView) findViewById(R.id.textPic1);
        pic2Text = (TextView) findViewById(R.id.textPic2);
        pic3Text = (TextView) findViewById(R.id.textPic3);
        pic4Text = (TextView) findViewById(R.id.textPic4);
        // Labels beyond the slot count are hidden: type 3 hides label 4, type 2 hides 3 and 4,
        // type 1 hides 2 to 4, and type 4 keeps all four.
        if (typeFrame == 3) {
            pic4Text.setVisibility(View.GONE);
        }
        if (typeFrame == 2) {
            pic3Text.setVisibility(View.GONE);
            pic4Text.setVisibility(View.GONE);
        }
        if (typeFrame == 1) {
            pic2Text.setVisibility(View.GONE);
            pic3Text.setVisibility(View.GONE);
            pic4Text.setVisibility(View.GONE);
        }
        pic1Text.startAnimation(remindAction);
        // setupFrame must come first because initStyleFrame and addStyleButton size the style
        // strip from screenWidth, which setupFrame computes.
        setupFrame();
        initStyleFrame();
        // Disables any photo view that exists, so no slot reacts until one is chosen through its
        // label.
        if (san1 != null) {
            san1.setEnabled(false);
        }
        if (san2 != null) {
            san2.setEnabled(false);
        }
        if (san3 != null) {
            san3.setEnabled(false);
        }
        if (san4 != null) {
            san4.setEnabled(false);
        }
        // Starts the interstitial load right away so that it has time to finish before the first
        // save.
        loadFull();

    }

    /**
     * Null until a load succeeds, after a failed load, and once a shown ad is dismissed;
     * SaveThread checks it to decide whether to show an ad first.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Loads one interstitial asynchronously; the callback only stores or clears mInterstitialAd
     * and shows nothing itself.
     */
    public void loadFull() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(MainMagazineActivity.this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FrameTypeOne.destroy();
        FrameTypeTwo.destroy();
        FrameTypeThreeMagazine.destroy();
        FrameTypeFourMagazine.destroy();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Closes the style panel: only the done id acts, hiding the panel and sliding the frame panel
     * back in.
     */
    public void doActionChangeBackground(View v) {
        switch (v.getId()) {
            case R.id.textDoneChangeStyle:
                layout_stylet.setVisibility(View.GONE);
                layout_frame_feature.setVisibility(View.VISIBLE);
                layout_frame_feature.startAnimation(moveUpAction);
                break;
            default:
                break;
        }
    }

    /**
     * Swaps the frame panel for the style panel when the style action is tapped; other ids are
     * ignored.
     */
    public void doActionFrameFuture(View v) {
        switch (v.getId()) {
            case R.id.textStyle:
                layout_frame_feature.setVisibility(View.GONE);
                layout_stylet.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Done returns to the frame panel, turns every label white and disables every photo view, so
     * no slot stays selected; change opens the system image picker.
     */
    public void doActionImageFuture(View v) {
        switch (v.getId()) {
            case R.id.textDoneImage:
                layout_image_feature.setVisibility(View.GONE);
                layout_frame_feature.setVisibility(View.VISIBLE);
                layout_frame_feature.startAnimation(moveUpAction);
                if (pic1Text != null) {
                    pic1Text.setTextColor(Color.WHITE);
                }
                if (pic2Text != null) {
                    pic2Text.setTextColor(Color.WHITE);
                }
                if (pic3Text != null) {
                    pic3Text.setTextColor(Color.WHITE);
                }
                if (pic4Text != null) {
                    pic4Text.setTextColor(Color.WHITE);
                }
                if (san1 != null) {
                    san1.setEnabled(false);
                }
                if (san2 != null) {
                    san2.setEnabled(false);
                }
                if (san3 != null) {
                    san3.setEnabled(false);
                }
                if (san4 != null) {
                    san4.setEnabled(false);
                }
                break;
            case R.id.textChangeImage:
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Passing pictureSelected as the request code is how onActivityResult learns which
                // slot the picked image belongs to.
                startActivityForResult(pickIntent, pictureSelected);
                break;
            default:
                break;
        }
    }



    /**
     * The bitmap is taken from layoutSave here on the UI thread, while the view is laid out; only
     * the file write moves to SaveThread.
     */
    public void doActionSaveAndBack(View v) {
        switch (v.getId()) {
            case R.id.textSave:
                Bitmap bitmapSave = Util.getBitmapFromView(layoutSave);
                new SaveThread(bitmapSave, true).execute();
                break;
            case R.id.textBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the image panel for the tapped slot: its label turns green and the rest white, its
     * container plays rotateAction, only its photo view is enabled, and pictureSelected records 1
     * to 4 for the next pick.
     */
    public void doActionChoiceImage(View v) {
        int id = v.getId();
        // The first label's pulse stops once any slot has been chosen, whichever label was tapped.
        pic1Text.clearAnimation();
        layout_image_feature.setVisibility(View.VISIBLE);
        layout_frame_feature.setVisibility(View.GONE);
        // The style panel is hidden too, so opening the image panel from the style panel leaves
        // only the image panel shown.
        layout_image_feature.startAnimation(moveUpAction);
        layout_stylet.setVisibility(View.GONE);
        switch (id) {
            case R.id.textPic1:
                if (pic1Text != null) {
                    pic1Text.setTextColor(Color.GREEN);
                }
                if (pic2Text != null) {
                    pic2Text.setTextColor(Color.WHITE);
                }
                if (pic3Text != null) {
                    pic3Text.setTextColor(Color.WHITE);
                }
                if (pic4Text != null) {
                    pic4Text.setTextColor(Color.WHITE);
                }
                if (layoutCustom1 != null) {
                    layoutCustom1.startAnimation(rotateAction);
                }
                if (san1 != null) {
                    san1.setEnabled(true);
                }
                if (san2 != null) {
                    san2.setEnabled(false);
                }
                if (san3 != null) {
                    san3.setEnabled(false);
                }
                if (san4 != null) {
                    san4.setEnabled(false);
                }
                pictureSelected = 1;
                break;
            case R.id.textPic2:
                if (pic2Text != null) {
                    pic2Text.setTextColor(Color.GREEN);
                }
                if (pic1Text != null) {
                    pic1Text.setTextColor(Color.WHITE);
                }
                if (pic3Text != null) {
                    pic3Text.setTextColor(Color.WHITE);
                }
                if (pic4Text != null) {
                    pic4Text.setTextColor(Color.WHITE);
                }
                if (layoutCustom2 != null) {
                    layoutCustom2.startAnimation(rotateAction);
                }
                if (san1 != null) {
                    san1.setEnabled(false);
                }
                if (san2 != null) {
                    san2.setEnabled(true);
                }
                if (san3 != null) {
                    san3.setEnabled(false);
                }
                if (san4 != null) {
                    san4.setEnabled(false);
                }
                pictureSelected = 2;
                break;
            case R.id.textPic3:
                if (pic3Text != null) {
                    pic3Text.setTextColor(Color.GREEN);
                }
                if (pic2Text != null) {
                    pic2Text.setTextColor(Color.WHITE);
                }
                if (pic1Text != null) {
                    pic1Text.setTextColor(Color.WHITE);
                }
                if (pic4Text != null) {
                    pic4Text.setTextColor(Color.WHITE);
                }
                if (layoutCustom3 != null) {
                    layoutCustom3.startAnimation(rotateAction);
                }
                if (san1 != null) {
                    san1.setEnabled(false);
                }
                if (san2 != null) {
                    san2.setEnabled(false);
                }
                if (san3 != null) {
                    san3.setEnabled(true);
                }
                if (san4 != null) {
                    san4.setEnabled(false);
                }
                pictureSelected = 3;
                break;
            case R.id.textPic4:
                if (pic4Text != null) {
                    pic4Text.setTextColor(Color.GREEN);
                }
                if (pic2Text != null) {
                    pic2Text.setTextColor(Color.WHITE);
                }
                if (pic3Text != null) {
                    pic3Text.setTextColor(Color.WHITE);
                }
                if (pic1Text != null) {
                    pic1Text.setTextColor(Color.WHITE);
                }
                if (layoutCustom4 != null) {
                    layoutCustom4.startAnimation(rotateAction);
                }
                if (san1 != null) {
                    san1.setEnabled(false);
                }
                if (san2 != null) {
                    san2.setEnabled(false);
                }
                if (san3 != null) {
                    san3.setEnabled(false);
                }
                if (san4 != null) {
                    san4.setEnabled(true);
                }
                pictureSelected = 4;
                break;

            default:
                break;
        }
    }



    /**
     * Rebuilds the whole frame from typeFrame, indexframeSelect and ratio; it runs from onCreate
     * and again after each style button tap.
     */
    public void setupFrame() {
        Display display = getWindowManager().getDefaultDisplay();
        // Width is 90% of the display width, or 98% when ratio exceeds 1, and height is width over
        // ratio. A 1080-pixel display with ratio 0.75 gives 972 by 1296; with ratio 1.5 it gives
        // 1058 by 705.
        float X = 0.9f;
        if (ratio > 1) {
            X = 0.98f;
        }
        screenWidth = (int) (display.getWidth() * X);
        screenHeight = (int) (display.getWidth() * X / ratio);
        // Dropping every child of rootLayout discards the previous layoutSave and its slots; the
        // SandboxView fields are kept, which is how photos carry over to the new layout.
        rootLayout.removeAllViews();
        layoutSave = new FrameLayout(MainMagazineActivity.this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth,
                screenHeight);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // White is the starting background; the branches of setUpFrame1 to setUpFrame3 switch it
        // to black, while setUpFrame4 leaves it white.
        layoutSave.setBackgroundColor(Color.WHITE);
        layoutSave.setLayoutParams(layoutParams);
        rootLayout.addView(layoutSave);
        if (typeFrame == 1) {
            setUpFrame1();
        }
        if (typeFrame == 2) {
            setUpFrame2();
        }
        if (typeFrame == 3) {
            setUpFrame3();
        }
        if (typeFrame == 4) {
            setUpFrame4();
        }
        // The overlay is added after the slot layers so it draws over them, since a FrameLayout
        // draws later children on top of earlier ones.
        addFrameMagazine();
    }

    /**
     * One slot filling the frame: variants 1 to 24 get a layer at zero offset and full frame size,
     * and the first point list from createListOne shapes the container.
     */
    public void setUpFrame1() {
        FrameLayout layerlayout = null;
        List<Point> list = new ArrayList<Point>();
        if ((indexframeSelect >= 1 && indexframeSelect <= 24)) {
            layoutSave.setBackgroundColor(Color.BLACK);
            layerlayout = Util.createLayer(MainMagazineActivity.this, 0 * screenWidth, -0 * screenHeight,
                    screenWidth, screenHeight);
            list = CalulatorMagazine.createListOne(indexframeSelect, screenWidth, screenHeight).get(0);
        }
        // Each slot container gets its own colour argument: dark grey for slot 1 here and in the
        // other setUpFrame methods.
        layoutCustom1 = new CustomLayout(MainMagazineActivity.this, list, Color.DKGRAY);
        layerlayout.addView(layoutCustom1);
        layoutSave.addView(layerlayout);
        // If slot 1 already held a photo, it is prepared again from its stored Uri and placed into
        // the new container by TaskSetFrame.
        if (san1 != null) {
            if (san1.getBitmap() != null) {
                Uri st = san1.getStream();
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom1, typeFrame, indexframeSelect, 1, st).execute();
            }
        }
    }

    /**
     * Two slots. Each variant branch places two layers by offset and size as fractions of the
     * frame, then passes the same two sizes to createListTwo, so list 1 fits layer 1 and list 2
     * fits layer 2. The branches together cover variants 1 to 10.
     */
    public void setUpFrame2() {
        FrameLayout layerlayout1 = null, layerlayout2 = null;
        List<Point> list1 = new ArrayList<Point>();
        List<Point> list2 = new ArrayList<Point>();
        if ((indexframeSelect >= 9 && indexframeSelect <= 10)) {
            layoutSave.setBackgroundColor(Color.BLACK);
            // Variants 9 and 10 use two equal layers of 45% by 58%, shifted left and right by
            // about a quarter of the width and raised by a fifth of the height.
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, -(int) (0.28 * screenWidth), -(int) (0.2 * screenHeight), (int) (0.45 * screenWidth), (int) (0.58 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, (int) (0.27 * screenWidth), -(int) (0.2 * screenHeight), (int) (0.45 * screenWidth), (int) (0.58 * screenHeight));
            List<List<Point>> lists = CalulatorMagazine.createListTwo(indexframeSelect, (int) (0.45 * screenWidth), (int) (0.58 * screenHeight), (int) (0.45 * screenWidth), (int) (0.58 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);
        }

        if ((indexframeSelect >= 6 && indexframeSelect <= 8)) {
            layoutSave.setBackgroundColor(Color.BLACK);
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, -(int) (0.18 * screenWidth), -(int) (0.2 * screenHeight), (int) (0.65 * screenWidth), (int) (0.62 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, (int) (0.18 * screenWidth), (int) (0.29 * screenHeight), (int) (0.65 * screenWidth), (int) (0.47 * screenHeight));
            List<List<Point>> lists = CalulatorMagazine.createListTwo(indexframeSelect, (int) (0.65 * screenWidth), (int) (0.62 * screenHeight), (int) (0.65 * screenWidth), (int) (0.47 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);
        }

        if ((indexframeSelect == 3 || indexframeSelect == 4 || indexframeSelect == 5)) {
            layoutSave.setBackgroundColor(Color.BLACK);
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, -(int) (0.2 * screenWidth), -(int) (0.2 * screenHeight), (int) (0.55 * screenWidth), (int) (0.62 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, (int) (0.02 * screenWidth), (int) (0.27 * screenHeight), (int) (0.65 * screenWidth), (int) (0.45 * screenHeight));

            List<List<Point>> lists = CalulatorMagazine.createListTwo(indexframeSelect, (int) (0.55 * screenWidth), (int) (0.62 * screenHeight), (int) (0.65 * screenWidth), (int) (0.45 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);

        }
        if ((indexframeSelect == 3 || indexframeSelect == 4 || indexframeSelect == 5)) {
            layoutSave.setBackgroundColor(Color.BLACK);
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, -(int) (0.2 * screenWidth), -(int) (0.2 * screenHeight), (int) (0.55 * screenWidth), (int) (0.62 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, (int) (0.02 * screenWidth), (int) (0.27 * screenHeight), (int) (0.65 * screenWidth), (int) (0.45 * screenHeight));

            List<List<Point>> lists = CalulatorMagazine.createListTwo(indexframeSelect, (int) (0.55 * screenWidth), (int) (0.62 * screenHeight), (int) (0.65 * screenWidth), (int) (0.45 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);

        }
        if ((indexframeSelect == 1 || indexframeSelect == 2)) {
            layoutSave.setBackgroundColor(Color.BLACK);
            // For variants 1 and 2 on a 972 by 1296 frame, layer 1 is offset by -194 and -259 and
            // sized 534 by 803, since each product is truncated toward zero before negation.
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, -(int) (0.2 * screenWidth), -(int) (0.2 * screenHeight), (int) (0.55 * screenWidth), (int) (0.62 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, (int) (0.19 * screenWidth), (int) (0.2 * screenHeight), (int) (0.5 * screenWidth), (int) (0.60 * screenHeight));
            List<List<Point>> lists = CalulatorMagazine.createListTwo(indexframeSelect, (int) (0.55 * screenWidth), (int) (0.62 * screenHeight), (int) (0.5 * screenWidth), (int) (0.6 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);

        }

        // Layers stack in the order they join layoutSave, so slot 2 draws over slot 1 where they
        // overlap, and the overlay added later covers both.
        layoutCustom1 = new CustomLayout(MainMagazineActivity.this, list1, Color.DKGRAY);
        layerlayout1.addView(layoutCustom1);
        layoutSave.addView(layerlayout1);
        layoutCustom2 = new CustomLayout(MainMagazineActivity.this, list2, Color.GRAY);
        layoutSave.addView(layerlayout2);
        layerlayout2.addView(layoutCustom2);
        // Slots that already had photos are filled again from their Uris; each TaskSetFrame
        // receives the new container and the current type and variant.
        if (san1 != null) {
            if (san1.getBitmap() != null) {
                Uri st = san1.getStream();
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom1, typeFrame, indexframeSelect, 1, st).execute();
            }
        }
        if (san2 != null) {
            if (san2.getBitmap() != null) {
                Uri st = san2.getStream();
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom2, typeFrame, indexframeSelect, 2, st).execute();
            }
        }
    }

    /**
     * Three slots, built the same way as setUpFrame2: each branch sets three layers and hands
     * createListThree the three layer sizes in slot order. The branches cover variants 1 to 16.
     */
    public void setUpFrame3() {
        FrameLayout layerlayout1 = null, layerlayout2 = null, layerlayout3 = null;
        List<Point> list1 = new ArrayList<Point>();
        List<Point> list2 = new ArrayList<Point>();
        List<Point> list3 = new ArrayList<Point>();
        if ((indexframeSelect >= 13 && indexframeSelect <= 16)) {
            layoutSave.setBackgroundColor(Color.BLACK);
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, -(int) (0.24 * screenWidth), -(int) (0.2 * screenHeight), (int) (0.5 * screenWidth), (int) (0.45 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, (int) (0.25 * screenWidth), -(int) (0.3 * screenHeight), (int) (0.48 * screenWidth), (int) (0.45 * screenHeight));
            layerlayout3 = Util.createLayer(MainMagazineActivity.this, (int) (0.22 * screenWidth), (int) (0.23 * screenHeight), (int) (0.55 * screenWidth), (int) (0.55 * screenHeight));
            List<List<Point>> lists = CalulatorMagazine.createListThree(indexframeSelect, (int) (0.5 * screenWidth), (int) (0.45 * screenHeight), (int) (0.48 * screenWidth), (int) (0.45 * screenHeight), (int) (0.55 * screenWidth), (int) (0.55 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);
            list3 = lists.get(2);

        }
        if ((indexframeSelect >= 10 && indexframeSelect <= 12)) {
            layoutSave.setBackgroundColor(Color.BLACK);
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, -(int) (0.25 * screenWidth), -(int) (0.23 * screenHeight), (int) (0.48 * screenWidth), (int) (0.45 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, (int) (0.25 * screenWidth), -(int) (0.15 * screenHeight), (int) (0.48 * screenWidth), (int) (0.45 * screenHeight));
            layerlayout3 = Util.createLayer(MainMagazineActivity.this, (int) (0.18 * screenWidth), (int) (0.25 * screenHeight), (int) (0.65 * screenWidth), (int) (0.47 * screenHeight));
            List<List<Point>> lists = CalulatorMagazine.createListThree(indexframeSelect, (int) (0.48 * screenWidth), (int) (0.45 * screenHeight), (int) (0.48 * screenWidth), (int) (0.45 * screenHeight), (int) (0.65 * screenWidth), (int) (0.47 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);
            list3 = lists.get(2);

        }
        if ((indexframeSelect >= 7 && indexframeSelect <= 9)) {
            layoutSave.setBackgroundColor(Color.BLACK);
            // Variants 7 to 9 pair one tall slot of 57% by 67%, shifted left and slightly down,
            // with two smaller slots stacked on the right.
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, -(int) (0.2 * screenWidth), (int) (0.05 * screenHeight), (int) (0.57 * screenWidth), (int) (0.67 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, (int) (0.3 * screenWidth), -(int) (0.18 * screenHeight), (int) (0.5 * screenWidth), (int) (0.5 * screenHeight));
            layerlayout3 = Util.createLayer(MainMagazineActivity.this, (int) (0.28 * screenWidth), (int) (0.28 * screenHeight), (int) (0.45 * screenWidth), (int) (0.45 * screenHeight));
            List<List<Point>> lists = CalulatorMagazine.createListThree(indexframeSelect, (int) (0.57 * screenWidth), (int) (0.67 * screenHeight), (int) (0.5 * screenWidth), (int) (0.5 * screenHeight), (int) (0.45 * screenWidth), (int) (0.45 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);
            list3 = lists.get(2);

        }
        if ((indexframeSelect >= 3 && indexframeSelect <= 6)) {
            layoutSave.setBackgroundColor(Color.BLACK);
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, -(int) (0.22 * screenWidth), -(int) (0.2 * screenHeight), (int) (0.52 * screenWidth), (int) (0.55 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, (int) (0.3 * screenWidth), -(int) (0.23 * screenHeight), (int) (0.5 * screenWidth), (int) (0.5 * screenHeight));
            layerlayout3 = Util.createLayer(MainMagazineActivity.this, (int) (0.25 * screenWidth), (int) (0.27 * screenHeight), (int) (0.52 * screenWidth), (int) (0.5 * screenHeight));
            List<List<Point>> lists = CalulatorMagazine.createListThree(indexframeSelect, (int) (0.52 * screenWidth), (int) (0.55 * screenHeight), (int) (0.5 * screenWidth), (int) (0.5 * screenHeight), (int) (0.52 * screenWidth), (int) (0.5 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);
            list3 = lists.get(2);

        }
        if ((indexframeSelect == 1 || indexframeSelect == 2)) {
            layoutSave.setBackgroundColor(Color.BLACK);
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, -(int) (0.25 * screenWidth), -(int) (0.1 * screenHeight), (int) (0.5 * screenWidth), (int) (0.55 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, (int) (0.25 * screenWidth), -(int) (0.23 * screenHeight), (int) (0.52 * screenWidth), (int) (0.5 * screenHeight));
            layerlayout3 = Util.createLayer(MainMagazineActivity.this, (int) (0.25 * screenWidth), (int) (0.27 * screenHeight), (int) (0.52 * screenWidth), (int) (0.5 * screenHeight));

            List<List<Point>> lists = CalulatorMagazine.createListThree(indexframeSelect, (int) (0.5 * screenWidth), (int) (0.55 * screenHeight), (int) (0.52 * screenWidth), (int) (0.5 * screenHeight), (int) (0.52 * screenWidth), (int) (0.5 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);
            list3 = lists.get(2);

        }


        // Slots 1 to 3 get dark grey, grey and light grey, added in slot order so slot 3 draws on
        // top.
        layoutCustom1 = new CustomLayout(MainMagazineActivity.this, list1, Color.DKGRAY);
        layerlayout1.addView(layoutCustom1);
        layoutSave.addView(layerlayout1);
        layoutCustom2 = new CustomLayout(MainMagazineActivity.this, list2, Color.GRAY);
        layoutSave.addView(layerlayout2);
        layerlayout2.addView(layoutCustom2);
        layoutCustom3 = new CustomLayout(MainMagazineActivity.this, list3, Color.LTGRAY);
        layoutSave.addView(layerlayout3);
        layerlayout3.addView(layoutCustom3);

        // Each slot that already held a photo starts its own TaskSetFrame with its slot number, so
        // images return to the same positions after a style change.
        if (san1 != null) {
            if (san1.getBitmap() != null) {
                Uri st = san1.getStream();
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom1, typeFrame, indexframeSelect, 1, st).execute();
            }
        }
        if (san2 != null) {
            if (san2.getBitmap() != null) {
                Uri st = san2.getStream();
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom2, typeFrame, indexframeSelect, 2, st).execute();
            }
        }
        if (san3 != null) {
            if (san3.getBitmap() != null) {
                Uri st = san3.getStream();
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom3, typeFrame, indexframeSelect, 3, st).execute();
            }
        }
    }

    /**
     * Four slots: one large slot of 65% by 65% and three strips of 50% by 33% at vertical offsets
     * of -33%, 0 and +33% of the height. Variants 3 to 5 put the large slot at +22% of the width
     * with the strips to its left, and variants 1 and 2 mirror the horizontal offsets.
     */
    public void setUpFrame4() {
        FrameLayout layerlayout1 = null, layerlayout2 = null, layerlayout3 = null, layerlayout4 = null;
        List<Point> list1 = new ArrayList<Point>();
        List<Point> list2 = new ArrayList<Point>();
        List<Point> list3 = new ArrayList<Point>();
        List<Point> list4 = new ArrayList<Point>();
        if ((indexframeSelect >= 3 && indexframeSelect <= 5)) {
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, (int) (0.22 * screenWidth), (int) (0.22 * screenHeight), (int) (0.65 * screenWidth), (int) (0.65 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, -(int) (0.25 * screenWidth), -(int) (0.33 * screenHeight), (int) (0.50 * screenWidth), (int) (0.33 * screenHeight));
            layerlayout3 = Util.createLayer(MainMagazineActivity.this, -(int) (0.31 * screenWidth), 0 * screenHeight, (int) (0.50 * screenWidth), (int) (0.33 * screenHeight));
            layerlayout4 = Util.createLayer(MainMagazineActivity.this, -(int) (0.31 * screenWidth), (int) (0.33 * screenHeight), (int) (0.50 * screenWidth), (int) (0.33 * screenHeight));
            // On a 972 by 1296 frame the large slot is 631 by 842 and each strip 486 by 427; these
            // same sizes shape the four point lists.
            List<List<Point>> lists = CalulatorMagazine.createListFour(indexframeSelect, (int) (0.65 * screenWidth), (int) (0.65 * screenHeight), (int) (0.5 * screenWidth), (int) (0.33 * screenHeight), (int) (0.5 * screenWidth), (int) (0.33 * screenHeight), (int) (0.5 * screenWidth), (int) (0.33 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);
            list3 = lists.get(2);
            list4 = lists.get(3);

        }
        if ((indexframeSelect >= 1 && indexframeSelect <= 2)) {
            layerlayout1 = Util.createLayer(MainMagazineActivity.this, -(int) (0.22 * screenWidth), (int) (0.22 * screenHeight), (int) (0.65 * screenWidth), (int) (0.65 * screenHeight));
            layerlayout2 = Util.createLayer(MainMagazineActivity.this, (int) (0.25 * screenWidth), -(int) (0.33 * screenHeight), (int) (0.50 * screenWidth), (int) (0.33 * screenHeight));
            layerlayout3 = Util.createLayer(MainMagazineActivity.this, (int) (0.31 * screenWidth), 0 * screenHeight, (int) (0.50 * screenWidth), (int) (0.33 * screenHeight));
            layerlayout4 = Util.createLayer(MainMagazineActivity.this, (int) (0.31 * screenWidth), (int) (0.33 * screenHeight), (int) (0.50 * screenWidth), (int) (0.33 * screenHeight));
            List<List<Point>> lists = CalulatorMagazine.createListFour(indexframeSelect, (int) (0.65 * screenWidth), (int) (0.65 * screenHeight), (int) (0.5 * screenWidth), (int) (0.33 * screenHeight), (int) (0.5 * screenWidth), (int) (0.33 * screenHeight), (int) (0.5 * screenWidth), (int) (0.33 * screenHeight));
            list1 = lists.get(0);
            list2 = lists.get(1);
            list3 = lists.get(2);
            list4 = lists.get(3);

        }


        layoutCustom1 = new CustomLayout(MainMagazineActivity.this, list1, Color.DKGRAY);
        layerlayout1.addView(layoutCustom1);
        layoutSave.addView(layerlayout1);
        layoutCustom2 = new CustomLayout(MainMagazineActivity.this, list2, Color.GRAY);
        layoutSave.addView(layerlayout2);
        layerlayout2.addView(layoutCustom2);
        layoutCustom3 = new CustomLayout(MainMagazineActivity.this, list3, Color.LTGRAY);
        layoutSave.addView(layerlayout3);
        layerlayout3.addView(layoutCustom3);
        // Slot 4 gets the green colour argument, so four distinct colours separate the containers.
        layoutCustom4 = new CustomLayout(MainMagazineActivity.this, list4, Color.GREEN);
        layoutSave.addView(layerlayout4);
        layerlayout4.addView(layoutCustom4);
        if (san1 != null) {
            if (san1.getBitmap() != null) {
                Uri st = san1.getStream();
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom1, typeFrame, indexframeSelect, 1, st).execute();
            }
        }
        if (san2 != null) {
            if (san2.getBitmap() != null) {
                Uri st = san2.getStream();
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom2, typeFrame, indexframeSelect, 2, st).execute();
            }
        }
        if (san3 != null) {
            if (san3.getBitmap() != null) {
                Uri st = san3.getStream();
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom3, typeFrame, indexframeSelect, 3, st).execute();
            }
        }
        if (san4 != null) {
            if (san4.getBitmap() != null) {
                Uri st = san4.getStream();
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom4, typeFrame, indexframeSelect, 4, st).execute();
            }
        }
    }

    /**
     * Fills the style strip with one button per variant of the current type: 24, 10, 15 or 5
     * buttons for types 1 to 4. Each type first clears the container, so calling this again does
     * not duplicate buttons.
     */
    public void initStyleFrame() {
        // The container is half the frame width and an eighth of it tall; a 972-pixel frame gives
        // 486 by 121, since screenWidth / 8 is integer division.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (screenWidth * 0.50f),
                (int) screenWidth / 8);
        layout_style_contain.setLayoutParams(layoutParams);
        if (typeFrame == 1) {
            layout_style_contain.removeAllViews();
            for (int i = 1; i <= 24; i++) {
                // Icon assets are named by type and 1-based variant, so type 3 with variant 4
                // reads 3_icon_ma_background4.png.
                String linkicon = "1_icon_ma_background" + i + ".png";
                Button btnFrame = addStyleButton(linkicon, i);
                layout_style_contain.addView(btnFrame);
            }
        }
        if (typeFrame == 2) {
            layout_style_contain.removeAllViews();
            for (int i = 1; i <= 10; i++) {
                String linkicon = "2_icon_ma_background" + i + ".png";
                Button btnFrame = addStyleButton(linkicon, i);
                layout_style_contain.addView(btnFrame);
            }
        }
        if (typeFrame == 3) {
            layout_style_contain.removeAllViews();
            for (int i = 1; i <= 15; i++) {
                String linkicon = "3_icon_ma_background" + i + ".png";
                Button btnFrame = addStyleButton(linkicon, i);
                layout_style_contain.addView(btnFrame);
            }
        }
        if (typeFrame == 4) {
            layout_style_contain.removeAllViews();
            for (int i = 1; i <= 5; i++) {
                String linkicon = "4_icon_ma_background" + i + ".png";
                Button btnFrame = addStyleButton(linkicon, i);
                layout_style_contain.addView(btnFrame);
            }
        }

    }

    /**
     * Loads the overlay for the current type and variant and makes it the background of a
     * full-frame layer at offset 0,0; type 2 with variant 7 reads 2_ma_background7.png.
     */
    public void addFrameMagazine() {
        String l = typeFrame + "_" + "ma_background" + indexframeSelect + ".png";
        Bitmap bm = Util.getBitmapFromAsset(getApplicationContext(), l);
        FrameLayout layerlayout = Util.createLayer(MainMagazineActivity.this, 0, 0, screenWidth,
                screenHeight);
        Drawable d = new BitmapDrawable(bm);
        // setBackground exists from API 16; older versions need the deprecated
        // setBackgroundDrawable, which does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layerlayout.setBackground(d);

        } else {
            layerlayout.setBackgroundDrawable(d);
        }
        layoutSave.addView(layerlayout);

    }

    /**
     * Only a successful result carrying image data fills a slot. The request code is the slot
     * number set by doActionChoiceImage, so codes 1 to 4 each start TaskSetFrame for their
     * container and any other code is ignored; super runs in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        if (resultCode == RESULT_OK && imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
            if (requestCode == 1) {
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom1, typeFrame, indexframeSelect, 1, imageReturnedIntent.getData())
                        .execute();
            }
            if (requestCode == 2) {
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom2, typeFrame, indexframeSelect, 2, imageReturnedIntent.getData())
                        .execute();
            }
            if (requestCode == 3) {
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom3, typeFrame, indexframeSelect, 3, imageReturnedIntent.getData())
                        .execute();
            }
            if (requestCode == 4) {
                new TaskSetFrame(MainMagazineActivity.this, layoutCustom4, typeFrame, indexframeSelect, 4, imageReturnedIntent.getData())
                        .execute();
            }
        }
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

    }

    /**
     * Builds one style button whose height is an eighth of screenWidth and whose width keeps the
     * icon's aspect. On a 972-pixel frame, a 300 by 200 icon has aspect 1.5 and gives a 182 by 121
     * button.
     */
    public Button addStyleButton(String linkicon, final int indexFrame) {
        Button btnFrame = new Button(this);
        Bitmap bm = Util.getBitmapFromAsset(getApplicationContext(), linkicon);
        // The icon must load, as its width over height is both the button shape and the frame
        // ratio a tap applies.
        final float aspectRatio = (float) bm.getWidth() / bm.getHeight();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int) (aspectRatio * screenWidth / 8), (int) screenWidth / 8);
        layoutParams.setMargins(10, 10, 10, 10);
        layoutParams.gravity = Gravity.CENTER;
        btnFrame.setLayoutParams(layoutParams);
        Drawable d = new BitmapDrawable(bm);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnFrame.setBackground(d);

        } else {
            btnFrame.setBackgroundDrawable(d);
        }
        // A tap makes this variant current, adopts the icon's aspect as the frame ratio and
        // rebuilds through setupFrame; existing photos then reload into the new slots. The toast
        // shows the variant number.
        btnFrame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Toast.makeText(MainMagazineActivity.this, "" + indexFrame, Toast.LENGTH_SHORT).show();
                indexframeSelect = indexFrame;
                ratio = aspectRatio;
                setupFrame();

            }
        });
        return btnFrame;

    }

    /**
     * Writes the captured bitmap to a file off the UI thread, with a progress dialog that cannot
     * be cancelled shown from onPreExecute until onPostExecute dismisses it.
     */
    public class SaveThread extends AsyncTask<Void, Void, Void> {
        Bitmap bitmap;
        public ProgressDialog showLoading;
        private boolean share;
        /**
         * Stays "" when savePhoto fails, and onPostExecute then opens nothing.
         */
        private String linkSave = "";

        public SaveThread(Bitmap bitmap, boolean share) {
            super();
            this.bitmap = bitmap;
            this.share = share;
        }

        /**
         * Creates the dialog on first use and reuses it, so repeated calls show the same instance.
         */
        public void showDiaglog() {
            if (showLoading == null) {
                showLoading = new ProgressDialog(MainMagazineActivity.this);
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
            // savePhoto runs here on the background thread and returns the file path, or "" on any
            // exception.
            linkSave = savePhoto(bitmap);
            return null;
        }

        /**
         * With an interstitial loaded, SaveActivity opens only after the ad is dismissed or fails
         * to show. Without one, it opens at once. Either way it receives the saved path as
         * "linksave".
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showLoading.dismiss();
            // An empty path means the write failed; the dialog is already dismissed, so the user
            // stays on this screen.
            if (!linkSave.isEmpty()) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainMagazineActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // An interstitial shows once; the next save goes straight on.
                            mInterstitialAd = null;
                            Intent intent = new Intent(MainMagazineActivity.this,
                                    SaveActivity.class);
                            intent.putExtra("linksave", linkSave);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            onAdDismissedFullScreenContent();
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
                    Intent intent = new Intent(MainMagazineActivity.this,
                            SaveActivity.class);
                    intent.putExtra("linksave", linkSave);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Writes into a "SOUTMAG" folder under the app-specific external files directory. mkdir
     * creates only that last folder, and its result is ignored. The file name joins month, day,
     * year, hour, minute and second, each at least two digits, and Calendar.MONTH counts from 0.
     * Returns the full path on success and "" on any exception.
     */
    public String savePhoto(Bitmap bmp) {
        File dirImages = new File(getExternalFilesDir(""), "SOUTMAG");
        dirImages.mkdir();
        Calendar now = Calendar.getInstance();
        // With month index 2, day 7, hour 9, minute 5 and second 30, the parts read 02, 07, the
        // four-digit year unchanged, then 09, 05 and 30, with no separators between them.
        String strDate = fromInt(now.get(Calendar.MONTH))
                + fromInt(now.get(Calendar.DATE))
                + fromInt(now.get(Calendar.YEAR)) + fromInt(now.get(Calendar.HOUR_OF_DAY))
                + fromInt(now.get(Calendar.MINUTE)) + fromInt(now.get(Calendar.SECOND));
        File imageFile = new File(dirImages, strDate + ".jpg");
        String fileName = imageFile.toString();
        try {
            FileOutputStream bos = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // The media scan is requested before the path is returned, right after the stream is
            // closed.
            scanPhoto(imageFile.toString());
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Pads to two digits: 5 gives "05" and 12 gives "12"; larger values such as a four-digit year
     * pass through unchanged.
     */
    public String fromInt(int val) {
        return (val < 10 ? "0" : "") + val;
    }

    // Method runs FileScanner
    public void scanPhoto(final String imageFileName) {
        // From API 19 the scanner is asked about this one file; earlier versions get a
        // media-mounted broadcast for the whole external storage root.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(imageFileName));
            mediaScanIntent.setData(contentUri);
            MainMagazineActivity.this.sendBroadcast(mediaScanIntent);
        } else {
            MainMagazineActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    // set image to frame
    public class TaskSetFrame extends AsyncTask<Void, Void, Void> {
        /**
         * Set by doInBackground; null means the helper produced no image for this slot.
         */
        Bitmap bitmap;
        public ProgressDialog showLoading;
        Context context;
        CustomLayout parrentLayout;
        int type;
        int numberPic;
        /**
         * Source image Uri, kept on the new SandboxView so a later rebuild can prepare it again.
         */
        Uri tream;
        int indexFrame;

        /**
         * context serves the dialog, the helper call and the new SandboxView; numberPic, 1 to 4,
         * names the slot the image goes into.
         */
        public TaskSetFrame(Context context, CustomLayout layout, int type, int indexFrame, int numberPic,
                            Uri st) {
            super();
            this.parrentLayout = layout;
            this.numberPic = numberPic;
            this.type = type;
            this.context = context;
            this.tream = st;
            this.indexFrame = indexFrame;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDiaglog();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (showLoading != null) {
                showLoading.dismiss();
            }
            // A null bitmap leaves the slot and its san field as they were, with a toast instead.
            if (bitmap == null) {
                Toast.makeText(context, "Can't select picture", Toast.LENGTH_SHORT).show();
                showLoading.dismiss();
                return;
            }
            // Clearing first keeps one photo view per container, so a new pick replaces the old
            // photo rather than stacking on it.
            parrentLayout.removeAllViews();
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
            parrentLayout.invalidate();
        }

        /**
         * Each type calls its frame helper's prepearImage, then reads the static bitmap field
         * matching numberPic right after. Tasks started with execute() run one at a time on
         * AsyncTask's default serial executor, so they take turns with those static fields.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // Type 1 always reads bitmap1, as it has only one slot.
            if (type == 1) {
                FrameTypeOneMagazine.prepearImage(context, type, 1, tream);
                bitmap = FrameTypeOneMagazine.bitmap1;

            }
            if (type == 2) {
                FrameTypeTowMagazine.prepearImage(context, indexFrame, numberPic, tream);
                if (numberPic == 1) {
                    bitmap = FrameTypeTowMagazine.bitmap1;
                }
                if (numberPic == 2) {
                    bitmap = FrameTypeTowMagazine.bitmap2;
                }

            }
            if (type == 3) {
                FrameTypeThreeMagazine.prepearImage(context, indexFrame, numberPic, tream);
                if (numberPic == 1) {
                    bitmap = FrameTypeThreeMagazine.bitmap1;
                }
                if (numberPic == 2) {
                    bitmap = FrameTypeThreeMagazine.bitmap2;
                }
                if (numberPic == 3) {
                    bitmap = FrameTypeThreeMagazine.bitmap3;
                }
            }
            if (type == 4) {
                FrameTypeFourMagazine.prepearImage(context, indexFrame, numberPic, tream);
                if (numberPic == 1) {
                    bitmap = FrameTypeFourMagazine.bitmap1;
                }
                if (numberPic == 2) {
                    bitmap = FrameTypeFourMagazine.bitmap2;
                }
                if (numberPic == 3) {
                    bitmap = FrameTypeFourMagazine.bitmap3;
                }
                if (numberPic == 4) {
                    bitmap = FrameTypeFourMagazine.bitmap4;
                }
            }
            return null;
        }

        /**
         * Creates the dialog from the task's context on first use and shows it; it cannot be
         * cancelled, so it stays until onPostExecute dismisses it.
         */
        public void showDiaglog() {
            if (showLoading == null) {
                showLoading = new ProgressDialog(context);
                showLoading.setCancelable(false);
            }
            showLoading.show();
        }
    }

}
