/*
 * Robolectric tests of the start flow: consent on the privacy screen, the chain of start screens
 * counted in AppState, the media permission request, back handling with the thank-you sheet, and
 * the rate, privacy and share buttons. AppState fields are static, so each test sets the ones it
 * depends on before its first screen is started. Screens are started, clicked and followed through
 * the Screens helpers. The private helpers at the end check the permission request, build the
 * matching results and search the view tree for text.
 */
package com.renvanor.scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.shimmer.AppState;
import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.config.MainInterface_v2;
import com.renvanor.scanner.xray_adservice.xray_extras.xray_StartOneActivityBody;
import com.renvanor.scanner.xray_newdata.xray_FullBodyActivityBody;
import com.renvanor.scanner.xray_newdata.xray_StartActivityBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * The three media read permissions, in the order the screens request them. requested()
     * compares this array with assertArrayEquals, so the order matters, and results() gives one
     * result for each entry.
     */
    private static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"};

    @Test
    public void privacyPolicyNeedsConsentThenOpensTheStartOfTheAppType() {
        // appType picks the start screen that follows consent: "static" leads to
        // xray_StartOneActivityBody and "normal" to NormalStartOneActivity, as the two halves of
        // this test assert.
        AppState.appType = "static";
        PrivacyPolicyActivity privacy = Screens.start(PrivacyPolicyActivity.class);
        assertEquals(MainInterface_v2.privacypolicy, shadowOf((WebView) privacy.findViewById(R.id.ll_text)).getLastLoadedUrl());

        // With the box unchecked, next only shows a toast. Nothing is started and the screen stays
        // open.
        Screens.click(privacy, R.id.txt_next);
        assertEquals("Please Agree the Privacy Policy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertFalse(privacy.isFinishing());

        ((CheckBox) privacy.findViewById(R.id.checkbox)).setChecked(true);
        Screens.click(privacy, R.id.txt_next);
        Screens.started(privacy, xray_StartOneActivityBody.class);
        assertTrue(privacy.isFinishing());

        AppState.appType = "normal";
        PrivacyPolicyActivity normal = Screens.start(PrivacyPolicyActivity.class);
        ((CheckBox) normal.findViewById(R.id.checkbox)).setChecked(true);
        Screens.click(normal, R.id.txt_next);
        Screens.started(normal, NormalStartOneActivity.class);
    }

    @Test
    public void startScreensFollowTheCounterUpToStartOneWhoseStartAsksForMedia() {
        // Four screens are opened in all, the first and three followed ones, and the counter is
        // then expected at 4. At that point it is past the repeat of 3, so img_start asks for
        // media instead of opening another start screen.
        AppState.startScreenRepeat = 3;
        AppState.startScreenCount = 0;
        xray_StartOneActivityBody screen = Screens.start(xray_StartOneActivityBody.class);
        for (String title : new String[]{"Scan a body in a few steps", "Pick gender, skin and side", "Explore the x-ray simulator"}) {
            assertTrue(title, shows(screen, title));
            Screens.click(screen, R.id.img_start);
            screen = Screens.follow(screen, xray_StartOneActivityBody.class);
        }
        assertEquals(4, AppState.startScreenCount);
        assertTrue(screen.findViewById(R.id.img_start) instanceof ImageView);

        Screens.click(screen, R.id.img_start);
        ShadowActivity.PermissionsRequest request = requested(screen);
        // A denial must start nothing.
        screen.onRequestPermissionsResult(request.requestCode, MEDIA, results(PackageManager.PERMISSION_DENIED));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The grant is set in the shadow application as well as reported as GRANTED in the
        // callback, so the system state and the callback agree.
        shadowOf(screen.getApplication()).grantPermissions(MEDIA);
        screen.onRequestPermissionsResult(request.requestCode, MEDIA, results(PackageManager.PERMISSION_GRANTED));
        Screens.started(screen, xray_StartActivityBody.class);

        // Once the permissions are held, a further click opens xray_StartActivityBody again.
        Screens.click(screen, R.id.img_start);
        Screens.started(screen, xray_StartActivityBody.class);
    }

    @Test
    public void backStepsTheCounterBackAndOnTheFirstStartScreenShowsTheSheetWhoseQuitCloses() {
        AppState.startScreenRepeat = 3;
        AppState.startScreenCount = 0;
        // Two start screens are stacked from a counter of 0. Back on the second brings the counter
        // down to 1 and finishes it. Back on the first keeps it open and shows the sheet instead.
        xray_StartOneActivityBody first = Screens.start(xray_StartOneActivityBody.class);
        xray_StartOneActivityBody second = Screens.start(xray_StartOneActivityBody.class);
        second.onBackPressed();
        assertEquals(1, AppState.startScreenCount);
        assertTrue(second.isFinishing());

        first.onBackPressed();
        // Idling lets the main looper run, so the sheet shown on back has been added before
        // quitFromSheet looks it up by tag.
        Screens.idle();
        assertFalse(first.isFinishing());
        quitFromSheet(first);
    }

    @Test
    public void normalStartAsksPermissionsThenOpensTheSimulatorAndBackShowsTheSheet() {
        NormalStartOneActivity start = Screens.start(NormalStartOneActivity.class);
        Screens.click(start, R.id.img_start);
        requested(start);
        shadowOf(start.getApplication()).grantPermissions(MEDIA);
        // The known request code is passed directly, since requested() has already checked that
        // the screen used it.
        start.onRequestPermissionsResult(AdBaseActivity.PERMISSION_REQUEST, MEDIA, results(PackageManager.PERMISSION_GRANTED));

        NormalStartActivityBody body = Screens.follow(start, NormalStartActivityBody.class);
        Screens.click(body, R.id.simulator);
        Screens.started(body, xray_FullBodyActivityBody.class);

        // Back on the normal start screen shows the same sheet as the first xray start screen.
        start.onBackPressed();
        Screens.idle();
        quitFromSheet(start);
    }

    @Test
    public void rateOpensTheStorePageOnceAPrivacyThePolicyAndShareAChooserWithTheAppLink() {
        // A repeat of 0 keeps the counter from playing any part while the three buttons are
        // tested.
        AppState.startScreenRepeat = 0;
        AppState.startScreenCount = 0;
        xray_StartOneActivityBody screen = Screens.start(xray_StartOneActivityBody.class);

        Screens.click(screen, R.id.img_rate);
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.renvanor.scanner", rate.getDataString());
        // This performClick follows right after the first click with no clock advance, so the
        // debounce named in the message drops it.
        screen.findViewById(R.id.img_rate).performClick();
        assertNull("a second click within 500 ms is dropped", shadowOf(screen).getNextStartedActivity());

        Screens.click(screen, R.id.img_privacy);
        Intent privacy = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(MainInterface_v2.privacypolicy, privacy.getDataString());

        Screens.click(screen, R.id.img_share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, and its text must end with
        // the store path of the package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.renvanor.scanner"));
    }

    /**
     * Finds the sheet by its tag, checks that its dialog is showing, then presses tvQuit, which
     * must finish the screen that owns the sheet.
     */
    private static void quitFromSheet(AdBaseActivity screen) {
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ThankYouBottomSheetFrag");
        assertNotNull(sheet);
        assertTrue(sheet.getDialog().isShowing());
        sheet.getDialog().findViewById(R.id.tvQuit).performClick();
        assertTrue(screen.isFinishing());
    }

    /** The media permissions that the screen asked for, through the system's permission screen. */
    private static ShadowActivity.PermissionsRequest requested(Activity screen) {
        // The request shows up as a started ACTION_REQUEST_PERMISSIONS intent. The following null
        // asserts that nothing else was started alongside it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(AdBaseActivity.PERMISSION_REQUEST, request.requestCode);
        assertArrayEquals(MEDIA, request.requestedPermissions);
        return request;
    }

    /**
     * Three copies of one result, one for each entry of MEDIA.
     */
    private static int[] results(int result) {
        return new int[]{result, result, result};
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of the view tree. contentEquals compares characters, so styled or spanned
     * text still matches plain text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
