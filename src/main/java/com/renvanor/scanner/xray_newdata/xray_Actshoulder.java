/*
 * Drives one screen where two buttons switch a frame's background image and a third button slides
 * an information panel into view. onCreate collects the views into fields, starts the text
 * button's entry animation and attaches four listeners, giving the frame to the two image
 * listeners. While the panel is open, both image buttons stay disabled until the cross button
 * closes it. Each image tap restyles all three buttons and advances imageIndex, and both the
 * system back key and the back image end in onBackPressed.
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

public class xray_Actshoulder extends AdBaseActivity {

    /**
     * Set in onCreate and read by the inner listeners whenever they are clicked. Any new listener
     * attached before these assignments would see null.
     */
    public AppCompatButton skeletalButton, muscularButton, textButton;
    public ImageButton crossButton;
    public RelativeLayout textPanel;
    public static final int INITIAL_STATE = 0;
    /**
     * Holds 0 or 1; either image listener flips it through cycleImageIndex, so it follows the
     * parity of image taps rather than the image on screen.
     */
    public int imageIndex = 0;
    public TextView infoText;
    public View xrayView;

    @Override
    public void onBackPressed() {
        // finish() is called only inside the callback handed to afterBackAd, so the activity closes
        // only when that callback's a() is invoked.
        afterBackAd(new va6.a() {
            @Override
            public void a() {
                xray_Actshoulder.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xray_shoulder);
        FrameLayout frameLayout = findViewById(R.id.framelayout1);
        skeletalButton = findViewById(R.id.skeletal);
        // On entry the skeletal button alone is styled as selected. The muscular and text buttons
        // keep their layout styling until a listener restyles them.
        skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
        skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
        muscularButton = findViewById(R.id.muscular);
        textButton = findViewById(R.id.btntext);
        textPanel = findViewById(R.id.rltext);
        crossButton = findViewById(R.id.btncross);
        infoText = findViewById(R.id.txtinfo);
        xrayView = findViewById(R.id.xrayview);

        // The text button animates in with slide_left, the same animation ShowPanelListener plays
        // on the panel.
        Animation dial_slide_left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        textButton.startAnimation(dial_slide_left);

        crossButton.setOnClickListener(new HidePanelListener());
        textButton.setOnClickListener(new ShowPanelListener());
        // Only the two image listeners receive the frame, through their constructors, so no other
        // code here can change its background.
        muscularButton.setOnClickListener(new MuscularListener(frameLayout));
        skeletalButton.setOnClickListener(new SkeletalListener(frameLayout));
        ImageView backbtn = findViewById(R.id.backbtn);

        // The back image shares the system back path, so both wait for the same afterBackAd
        // callback before finishing.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    /**
     * Re-enables the image buttons locked by ShowPanelListener and hides the panel, the xray view
     * and the cross button. Only the text button's style is reset, so after closing no button has
     * the selected style until an image is chosen again. infoText is not touched here.
     */
    public class HidePanelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            muscularButton.setEnabled(true);
            skeletalButton.setEnabled(true);
            Animation slideLeft = AnimationUtils.loadAnimation(xray_Actshoulder.this, R.anim.slide_center_right);
            textPanel.startAnimation(slideLeft);
            textPanel.setVisibility(View.GONE);
            xrayView.setVisibility(View.GONE);
            crossButton.setVisibility(View.GONE);
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
        }
    }

    /**
     * Disables both image buttons first, so the frame image cannot change while the panel is open.
     * It then shows the panel views and makes the text button the only one in the selected style.
     */
    public class ShowPanelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            muscularButton.setEnabled(false);
            skeletalButton.setEnabled(false);
            textPanel.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.VISIBLE);
            xrayView.setVisibility(View.VISIBLE);
            crossButton.setVisibility(View.VISIBLE);
            Animation slideLeft = AnimationUtils.loadAnimation(xray_Actshoulder.this, R.anim.slide_left);
            textPanel.startAnimation(slideLeft);
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));

        }
    }

    /**
     * Shows the shoulder2 drawable. The muscular button gets content_txtimg_bg2 with
     * btn_text_color, and the other two get body_btn_info_bg with app_color.
     */
    public class MuscularListener implements View.OnClickListener {
        public final FrameLayout frameLayout;

        public MuscularListener(FrameLayout frameLayout) {
            this.frameLayout = frameLayout;
        }

        @Override
        public void onClick(View v) {
            frameLayout.setBackground(null);
            // Passing null as the theme loads the drawable without resolving it against the
            // activity's theme.
            frameLayout.setBackground(getResources().getDrawable(R.drawable.shoulder2, null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            // Runs on every tap even if this image is already shown. For example, starting at 0,
            // two muscular taps give 1 and then 0.
            cycleImageIndex();

        }
    }

    /**
     * Same steps as MuscularListener with the roles swapped: it shows shoulder3 and gives the
     * skeletal button the selected style, matching how onCreate styles it at start.
     */
    public class SkeletalListener implements View.OnClickListener {
        public final FrameLayout frameLayout;

        public SkeletalListener(FrameLayout frameLayout) {
            this.frameLayout = frameLayout;
        }

        @Override
        public void onClick(View v) {
            frameLayout.setBackground(null);
            frameLayout.setBackground(getResources().getDrawable(R.drawable.shoulder3, null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color, null));
            cycleImageIndex();

        }
    }

    /**
     * Pre-increments and wraps: 0 becomes 1; 1 becomes 2, which equals the bound and resets to 0.
     * Starting from 0, this method leaves only 0 or 1.
     */
    public void cycleImageIndex() {
        // Toggles between 0 and 1
        if (++imageIndex == 2) {
            imageIndex = 0;
        }
    }

}
