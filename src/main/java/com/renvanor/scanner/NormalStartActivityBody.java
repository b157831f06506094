/*
 * Shows a screen with a small native ad and one simulator image, and a tap on that image opens
 * xray_FullBodyActivityBody through startAfterAd. Back goes through afterBackAd.
 */
package com.renvanor.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.SingleClickListener;
import com.facebook.shimmer.va6;
import com.renvanor.scanner.xray_newdata.xray_FullBodyActivityBody;

public class NormalStartActivityBody extends AdBaseActivity {

    @Override
    public void onBackPressed() {
        // Back does not finish directly. The activity closes only when afterBackAd calls back a().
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
        setContentView(R.layout.activity_normal_start_body);



        showSmallNativeAd();


        ImageView imgSimulator = findViewById(R.id.simulator);
        // SingleClickListener gets 1000 and only onSingleClick carries the action; the id check
        // means a tap starts the next screen only when the clicked view is the simulator image.
        imgSimulator.setOnClickListener(new SingleClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                if (v.getId() == R.id.simulator) {
                    startAfterAd(new Intent(NormalStartActivityBody.this, xray_FullBodyActivityBody.class));
                }
            }
        });
    }
}
