package com.renvanor.scanner.xray_newdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;
import com.renvanor.scanner.R;

/**
 * Menu screen with three buttons; only the simulator and filter buttons get click listeners in
 * onCreate.
 */
public class xray_ActOption extends AdBaseActivity {
    public Button scannerButton,simulatorButton,filterButton;
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the activity finishes only when the callback
        // given to afterBackAd has a() invoked.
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
        setContentView(R.layout.xray_activity_act_option);
        scannerButton = (Button) findViewById(R.id.scanner);
        simulatorButton = (Button) findViewById(R.id.simulator);
        filterButton = (Button) findViewById(R.id.filter);
        simulatorButton.setOnClickListener(new SimulatorListener());
        filterButton.setOnClickListener(new FilterListener());
    }
    public class SimulatorListener implements  View.OnClickListener{
        @Override
        public void onClick(View view) {
            startActivity(new Intent(xray_ActOption.this, xray_FullBodyActivityBody.class));
        }
    }
    public class FilterListener implements  View.OnClickListener{
        @Override
        public void onClick(View view) {
            // Unlike the simulator button, which calls startActivity itself, this button hands the
            // intent to startAfterAd.
            startAfterAd(new Intent(xray_ActOption.this, xray_ActivityFilterBody.class));

        }
    }
}
