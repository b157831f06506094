package com.facebook.shimmer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.shimmer.config.MainInterface_v2;

/**
 * State shared by the screens, filled from the remote config, and the app's outside links.
 */
public class AppState {

    /** How many start screens come before start_one (remote config start_screen_repeat). */
    public static int startScreenRepeat;
    /** The start-screen counter. */
    public static int startScreenCount;
    /** The app type from the remote config. */
    public static String appType = "";

    /** Opens the policy page. */
    public static void openPrivacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainInterface_v2.privacypolicy)));
    }

    /** Opens this app's store page to rate it. */
    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /** Shares a text with this app's store link. */
    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Try this app: https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(share, "Share via"));
    }
}
