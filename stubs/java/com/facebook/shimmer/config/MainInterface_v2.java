package com.facebook.shimmer.config;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ad and remote-config service. The remote config is read from the asset
 * remote_config.json; ads are not shown: the splash-open ad and the interstitials call back at
 * once, banners and natives show nothing.
 */
public class MainInterface_v2 {

    public static final String CONFIG_ASSET = "remote_config.json";
    public static String privacypolicy = "file:///android_asset/privacy_policy.html";
    /** The remote config that Initmain read last. */
    public static JSONObject config = new JSONObject();

    public interface LoadData {
        void ReLoad(String reason);

        void onExtradata(JSONObject extraData);

        void onSuccess();
    }

    public interface OpenAdListener {
        void onAdClosed();
    }

    public interface AppTypeListener {
        void onClosed(String appType);
    }

    /** Reads the remote config, hands its extra data over, then reports success. */
    public static void Initmain(Activity activity, LoadData listener) {
        JSONObject extraData;
        try {
            config = readConfig(activity);
            extraData = config.getJSONObject("extra_data");
        } catch (IOException | JSONException e) {
            listener.ReLoad(e.toString());
            return;
        }
        listener.onExtradata(extraData);
        listener.onSuccess();
    }

    /** Answers the app type of the remote config that Initmain read. */
    public static void AppType(Activity activity, AppTypeListener listener) {
        listener.onClosed(config.optString("app_type"));
    }

    public static void Show_SplashOpen(Activity activity, OpenAdListener listener) {
        listener.onAdClosed();
    }

    public static void Show_Interstitial(Activity activity, OpenAdListener listener) {
        listener.onAdClosed();
    }

    public static void Show_Banner(Activity activity) {
    }

    public static void Show_Native(Activity activity) {
    }

    private static JSONObject readConfig(Activity activity) throws IOException, JSONException {
        try (InputStream in = activity.getAssets().open(CONFIG_ASSET)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
