/*
 * Reads the launcher intent from the package manager and starts that activity with Screens.start.
 * If that activity started another one while the main looper idled, the test starts that one in
 * its place. The decor view is then drawn into a window-sized ARGB bitmap, which is written as
 * PNG.
 */
package com.renvanor.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the app through its LAUNCHER intent, follows the splash to the
 * screen it hands over to, prints that screen and saves its screenshot as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName with asSubclass turns the component's class name into an Activity class,
        // throwing if it is not one.
        Activity screen = Screens.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // When the first screen started nothing, the first screen itself is drawn.
        if (next != null) {
            screen = Screens.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app shows " + screen.getClass().getSimpleName() + "; screenshot: target/screenshot.png");
    }
}
