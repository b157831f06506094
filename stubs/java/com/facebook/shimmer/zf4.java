package com.facebook.shimmer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for androidx's RequiresApi annotation under its short name.
 */
@Retention(RetentionPolicy.CLASS)
public @interface zf4 {
    int api();
}
