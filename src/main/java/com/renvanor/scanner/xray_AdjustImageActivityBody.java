/*
 * Lets the user drag, pinch-zoom and two-finger rotate a chosen photo over a body overlay picked
 * by gender and front/back, then sends a JPEG of the result to xray_MainActivityBody. onTouch
 * updates a single Matrix from the gesture state held in the fields. After every touch event it
 * redraws the image view into a new bitmap, so once any touch has happened the bitmap field
 * matches what is on screen. The next button only shows a warning until imageEdited records a
 * touch. The genderid, skinid and frontbackid extras are read from the incoming intent and passed
 * on unchanged.
 */
package com.renvanor.scanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.BitmapHolder;
import com.facebook.shimmer.va6;

import java.io.ByteArrayOutputStream;

public class xray_AdjustImageActivityBody extends AdBaseActivity implements View.OnTouchListener {

    /**
     * Stays 0 until the first touch, which sets it to 1; while it is 0, next only shows the
     * warning text.
     */
    public int imageEdited = 0;
    public ImageView imageView;
    public Button btnNext;
    public TextView warningText;
    public ImageView sourceImage;
    /**
     * Taken from BitmapHolder when the activity is created, then replaced on every touch event.
     */
    public Bitmap bitmap = BitmapHolder.getInstance().getBitmap();

    /**
     * DRAG is set when one finger goes down, ZOOM when a second finger lands more than 10 apart
     * from the first, and NONE when any finger lifts.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;

    /**
     * Finger angle in degrees taken when the second finger lands; each rotation delta is measured
     * from it.
     */
    public float oldRotation = 0;

    /**
     * Set when a second finger lands and cleared on down and on any finger up; only whether it is
     * null is read, to allow rotation with two pointers.
     */
    public float[] touchPoints = null;

    /**
     * matrix is the live transform on the image; savedMatrix is its copy at gesture start, so each
     * move rebuilds from that copy instead of adding onto the previous move.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();

    // Remember some things for zooming
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Finger spacing when the pinch starts; scale is current spacing over this, so going from 200
     * to 300 scales by 1.5.
     */
    public float oldDistance = 1f;
    public int mode = MODE_NONE;

    public float rotation = 0.0f;

