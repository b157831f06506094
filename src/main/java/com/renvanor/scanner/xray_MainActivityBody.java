/*
 * Shows a body drawing chosen by gender, skin and view, lays the user's photo over it as an
 * erasable layer, and saves the composed layout to the public Pictures folder. onCreate picks the
 * drawing from the genderid, skinid and frontbackid extras. When a byteArray extra is present,
 * onCreate decodes it into a bitmap used both by an EraserView added to activity_main and as the
 * background of layparent. Touch strokes on EraserView clear pixels from its copy of the photo, so
 * whatever is drawn behind the view shows through. The save button captures layfirst from its
 * drawing cache and writes it with saveBitmapToGallery, reporting success and moving on through
 * afterNextAd only if the write succeeds. A dialog appears once, tracked by the firststart
 * preference.
 */
package com.renvanor.scanner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

public class xray_MainActivityBody extends AdBaseActivity {

    public ImageView baseImage;
    public RelativeLayout parentLayout;
    /**
     * Resource id of the chosen body drawing; it stays 0 when the extras match none of the sixteen
     * cases in onCreate.
     */
    public int drawableId;
    public RelativeLayout savedBitmapLayout;

    /**
     * Writes the bitmap as JPEG at quality 90 to Pictures/Girl_Scanner_Images. Names are
     * "Image-N.jpg" with N from 0 to 9999; an N whose file exists is drawn again, so no earlier
     * file is replaced. Write errors are printed and answer false; the media scan still runs.
     */
    public boolean saveBitmapToGallery(Bitmap bitmap) {
        String extStorageDirectory = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES).toString();
        File file = new File(extStorageDirectory + "/Girl_Scanner_Images");
        // The mkdirs result is ignored; if the folder cannot be made, opening the FileOutputStream
        // throws and the method returns false.
        file.mkdirs();

        Random rand = new Random();
        // Example: a first draw of 42 gives Image-42.jpg; if that file exists, the loop keeps
        // drawing new numbers until a free name appears.
        int randomnum = rand.nextInt(10000);

        String Latest_File_name = "Image-" + randomnum + ".jpg";
        File outFile = new File(file, Latest_File_name);

        while (outFile.exists()) {
            outFile = new File(file, "Image-" + rand.nextInt(10000) + ".jpg");
        }

        boolean saved = false;
        try {
            FileOutputStream outputStream = new FileOutputStream(outFile);
            // compress returns false when encoding fails; that value becomes the result only if
            // flush and close then finish without an exception.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            saved = compressed;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Scanning makes the file visible to media apps; it runs asynchronously and its callback
        // only logs the path and URI.
        MediaScannerConnection.scanFile(this,

                new String[]{outFile.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }

                });

