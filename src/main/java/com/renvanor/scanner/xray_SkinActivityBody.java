/*
 * Shows thirteen skin buttons, each paired with an overlay image, and lets the user pick one skin
 * before moving on. Each button's click listener makes its own overlay visible, hides the other
 * twelve, and stores its number 1 to 13 in selectedSkin, which starts at 0 meaning nothing is
 * picked yet. The next button reads selectedSkin: at 0 it only shows a warning, otherwise it calls
 * afterNextAd with a callback that opens xray_UpperLowerActivityBody with the incoming genderid
 * and the chosen skinid, then finishes this screen. Back, from the system key or the on-screen
 * arrow, goes through afterBackAd before the screen closes.
 */
package com.renvanor.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;

/**
 * showChoiceNativeAd, afterNextAd and afterBackAd are not defined here, so they come from
 * AdBaseActivity or its ancestors; this class only decides when to call them and what the
 * callbacks do.
 */
public class xray_SkinActivityBody extends AdBaseActivity {

    /**
     * Buttons are wired by position, not by name suffix: skinButton52 is bound to R.id.skin5 and
     * stores 5, skinButton62 to skin6 and stores 6, and so on through skinButton82, which is bound
     * to skin8 and stores 8.
     */
    public ImageButton skinButton1,skinButton2,skinButton3,skinButton4,skinButton52,skinButton62
            ,skinButton72,skinButton82,skinButton9,skinButton10,skinButton11,skinButton12,skinButton13;

    public ImageButton extraButton1,extraButton2,extraButton3,extraButton4;

    /**
     * skinOverlayN is the marker for skin N; after each click exactly one overlay is VISIBLE and
     * it is the one whose number is in selectedSkin.
     */
    public ImageView skinOverlay1,skinOverlay2,skinOverlay3,skinOverlay4,skinOverlay5,skinOverlay6,skinOverlay7,skinOverlay8,skinOverlay9,skinOverlay10,skinOverlay11,skinOverlay12,skinOverlay13;

    public Button nextButton;
    public TextView warningText;

    /**
     * 0 means no choice yet, and the next button refuses to continue while it holds 0; the click
     * handlers only ever assign 1 to 13, so once a skin is tapped it never returns to 0 in this
     * class.
     */
    public int selectedSkin = 0;

