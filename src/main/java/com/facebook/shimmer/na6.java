package com.facebook.shimmer;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.facebook.shimmer.config.MainInterface_v2;

/**
 * Base activity of every screen: ad placements, ad-gated navigation and permission-gated starts.
 */
public class na6 extends AppCompatActivity {

    public static final int PERMISSION_REQUEST = 4201;

    /** The intent that L0 starts once its permissions are granted. */
    public Intent pendingIntent;

    public FragmentManager Y() {
        return getSupportFragmentManager();
    }

    /** Back: the interstitial, then the callback. */
    public void Z0(va6.a callback) {
        MainInterface_v2.Show_Interstitial(this, callback::a);
    }

    /** Next step: the interstitial, then the callback. */
    public void a1(va6.a callback) {
        MainInterface_v2.Show_Interstitial(this, callback::a);
    }

    /** The interstitial, then starts the intent. */
    public void Y0(Intent intent) {
        a1(() -> startActivity(intent));
    }

    /**
     * Starts the intent through Y0 once all the permissions are granted, asking for those that are
     * not. Both callers pass showAd true.
     */
    public void L0(Intent intent, boolean showAd, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                pendingIntent = intent;
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
                return;
            }
        }
        Y0(intent);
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
        Y0(intent);
    }

    /** Banner placement. */
    public void T0() {
        MainInterface_v2.Show_Banner(this);
    }

    /** Native ad placement. */
    public void J0() {
        MainInterface_v2.Show_Native(this);
    }

    /** Small native ad placement. */
    public void W0() {
        MainInterface_v2.Show_Native(this);
    }

    /** Native ad placement of a step screen. */
    public void V0() {
        MainInterface_v2.Show_Native(this);
    }

    /** Native ad placement of a choice screen. */
    public void P0() {
        MainInterface_v2.Show_Native(this);
    }
}
