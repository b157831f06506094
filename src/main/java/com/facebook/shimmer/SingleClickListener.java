package com.facebook.shimmer;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click coming within the interval of the last click it passed on.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    public final long interval;
    public long lastClick = Long.MIN_VALUE;

    public SingleClickListener(long interval) {
        this.interval = interval;
    }

    public abstract void onSingleClick(View view);

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != Long.MIN_VALUE && now - lastClick < interval) {
            return;
        }
        lastClick = now;
        onSingleClick(view);
    }
}
