/*
 * Sets up a body-map screen: it inflates the layout, shows a native ad, and wires the back arrow
 * and nine body-part areas to handlers. Back navigation from the arrow and from the system key
 * both go through the one onBackPressed override. The zoom layout starts with a one-shot touch
 * listener that replaces itself. The page listeners share the selectedPage and step fields: each
 * records a page number and then bumps the step counter through advance.
 */
package com.renvanor.scanner.xray_newdata;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;
import com.facebook.shimmer.ScaleTouchListener;
import com.renvanor.scanner.R;

/**
 * Body map screen. Each body-part area hands startAfterAd an Intent for its own detail activity,
 * and the zoom layout gains pinch handling after its first touch.
 */
public class xray_FullBodyActivityBody extends AdBaseActivity {
    public String label;
    public static final int START = 0;
    public Handler handler = new Handler();
    /**
     * Filled from the layout in onCreate, so they are null until it has run. Each gets a click
     * listener that builds an Intent for one detail activity.
     */
    public RelativeLayout skullBag,neckBag,shoulderBag,armBag,bellyBag,legBag,kneeBag,palmBag,footBag;
    /**
     * The nine page listeners differ only in the number they store, 1 to 9. After any click,
     * selectedPage holds the most recent choice and step has grown by one.
     */
    public class Page1Listener implements View.OnClickListener {
        public void onClick(View view) {
            selectedPage = 1;
            advance();
        }
    }

    public class Page2Listener implements View.OnClickListener {
        public void onClick(View view) {
            selectedPage = 2;
            advance();
        }
    }

    public class Page3Listener implements View.OnClickListener {
        public void onClick(View view) {
            selectedPage = 3;
            advance();
        }
    }

    public class Page4Listener implements View.OnClickListener {
        public void onClick(View view) {
            selectedPage = 4;
            advance();
        }
    }

    public class Page5Listener implements View.OnClickListener {
        public void onClick(View view) {
            selectedPage = 5;
            advance();
        }
    }

    public class Page6Listener implements View.OnClickListener {
        public void onClick(View view) {
            selectedPage = 6;
            advance();
        }
    }
    public class Page7Listener implements View.OnClickListener {
        public void onClick(View view) {
            selectedPage = 7;
            advance();
        }
    }
    public class Page8Listener implements View.OnClickListener {
        public void onClick(View view) {
            selectedPage = 8;
            advance();
        }
    }
    public class Page9Listener implements View.OnClickListener {
        public void onClick(View view) {
            selectedPage = 9;
            advance();
        }
    }
    public void onReady() {}
    /**
     * step starts at 2 and only advance changes it; for example, three page clicks leave it at 5.
     * selectedPage stays 0 until a page listener runs.
     */
    public int step = 2;
    public int selectedPage = 0;

    public void advance() {
        step++;
    }
    /**
     * super.onBackPressed is never called, so the default back handling is replaced, and closing
     * the screen depends only on the callback below.
     */
    public void onBackPressed() {

        // finish() runs only if afterBackAd invokes the callback's a().
        afterBackAd(new va6.a() {
            public void a() {
                finish();
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before every findViewById call below, because the lookups search this
        // layout; without it they would return null and the casts and listener calls would fail.
        setContentView(R.layout.xray_activity_airport);
        showNativeAd();
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Routes the on-screen arrow through the same ad-gated path as the system back
                // key.
                onBackPressed();
            }
        });

        // The cast requires the zoom_linear_layout view to be an xray_ZoomLinearLayout, which is
        // also passed as the scale listener to ScaleGestureDetector below, so it must implement
        // that callback interface.
        xray_ZoomLinearLayout zoom_linear_layout = (xray_ZoomLinearLayout) findViewById(R.id.zoom_linear_layout);
        zoom_linear_layout.setOnTouchListener(new ZoomTouchListener(zoom_linear_layout));

        // The bag ids do not run in order: for example, the belly area is bag3 and the leg area is
        // bag1, so check the layout before moving or renaming one.
        skullBag = (RelativeLayout)findViewById(R.id.bag6);
        neckBag = (RelativeLayout)findViewById(R.id.bag7);
        shoulderBag = (RelativeLayout)findViewById(R.id.bag8);
        armBag = (RelativeLayout)findViewById(R.id.bag9);
        bellyBag = (RelativeLayout)findViewById(R.id.bag3);
        legBag = (RelativeLayout)findViewById(R.id.bag1);
        kneeBag = (RelativeLayout)findViewById(R.id.bag10);
        palmBag = (RelativeLayout)findViewById(R.id.bag12);
        footBag = (RelativeLayout)findViewById(R.id.bag13);
        skullBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             startAfterAd(new Intent(xray_FullBodyActivityBody.this, xray_Actskull.class));
            }
        });
        neckBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAfterAd(new Intent(xray_FullBodyActivityBody.this, xray_Actneck.class));
            }
        });
        shoulderBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAfterAd(new Intent(xray_FullBodyActivityBody.this, xray_Actshoulder.class));
            }
        });
        armBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAfterAd(new Intent(xray_FullBodyActivityBody.this, xray_Actarm.class));
            }
        });
        bellyBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAfterAd(new Intent(xray_FullBodyActivityBody.this, xray_Actbelly.class));
            }
        });
        legBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAfterAd(new Intent(xray_FullBodyActivityBody.this, xray_Actleg.class));
            }
        });
        kneeBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAfterAd(new Intent(xray_FullBodyActivityBody.this, xray_Actknee.class));
            }
        });
        palmBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAfterAd(new Intent(xray_FullBodyActivityBody.this, xray_Actpalm.class));
            }
        });
        footBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAfterAd(new Intent(xray_FullBodyActivityBody.this, xray_Actfoot.class));
            }
        });

    }

    // On first touch, swaps in a listener that handles pinch zoom
    public class ZoomTouchListener implements View.OnTouchListener {
        /**
         * Kept so onTouch can install the replacement listener on the same layout it was attached
         * to.
         */
        public final xray_ZoomLinearLayout zoomLayout;

        public ZoomTouchListener(xray_ZoomLinearLayout zoomLayout) {
            this.zoomLayout = zoomLayout;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Once this runs, the layout holds the new ScaleTouchListener and this object is no
            // longer called. A new ScaleGestureDetector is created each time this method runs,
            // tied to this activity as its context.
            zoomLayout.setOnTouchListener(new ScaleTouchListener(zoomLayout, new ScaleGestureDetector(xray_FullBodyActivityBody.this, zoomLayout)));
            // Returning false leaves the first event unconsumed, so it is not handled as part of a
            // scale gesture; only later events reach the new listener.
            return false;
        }
    }



}
