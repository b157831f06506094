/*
 * Robolectric tests of the body simulator, the option menu and the photo filter. PARTS pairs each
 * body-area view on the map with the screen it opens and with the backgrounds that screen shows
 * for Muscular and Skeletal. Both the map test and the per-screen test walk that table. pinch
 * sends a whole two-finger gesture through the activity window. drawn and centre render a view
 * into a bitmap to read pixels back, which native graphics mode makes possible.
 */
package com.renvanor.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.renvanor.scanner.xray_newdata.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimulatorTest {

    /**
     * Each row holds a body-area view id on the map, the screen its click starts, the background
     * after Muscular and the background after Skeletal.
     */
    private static final Object[][] PARTS = {
            {R.id.bag6, xray_Actskull.class, R.drawable.head2, R.drawable.head3},
            {R.id.bag7, xray_Actneck.class, R.drawable.neck2, R.drawable.neck3},
            {R.id.bag8, xray_Actshoulder.class, R.drawable.shoulder2, R.drawable.shoulder3},
            {R.id.bag9, xray_Actarm.class, R.drawable.xray_arms2, R.drawable.xray_arms3},
            {R.id.bag3, xray_Actbelly.class, R.drawable.xray_belly2, R.drawable.xray_belly3},
            {R.id.bag1, xray_Actleg.class, R.drawable.leg2, R.drawable.leg3},
            {R.id.bag10, xray_Actknee.class, R.drawable.knee2, R.drawable.knee3},
            {R.id.bag12, xray_Actpalm.class, R.drawable.hand2, R.drawable.hand3},
            {R.id.bag13, xray_Actfoot.class, R.drawable.feet2, R.drawable.feet3},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void eachBodyAreaOpensItsScreenAndAPinchZoomsTheMapWithinItsBounds() {
        xray_FullBodyActivityBody map = Screens.start(xray_FullBodyActivityBody.class);
        for (Object[] part : PARTS) {
            Screens.click(map, (int) part[0]);
            // Screens.started takes the started intent off Robolectric's queue, so each click is
            // checked on its own.
            Screens.started(map, (Class<? extends Activity>) part[1]);
        }

        // Fingers go through the window, about the belly's middle.
        xray_ZoomLinearLayout zoom = map.findViewById(R.id.zoom_linear_layout);
        View belly = map.findViewById(R.id.bag3);
        int[] origin = new int[2];
        zoom.getLocationInWindow(origin);
        // x is the zoom layout's horizontal middle in window coordinates, and y is the belly's
        // middle offset by the layout's top in the window.
        float x = origin[0] + zoom.getWidth() / 2f;
        float y = origin[1] + belly.getTop() + belly.getHeight() / 2f;
        // Fingers spreading from 180 to 360 px apart double the scale, from 1 to 2.
        pinch(map, x, y, 180, 360);
        assertEquals(2, zoom.scale, 0.05f);

        // Zoomed twice about the belly, the leg shows twice as far below it, where the knee was.
        float legY = y + 2 * (map.findViewById(R.id.bag1).getTop() - belly.getTop());
        // Waits a second, as Screens.click does, so click debouncing lets the tap through.
        SystemClock.sleep(1000);
        // The zoom layout intercepts only touches with more than one pointer, so this one-finger
        // tap reaches the scaled body area under it.
        map.dispatchTouchEvent(Screens.fingers(MotionEvent.ACTION_DOWN, x, legY));
        map.dispatchTouchEvent(Screens.fingers(MotionEvent.ACTION_UP, x, legY));
        Screens.idle();
        Screens.started(map, xray_Actleg.class);

        // Closing from 360 to 180 px halves the scale back to 1.
        pinch(map, x, y, 360, 180);
        assertEquals(1, zoom.scale, 0.05f);
        // From 1, the first doubling gives 2 and the second would give 4, which is clamped at
        // MAX_SCALE, 3.
        pinch(map, x, y, 180, 360);
        pinch(map, x, y, 180, 360);
        assertEquals(xray_ZoomLinearLayout.MAX_SCALE, zoom.scale, 0.01f);
    }

    @Test
    public void bodyPartScreensSwapLayersOpenTheirInfoAndCutAWindowWhereTheFingerIs() {
        for (Object[] part : PARTS) {
            // Each part screen is started alone, with an empty intent.
            Activity screen = Screens.start(((Class<?>) part[1]).asSubclass(Activity.class));
            String name = screen.getClass().getSimpleName();
            FrameLayout frame = screen.findViewById(R.id.framelayout1);

            Screens.click(screen, R.id.muscular);
            // getCreatedFromResId gives the drawable resource that the frame's background was made
            // from.
            assertEquals(name, (int) part[2], shadowOf(frame.getBackground()).getCreatedFromResId());
            Screens.click(screen, R.id.skeletal);
            assertEquals(name, (int) part[3], shadowOf(frame.getBackground()).getCreatedFromResId());

            // The info panel shows the text and the x-ray view and disables Muscular; closing it
            // hides the text, and Skeletal is enabled again.
            Screens.click(screen, R.id.btntext);
            assertEquals(name, View.VISIBLE, screen.findViewById(R.id.rltext).getVisibility());
            assertEquals(name, View.VISIBLE, screen.findViewById(R.id.xrayview).getVisibility());
            assertFalse(name, screen.findViewById(R.id.muscular).isEnabled());
            Screens.click(screen, R.id.btncross);
            assertEquals(name, View.GONE, screen.findViewById(R.id.rltext).getVisibility());
            assertTrue(name, screen.findViewById(R.id.skeletal).isEnabled());

            View partView = frame.getChildAt(0);
            // Before any touch the part view is opaque at (130, 230). A finger down at (150, 300),
            // 20 px and 70 px away, clears that point, while (10, 400), farther off, stays opaque.
            assertEquals(name, 255, Color.alpha(drawn(partView).getPixel(130, 230)));
            long now = SystemClock.uptimeMillis();
            partView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 300, 0));
            Bitmap after = drawn(partView);
            assertEquals(name, 0, Color.alpha(after.getPixel(130, 230)));
            assertEquals(name, 255, Color.alpha(after.getPixel(10, 400)));
        }
    }

    @Test
    public void optionMenuOpensTheSimulatorAndTheFilter() {
        // The menu's two buttons start the simulator map and the filter screen.
        xray_ActOption menu = Screens.start(xray_ActOption.class);
        Screens.click(menu, R.id.simulator);
        Screens.started(menu, xray_FullBodyActivityBody.class);
        Screens.click(menu, R.id.filter);
        Screens.started(menu, xray_ActivityFilterBody.class);
    }

    @Test
    public void filterScreenShowsTheCameraPhotoInXrayAndGreyColours() {
        xray_ActivityFilterBody filter = Screens.start(xray_ActivityFilterBody.class);
        Screens.click(filter, R.id.cam);
        Intent capture = shadowOf(filter).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.rgb(200, 40, 40));
        shadowOf(filter).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        Screens.idle();
        View photo = filter.findViewById(R.id.myPhoto);
        // The thumbnail returned in the capture's data extra fills the photo view, so its middle
        // shows the thumbnail's colour.
        assertEquals(Color.rgb(200, 40, 40), centre(photo));

        Screens.click(filter, R.id.xray);
        // The inverting filter turns (200, 40, 40) into (55, 215, 215).
        assertEquals(Color.rgb(55, 215, 215), centre(photo));

        Screens.click(filter, R.id.bandw);
        int grey = centre(photo);
        // Greyscale makes all three channels of the middle pixel equal.
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
    }

    /**
     * Draws the view at its laid-out size into a new ARGB bitmap so its pixels can be read.
     */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int centre(View view) {
        // The pixel at the view's middle, where the photo is expected to be drawn.
        return drawn(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Two fingers on a diagonal about (x, y) in the window go down, move from one gap to another and go up. */
    private static void pinch(Activity activity, float x, float y, float from, float to) {
        // second marks pointer index 1 in the action's index bits, for the second finger's down
        // and up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | second, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | second, MotionEvent.ACTION_UP};
        // On the first touch the map swaps in its zoom listener, which then sees the next moves.
        for (int i = 0; i < actions.length; i++) {
            // The first four events use the starting gap and the last three the final gap. d is
            // half the gap over the square root of 2, so the fingers, d off the centre on both
            // axes, lie exactly the gap apart on the diagonal; a 180 px gap gives a d of about
            // 63.6.
            float d = (float) ((i < 4 ? from : to) / 2 / Math.sqrt(2));
            float[] xy = {x - d, y - d, x + d, y + d};
            // The down at index 0 and the up at index 6 carry only the first finger, and every
            // other event carries both.
            activity.dispatchTouchEvent(Screens.fingers(actions[i], Arrays.copyOf(xy, i == 0 || i == 6 ? 2 : 4)));
        }
    }
}