    /** Calculate the mid point of the first two fingers */
    public final void computeMidPoint(PointF point, MotionEvent event) {
        // Fingers at (100,200) and (300,400) give the midpoint (200,300).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /** Calculate the degree to be rotated by. */
    public final float computeRotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // atan2 gives the angle from pointer 1 to pointer 0, in the range -180 to 180 once
        // converted; a difference of (10,10) gives 45 degrees.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    public final float computeSpacing(MotionEvent event) {
        // Needs a second pointer to be down. Pointers 30 apart in x and 40 in y give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xray_activity_adjust_image);


        btnNext = findViewById(R.id.btnnext);
        warningText = findViewById(R.id.txtwarning);
        sourceImage = findViewById(R.id.img_source);
        imageView = findViewById(R.id.imageView1);
        showNativeAd();


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView overviewImage = findViewById(R.id.overview_image);
        sourceImage.setOnTouchListener(this);


        // Both extras default to 0, and only the four pairs of 1 or 2 set an overlay image; any
        // other pair leaves the layout's own image.
        int genderID = getIntent().getIntExtra("genderid",0);
        int frontbackID = getIntent().getIntExtra("frontbackid",0);

        if (genderID ==1 && frontbackID == 1 ) {
            overviewImage.setImageResource(R.drawable.front_boy_dots);
        }else if (genderID ==1 && frontbackID == 2){
            overviewImage.setImageResource(R.drawable.xray_back_boy_dots);
        } else  if(genderID ==2 && frontbackID == 1){
            overviewImage.setImageResource(R.drawable.front_girl_dots);
        }else if (genderID == 2 && frontbackID == 2) {
            overviewImage.setImageResource(R.drawable.xray_back_girl_dots);
        }

        // The photo comes from the static selectedImageUri field of xray_GalleryImageActivityBody.
        sourceImage.setImageURI(xray_GalleryImageActivityBody.selectedImageUri);


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageEdited == 0) {
                    warningText.setVisibility(View.VISIBLE);
                } else {
                    // The extras are read again here so the same values go on to the next screen.
                    int genderID = getIntent().getIntExtra("genderid",0);
                    int skinType = getIntent().getIntExtra("skinid",0);
                    int frontbackID = getIntent().getIntExtra("frontbackid",0);
                    imageView.setImageBitmap(bitmap);
                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                    // Quality 50 into an in-memory stream; its bytes are taken only when the ad
                    // callback runs and are sent as the byteArray extra.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bs);
                    afterNextAd(new va6.a() {
                        @Override
                        public void a() {
                            Intent xray_mainActivityBodyIntent = new Intent(xray_AdjustImageActivityBody.this, xray_MainActivityBody.class);
                            startActivity(xray_mainActivityBodyIntent.putExtra("byteArray", bs.toByteArray())
                                    .putExtra("genderid", genderID)
                                    .putExtra("skinid", skinType)
                                    .putExtra("frontbackid", frontbackID));
                            finish();
                        }
                    });
                }

            }
        });
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        // Masking drops the pointer-index bits, so a second finger's down or up compares equal to
        // POINTER_DOWN or POINTER_UP whichever finger it is.
        int actionCode = action & MotionEvent.ACTION_MASK;

        ImageView view = (ImageView) v;
        sourceImage = view;
        // Any touch counts as an edit, even a tap that moves nothing.
        imageEdited = 1;

        if (actionCode == MotionEvent.ACTION_DOWN) {
            // Saving the matrix and the start point lets a drag apply the total offset from the
            // start on each move.
            savedMatrix.set(matrix);
            startPoint.set(event.getX(), event.getY());
            mode = MODE_DRAG;
            touchPoints = null;
        } else {
            if (actionCode == MotionEvent.ACTION_MOVE) {

                if (mode == MODE_DRAG) {
                    matrix.set(savedMatrix);
                    // Starting at (100,100) and now at (130,90), the image shifts by (30,-10) from
                    // the saved matrix.
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY()
                            - startPoint.y);
                } else if (mode == MODE_ZOOM) {
                    float newDistance = computeSpacing(event);
                    // A spacing of 10 or less leaves the matrix as it was for this move.
                    if (newDistance > 10f) {
                        matrix.set(savedMatrix);
                        float scale = (newDistance / oldDistance);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    // (rotation begins here)
                    if (touchPoints != null && event.getPointerCount() == 2
                            || event.getPointerCount() == 3) {
                        // The condition groups as (touchPoints set and two pointers) or three
                        // pointers, because && binds tighter than ||.
                        rotation = computeRotation(event);
                        float delta = rotation - oldRotation;
                        float values[] = new float[9];
                        matrix.getValues(values);
                        // Entries 2 and 5 are the x and y translation and 0 is the x scale; the
                        // pivot is the translated image centre, with width and height halved as
                        // ints and both scaled by sx.
                        float tx = values[2];
                        float ty = values[5];
                        float sx = values[0];
                        matrix.postRotate(delta, tx + sourceImage.getWidth() / 2 * sx, ty
                                + sourceImage.getHeight() / 2 * sx);
                    }
                }
            } else if (actionCode == MotionEvent.ACTION_POINTER_DOWN) {
                // A spacing of 10 or less leaves the mode as DRAG, but touchPoints and oldRotation
                // are still recorded.
                oldDistance = computeSpacing(event);
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    computeMidPoint(midPoint, event);
                    mode = MODE_ZOOM;
                }
                touchPoints = new float[4];
                touchPoints[0] = event.getX(0);
                touchPoints[1] = event.getX(1);
                touchPoints[2] = event.getY(0);
                touchPoints[3] = event.getY(1);
                oldRotation = computeRotation(event);
            } else if (actionCode == MotionEvent.ACTION_UP || actionCode == MotionEvent.ACTION_POINTER_UP) {
                // A finger going up ends the current gesture mode.
                mode = MODE_NONE;
                touchPoints = null;
            }
        }

        view.setImageMatrix(matrix);
        // A new RGB_565 bitmap the size of the view is made on every event, and the view draws
        // into it, so next sends the current on-screen image.
        bitmap = Bitmap.createBitmap(sourceImage.getWidth(),
                sourceImage.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return true;
    }
}
