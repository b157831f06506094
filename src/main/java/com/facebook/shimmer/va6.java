package com.facebook.shimmer;

/**
 * Holds the callback that a screen hands over to run once an ad step is done.
 */
public class va6 {

    public interface a {
        void a();
    }
}
