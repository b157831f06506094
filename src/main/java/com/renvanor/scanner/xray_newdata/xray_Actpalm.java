/*
 * Swaps a frame's background between two drawables and slides an info panel in and out. onCreate
 * stores the views in fields and hands the frame to the muscular and skeletal listeners. Each of
 * those listeners sets one image and restyles the three buttons so the tapped one looks selected.
 * The show and hide listeners open and close the panel, the cross button and the xray view
 * together, and disable the two image buttons while the panel is open. Each image tap also
 * advances imageIndex, and both back paths end in onBackPressed.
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

public class xray_Actpalm extends AdBaseActivity {
    /**
     * These fields are filled in onCreate before any listener is attached, because each inner
     * listener reads them at click time rather than holding its own reference.
     */
    public AppCompatButton skeletalButton, muscularButton, textButton;
    public ImageButton crossButton;
    public RelativeLayout textPanel;
    public static final int INITIAL_STATE = 0;
    /**
     * Counts image-button taps modulo 2 through cycleImageIndex. Both image listeners advance it,
     * so it tracks how many taps there have been, not which image is showing.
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
                xray_Actpalm.this.finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xray_palm);
        FrameLayout frameLayout = findViewById(R.id.framelayout1);
        skeletalButton = findViewById(R.id.skeletal);
        // The skeletal button starts in the selected style (content_txtimg_bg2 with
        // btn_text_color). The muscular and text buttons keep their layout styling until a
        // listener restyles them.
        skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
        skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.btn_text_color, null));
        muscularButton = findViewById(R.id.muscular);
        textButton = findViewById(R.id.btntext);
        textPanel = findViewById(R.id.rltext);
        crossButton = findViewById(R.id.btncross);
        infoText = findViewById(R.id.txtinfo);
        xrayView = findViewById(R.id.xrayview);

        // The text button slides in on entry with the same slide_left animation that
        // ShowPanelListener uses to open the panel.
        Animation dial_slide_left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        textButton.startAnimation(dial_slide_left);

        // The frame is passed into the two image listeners instead of being stored as a field, so
        // those listeners are the only code that can change its background.
        crossButton.setOnClickListener(new HidePanelListener());
        textButton.setOnClickListener(new ShowPanelListener());
        muscularButton.setOnClickListener(new MuscularListener(frameLayout));
        skeletalButton.setOnClickListener(new SkeletalListener(frameLayout));
        ImageView backbtn = findViewById(R.id.backbtn);

        // Routing the on-screen back image through onBackPressed makes it close the screen exactly
        // like the system back key.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    /**
     * Closes the panel and re-enables the image buttons that ShowPanelListener disabled. Only the
     * text button's style is reset here, so after closing no button has the selected look until an
     * image button is tapped. infoText is not hidden here; ShowPanelListener makes it visible
     * again on every open.
     */
    public class HidePanelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            muscularButton.setEnabled(true);
            skeletalButton.setEnabled(true);
            Animation slideLeft = AnimationUtils.loadAnimation(xray_Actpalm.this, R.anim.slide_center_right);
            textPanel.startAnimation(slideLeft);
            textPanel.setVisibility(View.GONE);
            xrayView.setVisibility(View.GONE);
            crossButton.setVisibility(View.GONE);
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.app_color,null));
        }
    }

    /**
     * Opens the panel and locks the image choice: disabling both image buttons keeps the frame
     * background fixed while the panel is up. Restyling all three buttons leaves only the text
     * button looking selected.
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
            Animation slideLeft = AnimationUtils.loadAnimation(xray_Actpalm.this, R.anim.slide_left);
            textPanel.startAnimation(slideLeft);
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.btn_text_color,null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.app_color,null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.app_color,null));

        }
    }

    /**
     * Shows the hand2 drawable and gives the muscular button the selected style; the other two
     * buttons get the unselected body_btn_info_bg and app_color pair.
     */
    public class MuscularListener implements View.OnClickListener {
        public final FrameLayout frameLayout;

        public MuscularListener(FrameLayout frameLayout) {
            this.frameLayout = frameLayout;
        }
        @Override
        public void onClick(View v) {
            frameLayout.setBackground(null);
            // A null theme loads the drawable without resolving attributes against the activity's
            // theme.
            frameLayout.setBackground(getResources().getDrawable(R.drawable.hand2, null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.btn_text_color,null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.app_color,null));
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.app_color,null));
            // This runs on every tap, even when this image is already showing, so two taps on the
            // same button bring imageIndex back to where it was.
            cycleImageIndex();
        }
    }

    /**
     * Same flow as MuscularListener with the roles swapped: it shows hand3 and gives the skeletal
     * button the selected look, the same look onCreate gives that button at start.
     */
    public class SkeletalListener implements View.OnClickListener {
        public final FrameLayout frameLayout;

        public SkeletalListener(FrameLayout frameLayout) {
            this.frameLayout = frameLayout;
        }

        @Override
        public void onClick(View v) {
            frameLayout.setBackground(null);
            frameLayout.setBackground(getResources().getDrawable(R.drawable.hand3, null));
            muscularButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            muscularButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.app_color,null));
            skeletalButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.content_txtimg_bg2, null));
            skeletalButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.btn_text_color,null));
            textButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.body_btn_info_bg, null));
            textButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.app_color,null));
            cycleImageIndex();
        }
    }

    /**
     * Pre-increments, then wraps at 2. From 0 the value becomes 1; from 1 it becomes 2, matches
     * the test and is reset to 0, so this method only ever leaves 0 or 1.
     */
    public void cycleImageIndex() {
        // Toggles between 0 and 1
        if (++imageIndex == 2) {
            imageIndex = 0;
        }
    }
}
