/*
 * Start menu with a banner ad, a native ad and five image buttons that share one click listener.
 * The start button passes the intent for NormalStartActivityBody, together with the permission set
 * for the running SDK level, to startWithPermissions. Rate, privacy and share hand the activity to
 * AppState helpers. Back opens a thank-you bottom sheet instead of finishing.
 */
package com.renvanor.scanner;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.facebook.shimmer.AppState;
import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.SingleClickListener;
import com.facebook.shimmer.ThankYouBottomSheet;

public class NormalStartOneActivity extends AdBaseActivity {

    /**
     * Returned by getPermissions on SDK levels below TIRAMISU.
     */
    public static String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Returned by getPermissions only when SDK_INT is at least TIRAMISU, the level the annotation
     * requires for these permissions.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static String[] mediaPermissions = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO
    };

    @Override
    public void onBackPressed() {
        showThankYouSheet();
    }

    public void showThankYouSheet() {
        // The tag string names the sheet in the support fragment manager.
        ThankYouBottomSheet.newInstance().show(getSupportFragmentManager(), "ThankYouBottomSheetFrag");
    }

    public static String[] getPermissions() {
        // The choice is made at call time from the device's SDK level, so the result is the same
        // on each call for a given device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return mediaPermissions;
        } else {
            return storagePermissions;
        }
    }

    public final void openStartScreen() {
        Intent intent = new Intent(this, NormalStartActivityBody.class);
        // startWithPermissions receives the start intent together with the permission set for the
        // running SDK level.
        startWithPermissions(intent, true, getPermissions());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_start_one);


        showBannerAd();
        showNativeAd();

        ImageView imgStartOne = findViewById(R.id.img_start);
        ImageView imgRate = findViewById(R.id.img_rate);
        ImageView imgPrivacy = findViewById(R.id.img_privacy);
        ImageView imgShare = findViewById(R.id.img_share);
        ImageView imgPurchase = findViewById(R.id.img_purchase);

        // One listener serves every image and branches on the clicked view's id, and 500 is the
        // value passed to SingleClickListener.
        SingleClickListener clickListener = new SingleClickListener(500) {
            @Override
            public void onSingleClick(View v) {
                if (v.getId() == R.id.img_start) {
                    openStartScreen();
                } else if (v.getId() == R.id.img_rate) {
                    AppState.rateApp(NormalStartOneActivity.this);
                } else if (v.getId() == R.id.img_privacy) {
                    AppState.openPrivacyPolicy(NormalStartOneActivity.this);
                } else if (v.getId() == R.id.img_share) {
                    AppState.shareApp(NormalStartOneActivity.this);
                }
            }
        };
        imgStartOne.setOnClickListener(clickListener);
        imgRate.setOnClickListener(clickListener);
        imgPrivacy.setOnClickListener(clickListener);
        imgShare.setOnClickListener(clickListener);
        imgPurchase.setOnClickListener(clickListener);

    }
}
