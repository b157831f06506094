/*
 * Second choice screen: shows a gender image chosen from the genderid extra and lets the user pick
 * the upper or lower part through two ring toggles, recorded in selectedPart as 0 for none, 1 for
 * upper and 2 for lower. The next button shows a warning while nothing is picked; otherwise it
 * goes through afterNextAd to open xray_FrontBackActivityBody with the genderid and skinid it
 * received, then finishes.
 */
package com.renvanor.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;

public class xray_UpperLowerActivityBody extends AdBaseActivity {

    public Button nextButton;

    public ImageView genderImage;
    public TextView warningText;
    public RelativeLayout upperPartButton,lowerPartButton;
    public ImageView upperRingCheck,lowerRingCheck,upperImage,lowerImage;

    public int selectedPart = 0;

    @Override
    public void onBackPressed() {
        // Same deferred finish as the skin screen: the activity closes only when the callback is
        // invoked.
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
        setContentView(R.layout.xray_activity_upper_lower);

        showChoiceNativeAd();

        nextButton = findViewById(R.id.btnnext);
        warningText = findViewById(R.id.txtwarning);
        genderImage = findViewById(R.id.iv_gender);
        lowerRingCheck = findViewById(R.id.ivCheckRing2);
        upperRingCheck = findViewById(R.id.ivCheckRing);
        upperImage = findViewById(R.id.upper_iv);
        lowerImage = findViewById(R.id.lower_iv);

        Intent intent = getIntent();
        int genderId = intent.getIntExtra("genderid",0);
        int skinId = intent.getIntExtra("skinid",0);


        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        // Only genderId 1 picks the male image; any other value, including the default 0 when the
        // extra is missing, picks the female one.
        if (genderId==1) genderImage.setBackgroundResource(R.drawable.ic_male_big);
        else genderImage.setBackgroundResource(R.drawable.ic_female_big);

        upperPartButton = findViewById(R.id.btnupper);
        lowerPartButton = findViewById(R.id.btnlower);

        // Each part handler also hides the warning, so a warning left by an earlier next tap with
        // nothing picked disappears once a part is chosen.
        upperPartButton.setOnClickListener(view -> {
            upperRingCheck.setImageResource(R.drawable.selected_ring);
            lowerRingCheck.setImageResource(R.drawable.unchecked_ring);
            warningText.setVisibility(View.GONE);
            selectedPart = 1;
        });
        lowerPartButton.setOnClickListener(view -> {
            upperRingCheck.setImageResource(R.drawable.unchecked_ring);
            lowerRingCheck.setImageResource(R.drawable.selected_ring);
            warningText.setVisibility(View.GONE);
            selectedPart = 2;
        });

        nextButton.setOnClickListener(view -> {
            if (selectedPart==0) warningText.setVisibility(View.VISIBLE);
            else afterNextAd(new va6.a() {
                @Override
                public void a() {
                    // genderId and skinId are forwarded under the same keys they were read with in
                    // onCreate.
                    startActivity(new Intent(xray_UpperLowerActivityBody.this, xray_FrontBackActivityBody.class).putExtra("genderid",genderId).putExtra("skinid",skinId));
                    finish();
                }
            });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
