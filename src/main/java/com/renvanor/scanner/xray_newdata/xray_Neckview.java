/*
 * Shows the neck1 image stretched over a display-sized area, with a marker the user can drag on
 * top of it. Each touch stores its point in centerX and centerY and calls invalidate. The next
 * onDraw draws the image, rotates the canvas 180 degrees about that point, erases a rectangle to
 * transparency, and then draws a black dot and a black outline of the same rectangle. An Activity
 * context is required, because onDraw casts getContext() to read the display size.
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

public class xray_Neckview extends FrameLayout {

    public Paint p,clearPaint;
    public float centerX = 470.0f;
    public float centerY = 800.0f;
    public float offsetX = 50.0f;
    public float offsetY = 50.0f;
    public float rightOffset = -40.0f;
    public float bottomOffset = 80.0f;

    public int MeasuredWidth;
    public int MeasuredHeight;

    public xray_Neckview(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    private void init() {
        Color.parseColor("#000000");
        p = new Paint();
        setWillNotDraw(false);
        // The hardware layer gives this view its own offscreen buffer, so the CLEAR paint turns
        // pixels of this view transparent instead of painting over them.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeWidth(30);
    }

    @Override
    public void onDraw(Canvas canvas) {

        Bitmap b= BitmapFactory.decodeResource(getResources(), R.drawable.neck1);

        Activity activity = (Activity)getContext();

        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        Rect src = new Rect(0, 0, b.getWidth() - 1, b.getHeight() - 1);

        Rect dst = new Rect(0, 0, width - 1, height - 1);

        // This is drawn before the rotation, so the image stays upright.
        canvas.drawBitmap(b, src, dst, null);

        // On a 1080x1920 display with the center at 470,800: left is 470+1080/3.5≈778.6, top is
        // 800+1920/8=1040, right is 470-40=430 and bottom is 800+80=880.
        RectF circle = new RectF(centerX+width/3.5f, centerY+height/8.0f, centerX+rightOffset, centerY+bottomOffset);
        // The rotation maps each point p to 2*center-p, so those corners land at 161.4,560 and
        // 510,720, above and to the left of the finger.
        canvas.rotate(180,centerX,centerY);
        canvas.drawRect(circle,clearPaint);

        p.setStyle(Paint.Style.FILL_AND_STROKE);
        p.setColor(Color.BLACK);
        p.setStrokeWidth(5.0f);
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

        // super.onMeasure runs afterwards and sets the measured size again from FrameLayout's own
        // pass, which also measures the children.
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
