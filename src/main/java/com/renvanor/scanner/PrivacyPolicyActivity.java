/*
 * Privacy-policy gate: it loads the URL from MainInterface_v2 into a WebView and waits for the
 * user to tap the next text. When the checkbox is ticked, the tap goes through afterNextAd and
 * then opens a start screen chosen by AppState.appType. When it is not ticked, a long toast asks
 * the user to agree. Back goes through afterBackAd.
 */
package com.renvanor.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.config.MainInterface_v2;
import com.facebook.shimmer.AppState;
import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;
import com.renvanor.scanner.xray_adservice.xray_extras.xray_StartOneActivityBody;

public class PrivacyPolicyActivity extends AdBaseActivity {

    public CheckBox checkBox;
    public WebView webView;
    public AppCompatButton btnReTry;

    public AppCompatButton nextbtn;


    private void onNextClicked(View view) {

            // The checkbox is read when the tap happens, so ticking it after a refused tap lets
            // the next tap through.
            if (checkBox.isChecked()) {
                afterNextAd(new va6.a() {
                    @Override
                    public void a() {
                        // "static" opens xray_StartOneActivityBody, while "normal" and any other
                        // value open NormalStartOneActivity. Each branch finishes this screen
                        // after starting the next one, so back from there does not come back here.
                        if (AppState.appType.equals("static")) {
                            startActivity(new Intent(PrivacyPolicyActivity.this, xray_StartOneActivityBody.class));
                            finish();
                        } else if (AppState.appType.equals("normal")) {
                            startActivity(new Intent(PrivacyPolicyActivity.this, NormalStartOneActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(PrivacyPolicyActivity.this, NormalStartOneActivity.class));
                            finish();
                        }
                    }
                });
            } else {
                Toast.makeText(this, "Please Agree the Privacy Policy", Toast.LENGTH_LONG).show();
            }


    }

    @Override
    public void onBackPressed() {
        afterBackAd(new va6.a() {
            @Override
            public void a() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        checkBox = findViewById(R.id.checkbox);
        webView = findViewById(R.id.ll_text);
        webView.loadUrl(MainInterface_v2.privacypolicy);


        // Only txt_next gets a listener, and its click goes to onNextClicked.
        findViewById(R.id.txt_next).setOnClickListener(view -> onNextClicked(view));
    }
}
