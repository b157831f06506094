package com.facebook.shimmer;

import android.graphics.Bitmap;

/**
 * Shared holder of a bitmap between screens.
 */
public class pa6 {

    private static final pa6 instance = new pa6();

    public Bitmap bitmap;

    public static pa6 getInstance() {
        return instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
