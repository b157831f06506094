package com.facebook.shimmer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for androidx's ColorInt annotation under its short name.
 */
@Retention(RetentionPolicy.CLASS)
public @interface aa0 {
}
