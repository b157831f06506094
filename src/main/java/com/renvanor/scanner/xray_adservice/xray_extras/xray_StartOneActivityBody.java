/*
 * Shows the app's start screens, reading and updating the shared AppState counters. onCreate picks
 * a layout, wires its buttons to one id-dispatching listener, and bumps the counter, so each
 * stacked instance sees the next value. Intermediate screens rotate among three layouts, and their
 * start button opens yet another instance of this activity after an ad. The final screen's start
 * button requests storage or media permissions before opening xray_StartActivityBody. Back presses
 * walk the counter down as instances finish, and the bottom instance shows a thank-you sheet
 * instead of closing.
 */
package com.renvanor.scanner.xray_adservice.xray_extras;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.AppState;
import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.SingleClickListener;
import com.facebook.shimmer.ThankYouBottomSheet;
import com.renvanor.scanner.R;
import com.renvanor.scanner.xray_newdata.xray_StartActivityBody;

/**
 * Start screen whose layout depends on AppState.startScreenCount compared with
 * AppState.startScreenRepeat. Every new instance advances AppState.startScreenCount by one.
 */
public class xray_StartOneActivityBody extends AdBaseActivity {

    /**
     * Legacy storage permissions, requested on devices below Android 13.
     */
    public static String[] storagePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * Media permissions, requested on Android 13 (TIRAMISU) and later.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static String[] mediaPermissions = {
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_VIDEO"
    };

    /**
     * Static bridges used by the anonymous click listeners to reach the instance methods.
     */
    public static void goToPermissionStart(xray_StartOneActivityBody xray_startOneActivityBody) {
        xray_startOneActivityBody.requestPermissionsAndStart();
    }

    public static void goToStartOneAgain(xray_StartOneActivityBody xray_startOneActivityBody) {
        xray_startOneActivityBody.restartStartOne();
    }

    /**
     * Calls the framework back behaviour directly, skipping this class's override and its counter
     * logic. It serves as the callback run after the back ad.
     */
    private void finishBackPressed() {
        super.onBackPressed();
    }

    /**
     * For example, API 33 gets the three media permissions and API 32 gets the two storage ones.
     */
    public static String[] getPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? xray_StartOneActivityBody.mediaPermissions : xray_StartOneActivityBody.storagePermissions;
    }

    public final void requestPermissionsAndStart() {
        startWithPermissions(new Intent(this, xray_StartActivityBody.class), true, xray_StartOneActivityBody.getPermissions());
    }

    public final void restartStartOne() {
        // The new instance runs onCreate again and so advances AppState.startScreenCount once
        // more.
        startAfterAd(new Intent(this, xray_StartOneActivityBody.class));
    }

    public final void setupStartOneViews() {
        showBannerAd();
        showNativeAd();

        // These ids must be ImageViews in xray_activity_start_one for the casts to succeed.
        ImageView startButton = (ImageView) findViewById(R.id.img_start);
        ImageView rateButton = (ImageView) findViewById(R.id.img_rate);
        ImageView privacyButton = (ImageView) findViewById(R.id.img_privacy);
        ImageView shareButton = (ImageView) findViewById(R.id.img_share);
        ImageView purchaseButton = (ImageView) findViewById(R.id.img_purchase);

        SingleClickListener clickListener = new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View view) {
                if (view.getId() == R.id.img_start) {
                    xray_StartOneActivityBody.goToPermissionStart(xray_StartOneActivityBody.this);
                } else if (view.getId() == R.id.img_rate) {
                    AppState.rateApp(xray_StartOneActivityBody.this);
                } else if (view.getId() == R.id.img_privacy) {
                    AppState.openPrivacyPolicy(xray_StartOneActivityBody.this);
                } else if (view.getId() == R.id.img_share) {
                    AppState.shareApp(xray_StartOneActivityBody.this);
                }
            }
        };

        startButton.setOnClickListener(clickListener);
        rateButton.setOnClickListener(clickListener);
        privacyButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        purchaseButton.setOnClickListener(clickListener);
    }

    public final void setupStartTwoViews() {
        showBannerAd();
        showNativeAd();

        // Casting the same ids to different widget types requires the start_two, three and four
        // layouts to declare img_start as a TextView and the others as AppCompatButton. Otherwise
        // a ClassCastException is thrown.
        TextView startButton = (TextView) findViewById(R.id.img_start);
        AppCompatButton rateButton = (AppCompatButton) findViewById(R.id.img_rate);
        AppCompatButton privacyButton = (AppCompatButton) findViewById(R.id.img_privacy);
        AppCompatButton inviteButton = (AppCompatButton) findViewById(R.id.img_invite);

        SingleClickListener clickListener = new SingleClickListener(500L) {
            @Override
            public void onSingleClick(View view) {
                if (view.getId() == R.id.img_start) {
                    xray_StartOneActivityBody.goToStartOneAgain(xray_StartOneActivityBody.this);
                } else if (view.getId() == R.id.img_rate) {
                    AppState.rateApp(xray_StartOneActivityBody.this);
                } else if (view.getId() == R.id.img_privacy) {
                    AppState.openPrivacyPolicy(xray_StartOneActivityBody.this);
                } else if (view.getId() == R.id.img_invite) {
                    AppState.shareApp(xray_StartOneActivityBody.this);
                }
            }
        };

        startButton.setOnClickListener(clickListener);
        rateButton.setOnClickListener(clickListener);
        privacyButton.setOnClickListener(clickListener);
        inviteButton.setOnClickListener(clickListener);
    }

    public void showThankYouSheet() {
        ThankYouBottomSheet.newInstance().show(getSupportFragmentManager(), "ThankYouBottomSheetFrag");
    }

    @Override
    public void onBackPressed() {
        // The counter already holds one more than the value this screen was created with. For
        // example, a first instance created at 0 leaves it at 1, so back there shows the sheet. A
        // second instance leaves it at 2, so back drops it to 1 and finishes, returning to the
        // first.
        int currentIndex = AppState.startScreenCount;
        if (currentIndex != 1) {
            AppState.startScreenCount = currentIndex - 1;
            afterBackAd(() -> xray_StartOneActivityBody.this.finishBackPressed());
        } else {
            showThankYouSheet();
        }
    }

    @Override
    public void onCreate(Bundle onCreate) {
        super.onCreate(onCreate);

        // The screen counter selects which start layout is shown
        if (AppState.startScreenCount == AppState.startScreenRepeat) {
            setContentView(R.layout.xray_activity_start_one);
            setupStartOneViews();
        } else {
            // With startScreenRepeat 3, counts 0, 1 and 2 show layouts two, three and four, and
            // count 3 matches the branch above and shows layout one.
            if (AppState.startScreenCount % 3 == 0) {
                setContentView(R.layout.xray_activity_start_two);
            } else if (AppState.startScreenCount % 3 == 1) {
                setContentView(R.layout.xray_activity_start_three);
            } else if (AppState.startScreenCount % 3 == 2) {
                setContentView(R.layout.xray_activity_start_four);
            }
            setupStartTwoViews();
        }

        // Incrementing after the layout choice keeps the value seen by this screen as its own
        // index and hands the next instance the following one.
        AppState.startScreenCount++;
    }
}
