package com.renvanor.scanner.xray_adservice.xray_extras;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the splash screen. Its fields describe a VPN that the remote config may ask for; that VPN
 * service is not rebuilt in this project, so prepareStart hands over at once.
 */
public class xray_BaseActivity extends AppCompatActivity {

    public boolean useVpn;
    public int vpnCancelCount;
    public String url;
    public String appId;
    public List<String> unusedButton = new ArrayList<>();

    public interface ReadyListener {
        void onReady(String str);
    }

    public void prepareStart(Activity activity, ReadyListener listener) {
        listener.onReady(url);
    }
}
