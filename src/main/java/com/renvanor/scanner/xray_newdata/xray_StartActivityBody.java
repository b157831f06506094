/*
 * Shows a start screen and routes three image buttons to other screens. onCreate inflates the
 * layout, calls showSmallNativeAd, and attaches one shared click listener to ib_next, simulator
 * and filter; a switch on the view id picks the target. ib_next and filter each pass afterNextAd a
 * callback that starts the gender or filter activity, while simulator hands its intent to
 * startAfterAd. Back navigation, whether from the system or from the iv_back icon, goes through
 * afterBackAd, whose callback finishes the activity.
 */
package com.renvanor.scanner.xray_newdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.SingleClickListener;
import com.facebook.shimmer.va6;
import com.renvanor.scanner.R;
import com.renvanor.scanner.xray_GenderActivityBody;

public class xray_StartActivityBody extends AdBaseActivity {

    @Override
    public void onBackPressed() {
        // finish() is called only from the callback passed to afterBackAd, never directly.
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
        setContentView(R.layout.xray_activity_start_finger);
        showSmallNativeAd();

        // findViewById returns null if an id is missing from xray_activity_start_finger, and the
        // setOnClickListener calls at the end would then throw NullPointerException.
        ImageView ib_next = (ImageView) findViewById(R.id.ib_next);
        ImageView simulator = (ImageView) findViewById(R.id.simulator);
        ImageView filter = (ImageView) findViewById(R.id.filter);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            // The back icon goes through onBackPressed, so it
                                                                            // takes the same afterBackAd path as the system back.
                                                                            onBackPressed();
                                                                        }
                                                                    }
        );

        // One listener instance serves all three views. The switch on getId decides which screen
        // opens, and a view with any other id does nothing.
        SingleClickListener listener = new SingleClickListener(1000L) {
            @Override
            public void onSingleClick(View view) {
                switch (view.getId()) {
                    case R.id.ib_next:
                        afterNextAd(new va6.a() {
                            @Override
                            public void a() {
                                // Starting the gender screen sits inside the callback, so it
                                // happens when a() is invoked, not at this point in onSingleClick.
                                // This activity is not finished, so it stays beneath the new
                                // screen.
                                startActivity(new Intent(xray_StartActivityBody.this, xray_GenderActivityBody.class));
                            }
                        });
                        break;
                    case R.id.simulator:
                        // Unlike the other two cases, the intent goes to startAfterAd directly rather than
                        // being started inside an afterNextAd callback.
                        startAfterAd(new Intent(xray_StartActivityBody.this, xray_FullBodyActivityBody.class));

                        break;
                    case R.id.filter:
                        afterNextAd(new va6.a() {
                            @Override
                            public void a() {
                                // As with ib_next, the filter screen opens only from inside the
                                // callback, and this activity remains on the back stack.
                                startActivity(new Intent(xray_StartActivityBody.this, xray_ActivityFilterBody.class));
                            }
                        });
                        break;

                }
            }
        };
        // All three views share the same listener, so adding a button means adding its id to the
        // switch above as well as registering it here.
        ib_next.setOnClickListener(listener);
        simulator.setOnClickListener(listener);
        filter.setOnClickListener(listener);
    }



}
