package com.facebook.shimmer;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.config.MainInterface_v2;

/**
 * Base activity of every screen: ad placements, ad-gated navigation and permission-gated starts.
 */
public class AdBaseActivity extends AppCompatActivity {

    public static final int PERMISSION_REQUEST = 4201;

    /** The intent that startWithPermissions starts once its permissions are granted. */
    public Intent pendingIntent;

    /** Back: the interstitial, then the callback. */
    public void afterBackAd(va6.a callback) {
        MainInterface_v2.Show_Interstitial(this, callback::a);
    }

    /** Next step: the interstitial, then the callback. */
    public void afterNextAd(va6.a callback) {
        MainInterface_v2.Show_Interstitial(this, callback::a);
    }

    /** The interstitial, then starts the intent. */
    public void startAfterAd(Intent intent) {
        afterNextAd(() -> startActivity(intent));
    }

    /**
     * Starts the intent through startAfterAd once all the permissions are granted, asking for those
     * that are not. Both callers pass showAd true.
     */
    public void startWithPermissions(Intent intent, boolean showAd, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                pendingIntent = intent;
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
                return;
            }
        }
        startAfterAd(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST || pendingIntent == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        Intent intent = pendingIntent;
        pendingIntent = null;
        startAfterAd(intent);
    }

    /** Banner placement. */
    public void showBannerAd() {
        MainInterface_v2.Show_Banner(this);
    }

    /** Native ad placement. */
    public void showNativeAd() {
        MainInterface_v2.Show_Native(this);
    }

    /** Small native ad placement. */
    public void showSmallNativeAd() {
        MainInterface_v2.Show_Native(this);
    }

    /** Native ad placement of a step screen. */
    public void showStepNativeAd() {
        MainInterface_v2.Show_Native(this);
    }

    /** Native ad placement of a choice screen. */
    public void showChoiceNativeAd() {
        MainInterface_v2.Show_Native(this);
    }
}
