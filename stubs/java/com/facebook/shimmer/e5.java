package com.facebook.shimmer;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Stand-in for androidx's ActivityCompat under its short name; hands on to ActivityCompat.
 */
public class e5 {

    public static void J(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
