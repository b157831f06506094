package com.renvanor.scanner.xray_newdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Layout whose content a pinch scales, between its normal size and MAX_SCALE.
 */
public class xray_ZoomLinearLayout extends LinearLayout implements ScaleGestureDetector.OnScaleGestureListener {

    public static final float MAX_SCALE = 3.0f;
    public float scale = 1.0f;

    public xray_ZoomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A second finger takes the gesture from the body areas, so that it reaches the touch listener. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getPointerCount() > 1;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scale = Math.max(1.0f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        // The children grow about the fingers' focus, not the layout: its own coordinates, in which
        // the detector measures the fingers, stay those of the screen, and it clips the children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(detector.getFocusX() - child.getLeft());
            child.setPivotY(detector.getFocusY() - child.getTop());
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
