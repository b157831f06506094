package com.facebook.shimmer;

import android.graphics.Bitmap;

/**
 * Shared holder of a bitmap between screens.
 */
public class BitmapHolder {

    private static final BitmapHolder instance = new BitmapHolder();

    public Bitmap bitmap;

    public static BitmapHolder getInstance() {
        return instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
