/*
 * Draws a movable marker with no image beneath it. A touch stores centerX and centerY and calls
 * invalidate. onDraw then rotates the canvas 180 degrees about that point, clears a rectangle to
 * transparency, and draws a black dot and the rectangle's black outline. The cast in onDraw
 * requires an Activity context, which it uses to read the display size that sizes the rectangle.
 */
package com.renvanor.scanner.xray_newdata;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class xray_ScanView extends FrameLayout {

    public Paint strokePaint,clearPaint;
    public float centerX = 470.0f;
    public float centerY = 800.0f;
    public float offsetX = 50.0f;
    public float offsetY = 50.0f;
    public float rightOffset = -40.0f;
    public float bottomOffset = 80.0f;

    public int measuredWidth;
    public int measuredHeight;

    public xray_ScanView(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }


    private void init() {
        Color.parseColor("#000000");
        strokePaint = new Paint();
        setWillNotDraw(false);
        // With a hardware layer the view renders into its own buffer, so the CLEAR mode makes
        // pixels there transparent instead of black.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeWidth(30);
    }

    @Override
    public void onDraw(Canvas canvas) {

        getResources();

        // If the view was created with a context that is not an Activity, this cast throws
        // ClassCastException.
        Activity activity = (Activity)getContext();

        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        // On a 720x1280 display with the center at 300,500, the corners are 505.7,660 and 260,580.
        // After the 180-degree turn they land at 94.3,340 and 340,420 on screen.
        RectF circle = new RectF(centerX+width/3.5f, centerY+height/8.0f, centerX+rightOffset, centerY+bottomOffset);
        canvas.rotate(180,centerX,centerY);
        // No image is drawn first, so this only erases what the view drew before onDraw, such as
        // its background. Children are drawn afterwards and are not affected.
        canvas.drawRect(circle,clearPaint);

        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(5.0f);
        canvas.drawCircle(centerX + offsetX, centerY + offsetY, 20.0f, strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(5.0f);
        canvas.drawRect(circle, strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);

        // The spec sizes are stored first, but super.onMeasure then sets the measured dimension
        // again from FrameLayout's own measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e){
        centerX=e.getX();
        centerY=e.getY();

        // This will call onDraw().
        invalidate();
        return true;
    }
}
