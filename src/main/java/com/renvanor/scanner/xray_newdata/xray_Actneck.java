/*
 * Drives a neck X-ray screen in which the muscular and skeletal buttons replace the background of
 * framelayout1 with the neck2 or neck3 drawable, and an info button reveals a sliding text panel.
 * onCreate inflates xray_neck, caches the views in fields and wires four inner listeners that all
 * read those fields on click. The active button is drawn with content_txtimg_bg2 and
 * btn_text_color, the rest with body_btn_info_bg and app_color. The picture buttons stay disabled
 * from the moment the panel opens until its close button is pressed.
 */
package com.renvanor.scanner.xray_newdata;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;
import com.renvanor.scanner.R;

public class xray_Actneck extends AdBaseActivity {

    public static final int INITIAL_STATE = 0;
    public RelativeLayout textPanel;
    public ImageButton closeButton;
    public AppCompatButton infoButton;
    public TextView infoText;
    public View xrayView;
    public AppCompatButton muscularButton;
    public AppCompatButton skeletalButton;
    /**
     * Changed only by cycleViewMode, once per muscular or skeletal click from either button, so it
     * alternates 0, 1, 0 regardless of which picture is on screen.
     */
    public int viewMode = 0;

    public class HideInfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The slide-out is started before the panel is set to 8 (GONE); the picture buttons
            // are re-enabled afterwards, reversing ShowInfoClickListener.
            textPanel.startAnimation(AnimationUtils.loadAnimation(xray_Actneck.this, R.anim.slide_center_right));
            textPanel.setVisibility(8);
            xrayView.setVisibility(8);
            closeButton.setVisibility(8);
            muscularButton.setEnabled(true);
            skeletalButton.setEnabled(true);
            // Muscular and skeletal are not restyled here, so after closing the panel every button
            // shows the inactive style.
            infoButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            infoButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
        }
    }

    public class ShowInfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Blocking both picture buttons keeps the frame background fixed while the panel is
            // open.
            muscularButton.setEnabled(false);
            skeletalButton.setEnabled(false);
            textPanel.setVisibility(0);
            closeButton.setVisibility(0);
            infoText.setVisibility(0);
            xrayView.setVisibility(0);
            // All four views are made VISIBLE (value 0) before this slide-in starts.
            textPanel.startAnimation(AnimationUtils.loadAnimation(xray_Actneck.this, R.anim.slide_left));
            infoButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            infoButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
        }
    }

    public class MuscularClickListener implements View.OnClickListener {
        public final FrameLayout frameLayout;

        public MuscularClickListener(FrameLayout frameLayout) {
            this.frameLayout = frameLayout;
        }

        @Override
        public void onClick(View v) {
            frameLayout.setBackground(null);
            // The frame comes from onCreate through the constructor; neck2 replaces the old
            // background and muscular becomes the active button.
            frameLayout.setBackground(getResources().getDrawable(R.drawable.neck2, null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            infoButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            infoButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            cycleViewMode();
        }
    }

    public class SkeletalClickListener implements View.OnClickListener {
        public final FrameLayout frameLayout;

        public SkeletalClickListener(FrameLayout frameLayout) {
            this.frameLayout = frameLayout;
        }

        @Override
        public void onClick(View v) {
            frameLayout.setBackground(null);
            // Mirrors the muscular listener, using neck3 and giving skeletal the active style.
            frameLayout.setBackground(getResources().getDrawable(R.drawable.neck3, null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
            infoButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            infoButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            cycleViewMode();
        }
    }

    // Toggles the view mode between 0 and 1.
    public void cycleViewMode() {
        // Increment then wrap: 0 becomes 1; 1 becomes 2, which the next line resets to 0.
        viewMode++;
        if (viewMode == 2) viewMode = 0;
    }

    @Override
    public void onBackPressed() {
        // The system back key and the backbtn icon both end up here. finish() runs only from
        // inside the callback passed to afterBackAd, not directly on the press.
        afterBackAd(new va6.a() {
            @Override
            public void a() {
                // Written with the outer class name because inside the anonymous va6.a callback
                // this refers to the callback.
                xray_Actneck.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Value 1 is Window.FEATURE_NO_TITLE; Android rejects window feature requests made after
        // content is set, so it must run before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.xray_neck);
        FrameLayout layout = (FrameLayout) findViewById(R.id.framelayout1);
        skeletalButton = (AppCompatButton) findViewById(R.id.skeletal);
        // Skeletal starts active, as if it had just been clicked; the other buttons keep the
        // layout's own styling.
        skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
        skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
        muscularButton = (AppCompatButton) findViewById(R.id.muscular);
        infoButton = (AppCompatButton) findViewById(R.id.btntext);
        textPanel = (RelativeLayout) findViewById(R.id.rltext);
        closeButton = (ImageButton) findViewById(R.id.btncross);
        infoText = (TextView) findViewById(R.id.txtinfo);
        xrayView = findViewById(R.id.xrayview);
        infoButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_left));
        // Every field is assigned before this point; if an id were absent from xray_neck the field
        // would be null and the first click using it would throw NullPointerException.
        closeButton.setOnClickListener(new HideInfoClickListener());
        infoButton.setOnClickListener(new ShowInfoClickListener());
        muscularButton.setOnClickListener(new MuscularClickListener(layout));
        skeletalButton.setOnClickListener(new SkeletalClickListener(layout));
        findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
