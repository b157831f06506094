package com.facebook.shimmer;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Stand-in for androidx's AccessibilityNodeInfoCompat under its short name; hands on to it.
 */
public class g4 {

    public final AccessibilityNodeInfoCompat info;

    public g4(AccessibilityNodeInfoCompat info) {
        this.info = info;
    }

    public void d1(CharSequence description) {
        info.setContentDescription(description);
    }
}