        return saved;
    }


    /**
     * Writes firststart=false right after showing the dialog; onCreate reads the flag with a
     * default of true, so the dialog appears only until the app's data is cleared.
     */
    public final void showFirstStartDialog() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("")
                .setView(R.layout.xray_myview)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                }).create().show();

        SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
        editor.putBoolean("firststart", false);
        editor.apply();
    }

    public class EraserView extends View {

        public Bitmap bitmap;
        public Paint paint = new Paint();
        public Path path = new Path();
        public Canvas canvas = new Canvas();

        public EraserView(Context context, Bitmap bitmap) {
            super(context);
            // The incoming bitmap may be immutable, so it is drawn onto a new mutable ARGB_8888
            // bitmap of the same size, whose alpha channel can hold the erased areas.
            this.bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(this.bitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);

            // Transparent stroke with DST_IN clears the drawn path from the copy
            paint.setAlpha(0);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(50);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }


        @Override
        public void onDraw(Canvas canvas) {
            // The whole accumulated path is redrawn into the copy on each frame; the path is never
            // reset, so erased areas stay erased.
            this.canvas.drawPath(path, paint);
            canvas.drawBitmap(this.bitmap, 0, 0, null);
            super.onDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            float x = event.getX();
            float y = event.getY();
            // A finger going down starts a new stroke there; moves extend it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(x, y);
            } else {
                // Every action other than DOWN, including UP and CANCEL, adds a segment to the
                // touch point.
                path.lineTo(x, y);
            }
            invalidate();
            // Returning true keeps the rest of the gesture's events coming to this view.
            return true;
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
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xray_activity_main);
        showNativeAd();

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

        // Missing extras default to 0, which matches no branch below, leaving the layout's own
        // image in place and drawableId at 0.
        final int genderId = getIntent().getIntExtra("genderid", 0);
        final int skinId = getIntent().getIntExtra("skinid", 0);
        final int frontbackId = getIntent().getIntExtra("frontbackid", 0);

        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        Boolean first = sharedPreferences.getBoolean("firststart", true);

        if (first) {
            showFirstStartDialog();
        }


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        final AppCompatButton button = (AppCompatButton) findViewById(R.id.btnsave);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                RelativeLayout layFirst = (RelativeLayout) findViewById(R.id.layfirst);
                // With the drawing cache enabled, getDrawingCache returns a bitmap of layfirst as
                // currently rendered, child views included.
                layFirst.setDrawingCacheEnabled(true);
                layFirst.buildDrawingCache();
                Bitmap b = layFirst.getDrawingCache();
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 100, bs);

                // On failure the toast shows and the method returns before afterNextAd, so the
                // screen stays open.
                if (!saveBitmapToGallery(b)) {
                    Toast.makeText(xray_MainActivityBody.this, "Saving failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(xray_MainActivityBody.this, "Saved Successfully", Toast.LENGTH_SHORT).show();

                // Saving and the toast happen before afterNextAd is called; finishing is left to its
                // callback.
                afterNextAd(new va6.a() {
                    @Override
                    public void a() {
                        finish();
                    }
                });

            }
        });

        baseImage = (ImageView) findViewById(R.id.imgbase);
        parentLayout = (RelativeLayout) findViewById(R.id.layparent);
        savedBitmapLayout = (RelativeLayout) findViewById(R.id.savedbitmap);

        // Sixteen cases: genderId 1 or 2, skinId 1 to 4, and frontbackId 1 for front or 2 for
        // back. For example, 2, 3, 1 gives light_brown_front_girl. The first matching test wins.
        if (genderId == 1 && skinId == 1 && frontbackId == 1) {
            baseImage.setImageResource(R.drawable.full_white_front_boy);
            drawableId = R.drawable.full_white_front_boy;
        } else if (genderId == 1 && skinId == 2 && frontbackId == 1) {
            baseImage.setImageResource(R.drawable.medium_white_front_boy);
            drawableId = R.drawable.medium_white_front_boy;
        } else if (genderId == 1 && skinId == 3 && frontbackId == 1) {
            baseImage.setImageResource(R.drawable.light_brown_front_boy);
            drawableId = R.drawable.light_brown_front_boy;
        } else if (genderId == 1 && skinId == 4 && frontbackId == 1) {
            baseImage.setImageResource(R.drawable.dark_brown_front_boy);
            drawableId = R.drawable.dark_brown_front_boy;
        } else if (genderId == 1 && skinId == 1 && frontbackId == 2) {
            baseImage.setImageResource(R.drawable.full_white_back_boy);
            drawableId = R.drawable.full_white_back_boy;
        } else if (genderId == 1 && skinId == 2 && frontbackId == 2) {
            baseImage.setImageResource(R.drawable.medium_white_back_boy);
            drawableId = R.drawable.medium_white_back_boy;
        } else if (genderId == 1 && skinId == 3 && frontbackId == 2) {
            baseImage.setImageResource(R.drawable.light_brown_back_boy);
            drawableId = R.drawable.light_brown_back_boy;
        } else if (genderId == 1 && skinId == 4 && frontbackId == 2) {
            baseImage.setImageResource(R.drawable.dark_brown_back_boy);
            drawableId = R.drawable.dark_brown_back_boy;
        } else if (genderId == 2 && skinId == 1 && frontbackId == 1) {
            baseImage.setImageResource(R.drawable.full_white_front_girl);
            drawableId = R.drawable.full_white_front_girl;
        } else if (genderId == 2 && skinId == 2 && frontbackId == 1) {
            baseImage.setImageResource(R.drawable.medium_white_front_girl);
            drawableId = R.drawable.medium_white_front_girl;
        } else if (genderId == 2 && skinId == 3 && frontbackId == 1) {
            baseImage.setImageResource(R.drawable.light_brown_front_girl);
            drawableId = R.drawable.light_brown_front_girl;
        } else if (genderId == 2 && skinId == 4 && frontbackId == 1) {
            baseImage.setImageResource(R.drawable.dark_brown_front_girl);
            drawableId = R.drawable.dark_brown_front_girl;
        } else if (genderId == 2 && skinId == 1 && frontbackId == 2) {
            baseImage.setImageResource(R.drawable.full_white_back_girl);
            drawableId = R.drawable.full_white_back_girl;
        } else if (genderId == 2 && skinId == 2 && frontbackId == 2) {
            baseImage.setImageResource(R.drawable.medium_white_back_girl);
            drawableId = R.drawable.medium_white_back_girl;

        } else if (genderId == 2 && skinId == 3 && frontbackId == 2) {
            baseImage.setImageResource(R.drawable.light_brown_back_girl);
            drawableId = R.drawable.light_brown_back_girl;
        } else if (genderId == 2 && skinId == 4 && frontbackId == 2) {
            baseImage.setImageResource(R.drawable.dark_brown_back_girl);
            drawableId = R.drawable.dark_brown_back_girl;
        }

        // The photo arrives as encoded image bytes; decodeByteArray returns null if they cannot be
        // decoded.
        if (getIntent().hasExtra("byteArray")) {

            Bitmap bmp;
            bmp = BitmapFactory.decodeByteArray(getIntent().getByteArrayExtra("byteArray"), 0, getIntent().getByteArrayExtra("byteArray").length);
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, bs);

            RelativeLayout myLayout = findViewById(R.id.activity_main);
            // The same bitmap serves two places: the erasable copy inside EraserView and the
            // untouched background of layparent.
            myLayout.addView(new EraserView(this, bmp));

            Drawable d = new BitmapDrawable(getResources(), bmp);
            parentLayout.setBackground(d);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
