package com.facebook.shimmer;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.renvanor.scanner.xray_newdata.xray_ZoomLinearLayout;

/**
 * Touch listener of the zoom layout: hands each event to its scale detector.
 */
public class ScaleTouchListener implements View.OnTouchListener {

    public final ScaleGestureDetector detector;

    /** The detector reports to zoomLayout, which is its listener. */
    public ScaleTouchListener(xray_ZoomLinearLayout zoomLayout, ScaleGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
