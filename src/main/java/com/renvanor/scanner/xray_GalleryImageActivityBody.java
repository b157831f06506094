/*
 * Lets the user pick a photo from the device gallery, previews it, and moves on to
 * xray_AdjustImageActivityBody. The pick goes out through startActivityForResult with request code
 * 1. onActivityResult shows the returned image, stores its URI in the static selectedImageUri, and
 * replaces the next button's listener with one that forwards the genderid, skinid and frontbackid
 * extras. Before a pick, the listener set in onCreate shows the warning while selectedImageUri is
 * null. Storage permission is requested on creation, and onStop clears selectedImageUri.
 */
package com.renvanor.scanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class xray_GalleryImageActivityBody extends AdBaseActivity implements View.OnTouchListener {

    public static final String LOG_TAG = "GalleryImageActivity";
    public ImageView firstImageView;
    public ImageButton selectGalleryButton;
    public Button nextButton;
    /**
     * Static, so it belongs to the class rather than one screen; the next button reads it to see
     * whether a photo was chosen, and onStop resets it to null.
     */
    public static Uri selectedImageUri = null;

    /**
     * Below API 23 permissions come with the install, so it returns true without asking. Otherwise
     * it returns false after handing the request to ActivityCompat.requestPermissions with code
     * 100, which onRequestPermissionsResult checks for.
     */
    public boolean requestCameraPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    100);
            return false;
        }
    }

    /**
     * Follows the same pattern as requestCameraPermission, but for external storage with request
     * code 1. onCreate ignores the returned value, so the screen is built whether or not the grant
     * arrives.
     */
    public boolean requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        // Code 1 is the gallery pick started by selectGalleryButton; only that case uses the
        // returned data.
        switch (requestCode) {

            case 0:
                if (resultCode == RESULT_OK) {

                    returnedIntent.getData();
                }

                break;
            case 1:
                if (resultCode == RESULT_OK) {

                    // The picker button is hidden and the preview shown in its place; the same URI
                    // is kept in selectedImageUri.
                    selectGalleryButton.setVisibility(ImageButton.GONE);
                    firstImageView.setVisibility(ImageView.VISIBLE);
                    firstImageView.setImageURI(returnedIntent.getData());
                    selectedImageUri = returnedIntent.getData();

                    // These extras come from the intent that started this screen, which getIntent
                    // still returns after the picker comes back.
                    final int genderId = getIntent().getIntExtra("genderid", 0);
                    final int skinId = getIntent().getIntExtra("skinid", 0);
                    final int frontbackId = getIntent().getIntExtra("frontbackid", 0);


                    // Replacing the listener means the onCreate version, with its null check, no
                    // longer runs for this instance; the new one forwards all three ids.
                    nextButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {

                            afterNextAd(new va6.a() {
                                @Override
                                public void a() {
                                    startActivity(
                                            new Intent(xray_GalleryImageActivityBody.this, xray_AdjustImageActivityBody.class)
                                                    .putExtra("genderid", genderId)
                                                    .putExtra("skinid", skinId)
                                                    .putExtra("frontbackid", frontbackId)

                                    );
                                    finish();
                                }
                            });


                        }
                    });

                }

                break;
        }
    }


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestStoragePermission();

        // Allow file:// URIs to be passed to other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        setContentView(R.layout.xray_activity_gallery_image);
        nextButton = (Button) findViewById(R.id.btnnext);
        selectGalleryButton = (ImageButton) findViewById(R.id.selectgallery);
        showStepNativeAd();


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Before any pick this shows the warning. If a URI is already set, startAfterAd is handed
        // a plain intent with no extras, and finish() runs right after that call.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick( View arg0) {

                if (selectedImageUri == null) {
                    TextView warningText = (TextView) findViewById(R.id.txtwarning);
                    warningText.setVisibility(TextView.VISIBLE);
                } else {
                    startAfterAd(new Intent(xray_GalleryImageActivityBody.this, xray_AdjustImageActivityBody.class));
                    finish();

                }

            }
        });
        firstImageView = (ImageView) findViewById(R.id.imagefirst);
        selectGalleryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_PICK on the external image store returns the chosen item's content URI to
                // onActivityResult under code 1.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, 1);

            }
        });


    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 100 comes from requestCameraPermission; a grantResults[0] of 0 equals
        // PERMISSION_GRANTED.
        if (requestCode == 100) {
            if (grantResults[0] == 0) {
                Toast.makeText(xray_GalleryImageActivityBody.this, "simulatorbodyscanner permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(xray_GalleryImageActivityBody.this, "simulatorbodyscanner permission denied", Toast.LENGTH_SHORT).show();
            }
        }

        // Any request code reaches this log, including 1 from the storage request, whenever the
        // first result is a grant.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.i(LOG_TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);

        }
    }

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
    public void onStop() {
        super.onStop();
        // This also runs while the picker covers the screen; onActivityResult sets the URI again
        // when the pick returns.
        selectedImageUri = null;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        return false;
    }

}
