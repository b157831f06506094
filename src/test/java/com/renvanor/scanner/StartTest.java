/*
 * Robolectric tests of the launcher splash and of the resource ids. The launcher class is looked
 * up from the package's launch intent, so the test follows whatever the manifest declares. The
 * splash must load the remote config into AppState and open the privacy screen. The second test
 * checks that R field values match the ids the resources resolve to.
 */
package com.renvanor.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.facebook.shimmer.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashAppliesRemoteConfigAndHandsOverToPrivacyPolicy() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splashClass = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // The counter is preset to 5, so the later assert of 0 shows that the splash resets it.
        AppState.startScreenCount = 5;

        Activity splash = Screens.start(splashClass, launch);

        assertEquals(3, AppState.startScreenRepeat);
        assertEquals(0, AppState.startScreenCount);
        assertEquals("static", AppState.appType);
        Screens.started(splash, PrivacyPolicyActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void everyIdOfRJavaThatIsDefinedResolvesToItsTypeAndName() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Style names use underscores in R where the resource names use dots, for example
                // Theme_App for Theme.App, so they are converted back before the lookup.
                String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
                int defined = res.getIdentifier(name, type.getSimpleName(), "com.renvanor.scanner");
                // getIdentifier gives 0 for names with no resource, and those names are skipped.
                if (defined != 0) {
                    assertEquals(type.getSimpleName() + "/" + name, field.getInt(null), defined);
                    checked++;
                }
            }
        }
        // The floor of 150 keeps the test from passing when almost no ids resolve.
        assertTrue("only " + checked + " ids defined", checked > 150);
    }
}