    @Override
    public void onBackPressed() {
        // finish() runs inside the callback handed to afterBackAd rather than directly, so the screen
        // only closes when that callback is invoked.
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
        setContentView(R.layout.xray_activity_skin);

        showChoiceNativeAd();

        nextButton = findViewById(R.id.btnnext);
        // Every id below must exist in xray_activity_skin; a lookup that returns null would
        // surface as a NullPointerException when setOnClickListener or setVisibility is called on
        // that field.
        skinButton1 = findViewById(R.id.skin1);
        skinButton2 = findViewById(R.id.skin2);
        skinButton3 = findViewById(R.id.skin3);
        skinButton4 = findViewById(R.id.skin4);
        skinButton52 = findViewById(R.id.skin5);
        skinButton62 = findViewById(R.id.skin6);
        skinButton72 = findViewById(R.id.skin7);
        skinButton82 = findViewById(R.id.skin8);
        skinButton9 = findViewById(R.id.skin9);
        skinButton10 = findViewById(R.id.skin10);
        skinButton11 = findViewById(R.id.skin11);
        skinButton12 = findViewById(R.id.skin12);
        skinButton13 = findViewById(R.id.skin13);

        skinOverlay1 = findViewById(R.id.imageView1);
        skinOverlay2 = findViewById(R.id.imageView2);
        skinOverlay3 = findViewById(R.id.imageView3);
        skinOverlay4 = findViewById(R.id.imageView4);
        skinOverlay5 = findViewById(R.id.imageView5);
        skinOverlay6 = findViewById(R.id.imageView6);
        skinOverlay7 = findViewById(R.id.imageView7);
        skinOverlay8 = findViewById(R.id.imageView8);
        skinOverlay9 = findViewById(R.id.imageView9);
        skinOverlay10 = findViewById(R.id.imageView10);
        skinOverlay11 = findViewById(R.id.imageView11);
        skinOverlay12 = findViewById(R.id.imageView12);
        skinOverlay13 = findViewById(R.id.imageView13);

        warningText = findViewById(R.id.txtwarning);

        Intent intent = getIntent();
        // Read once here and captured by the next-button lambda; if the extra is absent,
        // getIntExtra returns the default 0 and that 0 is forwarded unchanged to the next screen.
        int genderId = intent.getIntExtra("genderid",0);

        // The on-screen back arrow calls the same onBackPressed override, so both back paths wait
        // for the afterBackAd callback before the activity finishes.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        // All thirteen handlers follow one pattern: set their own overlay VISIBLE, set the other
        // twelve GONE, then record their number. Writing every overlay's state on each click means
        // the previous choice never has to be tracked; for example, tapping skin 1 after skin 7
        // hides overlay 7 as part of the full sweep.
        skinButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.VISIBLE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.GONE);
                // The stored number matches the overlay made visible above, and it is the value
                // the next screen later receives as skinid.
                selectedSkin = 1;
            }
        });
        skinButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.VISIBLE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.GONE);
                selectedSkin = 2;
            }
        });
        skinButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.VISIBLE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.GONE);
                selectedSkin = 3;
            }
        });
        skinButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.VISIBLE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.GONE);
                selectedSkin = 4;
            }
        });
        // Fifth button despite the suffix: it is bound to R.id.skin5, shows skinOverlay5 and
        // stores 5.
        skinButton52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.VISIBLE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.GONE);
                selectedSkin = 5;
            }
        });
        skinButton62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.VISIBLE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.GONE);
                selectedSkin = 6;
            }
        });
        skinButton72.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.VISIBLE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.GONE);
                selectedSkin = 7;
            }
        });
        skinButton82.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.VISIBLE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.GONE);
                selectedSkin = 8;
            }
        });
        skinButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.VISIBLE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.GONE);
                selectedSkin = 9;
            }
        });
        skinButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.VISIBLE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.GONE);
                selectedSkin = 10;
            }
        });
        skinButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.VISIBLE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.GONE);
                selectedSkin = 11;
            }
        });
        skinButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.VISIBLE);
                skinOverlay13.setVisibility(View.GONE);
                selectedSkin = 12;
            }
        });
        // Last handler; 13 is the highest value selectedSkin can hold, so the next screen sees
        // skinid in the range 1 to 13.
        skinButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skinOverlay1.setVisibility(View.GONE);
                skinOverlay2.setVisibility(View.GONE);
                skinOverlay3.setVisibility(View.GONE);
                skinOverlay4.setVisibility(View.GONE);
                skinOverlay5.setVisibility(View.GONE);
                skinOverlay6.setVisibility(View.GONE);
                skinOverlay7.setVisibility(View.GONE);
                skinOverlay8.setVisibility(View.GONE);
                skinOverlay9.setVisibility(View.GONE);
                skinOverlay10.setVisibility(View.GONE);
                skinOverlay11.setVisibility(View.GONE);
                skinOverlay12.setVisibility(View.GONE);
                skinOverlay13.setVisibility(View.VISIBLE);
                selectedSkin = 13;
            }
        });

        // With selectedSkin at 0, only the warning appears and nothing else happens; with a choice
        // made, for example selectedSkin 4, navigation is handed to afterNextAd and happens only
        // when its callback runs.
        nextButton.setOnClickListener(view -> {
            if (selectedSkin==0) warningText.setVisibility(View.VISIBLE);
            else afterNextAd(new va6.a() {
                @Override
                public void a() {
                    // selectedSkin is read when the callback runs, not when next was tapped;
                    // genderId is the value read in onCreate. The keys genderid and skinid are the
                    // ones xray_UpperLowerActivityBody reads with getIntExtra.
                    startActivity(new Intent(xray_SkinActivityBody.this, xray_UpperLowerActivityBody.class).putExtra("genderid",genderId).putExtra("skinid",selectedSkin));
                    // Finishing after startActivity removes this screen from the back stack, so
                    // pressing back on the next screen does not return here.
                    finish();
                }
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
