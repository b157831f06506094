/*
 * Shows a foot image inside a frame layout; two buttons switch it between a muscular and a
 * skeletal picture and a third slides an info panel in over it. onCreate finds the views, stores
 * them in fields, gives the skeletal button the selected look and sets four inner listeners. The
 * picture listeners replace the frame's background, restyle all three buttons so that only the
 * tapped one looks selected, and flip the stage counter. While the panel is open both picture
 * buttons are disabled until the close button runs; back, by key or icon, finishes only through
 * afterBackAd.
 */
package com.renvanor.scanner.xray_newdata;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;
import com.renvanor.scanner.R;

public class xray_Actfoot extends AdBaseActivity {
    public TextView infoText;
    public AppCompatButton textButton, skeletalButton, muscularButton;
    public RelativeLayout textLayout;
    public ImageButton closeButton;
    public View xrayView;

    /**
     * Holds 0, matching stage's starting value and the value advanceStage wraps back to.
     */
    public static final int DEFAULT_STAGE = 0;
    public int stage = 0;

    /**
     * Alternates stage between 0 and 1: an increment from 1 reaches 2 and is reset to 0 at once.
     */
    public void advanceStage() {
        stage++;
        if (stage == 2) {
            stage = 0;
        }
    }

    @Override

    public void onBackPressed() {
        // super.onBackPressed() is not called; the activity finishes only when the callback given
        // to afterBackAd has a() invoked.
        afterBackAd(new va6.a() {
            @Override
            public void a() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested after super.onCreate and before setContentView, since a window feature cannot
        // be requested once content is present.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xray_foot);
        // Final so it can be handed to both picture listeners; the picture is changed only through
        // this frame's background.
        final FrameLayout mImageLayout = (FrameLayout) findViewById(R.id.framelayout1);
        ImageView backBtn = (ImageView) findViewById(R.id.backbtn);
        skeletalButton = (AppCompatButton) findViewById(R.id.skeletal);
        // Marks the skeletal button as selected at start; the frame's first image is whatever the
        // layout gives it.
        skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
        skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));

        muscularButton = (AppCompatButton) findViewById(R.id.muscular);
        textButton = (AppCompatButton) findViewById(R.id.btntext);
        textLayout = (RelativeLayout) findViewById(R.id.rltext);
        closeButton = (ImageButton) findViewById(R.id.btncross);
        infoText = (TextView) findViewById(R.id.txtinfo);
        xrayView = (View) findViewById(R.id.xrayview);
        Animation aniSlide = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        // Slides the info button in from the left once when the screen opens.
        textButton.startAnimation(aniSlide);

        closeButton.setOnClickListener(new HideInfoListener());
        textButton.setOnClickListener(new ShowInfoListener());
        muscularButton.setOnClickListener(new MuscularListener(mImageLayout));
        skeletalButton.setOnClickListener(new SkeletalListener(mImageLayout));
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the on-screen back icon through the override, so it shares the
                // afterBackAd path with the back key.
                onBackPressed();
            }
        });

    }

    /**
     * Inner class that keeps the frame from onCreate and restyles the activity's three button
     * fields on each tap.
     */
    public class MuscularListener implements View.OnClickListener {
        public final FrameLayout imageLayout;

        public MuscularListener(FrameLayout frameLayout) {
            imageLayout = frameLayout;
        }

        @Override
        public void onClick(View view) {
            // Clears the previous background, sets feet2, then gives muscular the selected style
            // and skeletal and text body_btn_info_bg with app_color.
            imageLayout.setBackground(null);
            imageLayout.setBackground(getResources().getDrawable(R.drawable.feet2, null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            // Called on every tap, even when the muscular picture is already shown, so two taps in
            // a row return stage to its earlier value.
            advanceStage();


        }
    }

    /**
     * Mirror of MuscularListener using feet3, with the selected style on the skeletal button
     * instead.
     */
    public class SkeletalListener implements View.OnClickListener {
        public final FrameLayout imageLayout;

        public SkeletalListener(FrameLayout frameLayout) {
            imageLayout = frameLayout;
        }

        @Override
        public void onClick(View view) {
            imageLayout.setBackground(null);
            imageLayout.setBackground(getResources().getDrawable(R.drawable.feet3, null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            advanceStage();
        }

    }


    /**
     * Disables the picture buttons before showing the panel, so the image stays fixed while the
     * panel is open.
     */
    public class ShowInfoListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            muscularButton.setEnabled(false);
            skeletalButton.setEnabled(false);
            textLayout.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.VISIBLE);
            xrayView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);

            // Loads a fresh slide_left animation on each tap rather than reusing the one from
            // onCreate.
            Animation aniSlide = AnimationUtils.loadAnimation(xray_Actfoot.this, R.anim.slide_left);
            textLayout.startAnimation(aniSlide);
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
        }
    }

    /**
     * Enables the picture buttons again; after ShowInfoListener, this listener is the only way
     * back to a state where they respond.
     */
    public class HideInfoListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            muscularButton.setEnabled(true);
            skeletalButton.setEnabled(true);
            Animation aniSlide = AnimationUtils.loadAnimation(xray_Actfoot.this, R.anim.slide_center_right);
            textLayout.startAnimation(aniSlide);
            // The layout is set to GONE right after its slide_center_right animation is started.
            textLayout.setVisibility(View.GONE);
            xrayView.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            // Resets only the text button's style, so after closing none of the three buttons
            // looks selected until a picture button is tapped.
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
        }
    }
}
