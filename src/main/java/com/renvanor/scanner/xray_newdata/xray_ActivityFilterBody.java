/*
 * Runs a photo through the camera app and recolours it. The camera button asks for a capture, and
 * onActivityResult puts the small bitmap returned in the data extra into myPhoto. Each filter
 * button replaces myPhoto's colour filter and leaves the bitmap untouched, so filters never stack.
 * Back passes through afterBackAd's interstitial before finish.
 */
package com.renvanor.scanner.xray_newdata;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;
import com.renvanor.scanner.R;

/**
 * Photo filter screen: takes a picture with the camera app and shows it in x-ray (inverted) or
 * black-and-white colours.
 */
public class xray_ActivityFilterBody extends AdBaseActivity {

    public static final int REQUEST_CAMERA = 2;
    public ImageView myPhoto;

    @Override
    public void onBackPressed() {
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
        setContentView(R.layout.xray_activity_filter);
        myPhoto = findViewById(R.id.myPhoto);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.cam).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
        // Each colour channel becomes 255 minus itself and alpha is kept, so a pixel of (200, 40,
        // 40) turns into (55, 215, 215).
        findViewById(R.id.xray).setOnClickListener(v -> myPhoto.setColorFilter(new ColorMatrixColorFilter(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0})));
        findViewById(R.id.bandw).setOnClickListener(v -> {
            ColorMatrix grey = new ColorMatrix();
            // Zero saturation maps each pixel to its luminance in all three channels, so red,
            // green and blue come out equal.
            grey.setSaturation(0);
            myPhoto.setColorFilter(new ColorMatrixColorFilter(grey));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or one that returns no data intent, leaves the current photo as it
        // is.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            myPhoto.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }
}
