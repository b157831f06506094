package com.renvanor.scanner.xray_newdata;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.renvanor.scanner.R;

/**
 * Draws a background image stretched to the display, then a marker (rectangle and circle) flipped
 * 180 degrees around the last touch point.
 */
public class xray_Footview extends FrameLayout {

    public float pivotX = 470f; // x-coordinate of pivot point
    public float pivotY = 800f; // y-coordinate of pivot point
    public float circleOffsetX = 50f; // x-offset of circle position relative to pivot point
    public float circleOffsetY = 50f; // y-offset of circle position relative to pivot point
    public float rectOffsetX = -40f; // x-offset of rectangle's right edge relative to pivot point
    public float rectHeight = 80f; // y-offset of rectangle's bottom edge relative to pivot point
    public Paint strokePaint; // Paint object for drawing stroke
    public Paint clearPaint; // Paint object for clearing rectangle from canvas
    public int measuredWidth, measuredHeight;

    public xray_Footview(Context context, AttributeSet attrs) {
        super(context, attrs);

        Color.parseColor("#000000");
        strokePaint = new Paint();

        // Let the layout run onDraw
        setWillNotDraw(false);

        // Draw into a hardware layer so the clear paint can erase content
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Initialize clear paint for erasing the rectangle
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeWidth(30f);
    }

    /**
     * The context must be an Activity, or the display lookup throws ClassCastException. The image
     * is drawn before the rotation, so only the shapes are flipped.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Load the background image
        Bitmap actualBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.feet1);
        // Get the screen width and height
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        // Use the screen width and height to draw the bitmap on the canvas with the correct size and position
        Rect srcRect = new Rect(0, 0, actualBitmap.getWidth() - 1, actualBitmap.getHeight() - 1);
        Rect dstRect = new Rect(0, 0, screenWidth - 1, screenHeight - 1);
        canvas.drawBitmap(actualBitmap, srcRect, dstRect, null);

        // Draw a rectangle
        float left = screenWidth / 3.5f + pivotX;
        // With a 1080x1920 display and the default pivot: left 778.6, top 1040, right 430, bottom
        // 880.
        float top = screenHeight / 8f + pivotY;
        float right = pivotX + rectOffsetX;
        float bottom = pivotY + rectHeight;
        // After the rotation, a shape point at pivot+(dx,dy) lands at pivot-(dx,dy). The CLEAR
        // fill makes those layer pixels transparent, background included.
        RectF rectF = new RectF(left, top, right, bottom);

        // Rotate the canvas by 180 degrees
        canvas.rotate(180, pivotX, pivotY);

        // Clear the rectangle area

        canvas.drawRect(rectF, clearPaint);


        // Draw a circle
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // strokePaint is shared by the circle and the outline, so style and width are set again
        // before each use.
        strokePaint.setColor(Color.BLACK); // Set the color of the circle to black
        strokePaint.setStrokeWidth(5f); // Set the stroke width of the circle to 5
        // With the default pivot, this center (520, 850) appears at (420, 750).
        canvas.drawCircle(pivotX + circleOffsetX, pivotY + circleOffsetY, 20f, strokePaint);

        // Draw the outline of the rectangle
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK); // Set the color of the stroke to black
        strokePaint.setStrokeWidth(5f); // Set the width of the stroke to 5
        canvas.drawRect(rectF, strokePaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Update pivot point coordinates based on touch event location
        pivotX = event.getX();
        pivotY = event.getY();

        // Invalidate the view to trigger a redraw
        invalidate();

        // Consuming every action keeps the whole gesture here, so the marker follows a drag, not
        // just a tap.
        return true;
    }
}
