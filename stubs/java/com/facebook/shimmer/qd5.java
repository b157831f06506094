package com.facebook.shimmer;

/**
 * Stand-in for the material time picker's presenter interface.
 */
public interface qd5 {
    void initialize();

    void invalidate();

    /** Shows the presenter's view. */
    void a();

    /** Hides the presenter's view. */
    void b();
}
