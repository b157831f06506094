/*
 * Drives the splash screen by asking MainInterface_v2 to load remote configuration each time the
 * activity starts, then copying the returned JSON values into AppState and inherited fields. On
 * success it chains three nested callbacks: prepareStart, then a splash open ad, then an app-type
 * query. Navigation to PrivacyPolicyActivity happens only after the ad closes and the app type
 * arrives, so that order cannot be flattened. A back press ends the whole process instead of
 * returning anywhere.
 */
package com.renvanor.scanner.xray_adservice.xray_extras;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.shimmer.config.MainInterface_v2;
import com.facebook.shimmer.AppState;
import com.renvanor.scanner.PrivacyPolicyActivity;
import com.renvanor.scanner.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class xray_SplashActivityBody extends xray_BaseActivity {

    public String statusText;

    /**
     * Returns at once; all results arrive later through the LoadData callbacks. onExtradata fills
     * configuration and onSuccess starts the ad-and-navigate chain.
     */
    public final void loadRemoteConfig() {
        MainInterface_v2.Initmain(this, new MainInterface_v2.LoadData() {
                @Override
                public void ReLoad(String s) {
                    new StringBuilder().append("ReLoad@@@@@: ").append(s);
                }

                @Override
                public void onExtradata(JSONObject jSONObject) {
                    new StringBuilder().append("onExtradata: ").append(jSONObject.toString());
                    try {
                    // Resetting the counter to 0 makes the start-screen sequence begin fresh on
                    // every config load. xray_StartOneActivityBody compares this counter with
                    // startScreenRepeat to choose its layout.
                    AppState.startScreenRepeat = jSONObject.getInt("start_screen_repeat");
                    AppState.startScreenCount = 0;

                        // Each get call throws JSONException when its key is missing or has the
                        // wrong type, which jumps to the catch. Any fields assigned before the
                        // failing key keep their new values.
                        useVpn = jSONObject.getBoolean("vpn");
                        vpnCancelCount = jSONObject.getInt("vpn_cancel_count");
                        url = jSONObject.getString("url");
                        appId = jSONObject.getString("id");
                    JSONArray jSONArray = jSONObject.getJSONArray("countrycodearray");

                    // Codes are appended to unusedButton in array order, duplicates included. The
                    // collection is not cleared here, so each repeated onStart adds the same codes
                    // again.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        String string = jSONArray.getString(i);
                        unusedButton.add(string);
                    }
                    } catch (JSONException e2) {
                        // The counter is reset again because the failure may come after it was
                        // already set. Only a toast is shown; this callback itself starts no
                        // navigation.
                        AppState.startScreenCount = 0;
                        Toast.makeText(xray_SplashActivityBody.this, "Server Error...", Toast.LENGTH_LONG).show();
                        e2.printStackTrace();
                    }
                }

                @Override
                public void onSuccess() {
                    // Everything below runs only after prepareStart reports ready. Nothing
                    // navigates away until the whole callback chain completes.
                    prepareStart(xray_SplashActivityBody.this, new ReadyListener() {
                        @Override
                        public void onReady(String str) {
                            MainInterface_v2.Show_SplashOpen(xray_SplashActivityBody.this, new MainInterface_v2.OpenAdListener() {
                                @Override
                                public void onAdClosed() {
                                    MainInterface_v2.AppType(xray_SplashActivityBody.this, new MainInterface_v2.AppTypeListener() {
                                        @Override
                                        public void onClosed(String appType) {
                                            // The value is stored in AppState before navigating. Every
                                            // branch opens PrivacyPolicyActivity and finishes the
                                            // splash.
                                            AppState.appType = appType;
                                            if (appType.equals("normal")) {
                                                Intent startScreenIntent = new Intent(xray_SplashActivityBody.this, PrivacyPolicyActivity.class);
                                                startActivity(startScreenIntent);
                                                finish();
                                            } else if (appType.equals("static")) {
                                                Intent startScreenIntent = new Intent(xray_SplashActivityBody.this, PrivacyPolicyActivity.class);
                                                startActivity(startScreenIntent);
                                                finish();
                                            }
                                            else {
                                                Intent startScreenIntent = new Intent(xray_SplashActivityBody.this, PrivacyPolicyActivity.class);
                                                startActivity(startScreenIntent);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });

                }
            });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Full-screen layout with sticky immersive mode, keeping the existing flags
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x400 | 0x800 | 0x1000);
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A fully transparent status bar (alpha 0) lets the full-screen layout draw behind it;
            // the change is applied only on Android N and later.
            getWindow().setStatusBarColor(0x00000000);
        }
        setContentView(R.layout.xray_activity_splash_kamangar);
    }

    @Override
    public void onBackPressed() {
        // Terminates the process outright, so back from the splash exits the app rather than
        // finishing into another screen.
        System.exit(0);
        finishAffinity();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Running the load from onStart rather than onCreate means it repeats whenever the splash
        // becomes visible again.
        loadRemoteConfig();
    }

}
