/*
 * Renders the head1 image over a display-sized area and lets a touch position a marker on it. The
 * touch handler writes centerX and centerY and triggers a redraw. In onDraw, the image goes down
 * first, unrotated. The canvas is then turned 180 degrees around the center, and a rectangle is
 * erased there and outlined in black, with a black dot beside it. The view expects an Activity as
 * its context.
 */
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
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.renvanor.scanner.R;

public class xray_Skullview extends FrameLayout {

    public Paint p,clearPaint;
    public float centerX = 470.0f;
    public float centerY = 800.0f;
    public float offsetX = 50.0f;
    public float offsetY = 50.0f;
    public float rightOffset = -40.0f;
    public float bottomOffset = 80.0f;

    public int MeasuredWidth;
    public int MeasuredHeight;

    public xray_Skullview(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    private void init() {
        Color.parseColor("#000000");
        p = new Paint();
        setWillNotDraw(false);
        // The offscreen hardware layer lets the CLEAR paint punch a transparent hole in this
        // view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeWidth(30);
    }

    @Override
    public void onDraw(Canvas canvas) {

        Bitmap b= BitmapFactory.decodeResource(getResources(), R.drawable.head1);

        // The Activity is needed to query the display size, and the cast throws if the context is
        // anything else.
        Activity activity = (Activity)getContext();

        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        Rect src = new Rect(0, 0, b.getWidth() - 1, b.getHeight() - 1);

        Rect dst = new Rect(0, 0, width - 1, height - 1);

        canvas.drawBitmap(b, src, dst, null);

        // On a 1440x2560 display with the center at 470,800: left is 470+411.4=881.4, top is
        // 800+320=1120, right is 430 and bottom is 880. After rotation the corners sit at 58.6,480
        // and 510,720.
        RectF circle = new RectF(centerX+width/3.5f, centerY+height/8.0f, centerX+rightOffset, centerY+bottomOffset);
        canvas.rotate(180,centerX,centerY);
        canvas.drawRect(circle,clearPaint);

        p.setStyle(Paint.Style.FILL_AND_STROKE);
        p.setColor(Color.BLACK);
        p.setStrokeWidth(5.0f);
        // The dot is placed at +50,+50 in the rotated frame, which puts it 50 px up and left of
        // the touch point on screen.
        canvas.drawCircle(centerX + offsetX, centerY + offsetY, 20.0f, p);

        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.BLACK);
        p.setStrokeWidth(5.0f);
        canvas.drawRect(circle, p);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        MeasuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        MeasuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(MeasuredWidth, MeasuredHeight);

        // FrameLayout's measurement here replaces the dimension set just above, and it also
        // measures the children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e){
        centerX=e.getX();
        centerY=e.getY();

        // This will call onDraw().
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true;
    }
}
