/*
 * Robolectric tests of the scan flow: the four choice screens, the gallery pick, the touch
 * adjustment, the result screen with its eraser overlay, saving, and the first-start notice.
 * Screens starts each activity and clicks a second after the last click. follow starts the next
 * screen from the intent the previous screen built, so each step runs on the extras the app really
 * passes on. Native graphics mode lets bitmaps be drawn and read back pixel by pixel.
 */
package com.renvanor.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFlowTest {

    /**
     * A second finger touching down is ACTION_POINTER_DOWN with pointer index 1 shifted into the
     * action's index bits.
     */
    private static final int SECOND_FINGER_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    @Test
    public void eachChoiceScreenWarnsWithoutAChoiceAndForwardsTheChoices() {
        xray_GenderActivityBody gender = Screens.start(xray_GenderActivityBody.class);
        assertWarnsOnNext(gender);
        Screens.click(gender, R.id.btnmale);
        Screens.click(gender, R.id.btnnext);
        // The gender screen finishes once it has moved on.
        assertTrue(gender.isFinishing());

        xray_SkinActivityBody skin = Screens.follow(gender, xray_SkinActivityBody.class);
        assertWarnsOnNext(skin);
        Screens.click(skin, R.id.skin3);
        // Choosing skin 3 shows only its own mark.
        assertEquals(View.VISIBLE, skin.findViewById(R.id.imageView3).getVisibility());
        assertEquals(View.GONE, skin.findViewById(R.id.imageView1).getVisibility());
        Screens.click(skin, R.id.btnnext);

        xray_UpperLowerActivityBody part = Screens.follow(skin, xray_UpperLowerActivityBody.class);
        assertWarnsOnNext(part);
        Screens.click(part, R.id.btnupper);
        // A choice hides the warning that the earlier empty Next showed.
        assertEquals(View.GONE, part.findViewById(R.id.txtwarning).getVisibility());
        Screens.click(part, R.id.btnnext);

        xray_FrontBackActivityBody side = Screens.follow(part, xray_FrontBackActivityBody.class);
        assertWarnsOnNext(side);
        Screens.click(side, R.id.btnbacks);
        Screens.click(side, R.id.btnnext);

        // The side screen starts the gallery screen with the three choices as extras; male, skin 3
        // and back arrive as 1, 3 and 2.
        Intent gallery = Screens.started(side, xray_GalleryImageActivityBody.class);
        assertEquals(1, gallery.getIntExtra("genderid", 0));
        assertEquals(3, gallery.getIntExtra("skinid", 0));
        assertEquals(2, gallery.getIntExtra("frontbackid", 0));
    }

    @Test
    public void aPickedPhotoIsAdjustedByTouchAndCarriedToTheResultOverTheStockPicture() throws Exception {
        Intent choices = new Intent().putExtra("genderid", 2).putExtra("skinid", 3).putExtra("frontbackid", 2);
        xray_GalleryImageActivityBody gallery = Screens.start(xray_GalleryImageActivityBody.class, choices);
        // The gallery screen asks for permissions as soon as it opens, which Robolectric records
        // as a started activity with the request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(gallery).getNextStartedActivity().getAction());
        assertWarnsOnNext(gallery);

        Screens.click(gallery, R.id.selectgallery);
        Intent pick = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The pick result carries a file Uri to a blue JPEG written into the cache directory.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(gallery)));
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.imagefirst).getVisibility());
        Screens.click(gallery, R.id.btnnext);

        xray_AdjustImageActivityBody adjust = Screens.follow(gallery, xray_AdjustImageActivityBody.class);
        assertWarnsOnNext(adjust);
        ImageView source = adjust.findViewById(R.id.img_source);
        // A one-finger drag from (10, 10) to (40, 50) moves the image matrix 30 px to the right,
        // the change in x.
        source.dispatchTouchEvent(Screens.fingers(MotionEvent.ACTION_DOWN, 10, 10));
        source.dispatchTouchEvent(Screens.fingers(MotionEvent.ACTION_MOVE, 40, 50));
        source.dispatchTouchEvent(Screens.fingers(MotionEvent.ACTION_UP, 40, 50));
        float[] values = new float[9];
        source.getImageMatrix().getValues(values);
        assertEquals(30, values[Matrix.MTRANS_X], 0.01f);
        // Two fingers going from 100 to 200 px apart double the photo.
        source.dispatchTouchEvent(Screens.fingers(MotionEvent.ACTION_DOWN, 100, 100));
        source.dispatchTouchEvent(Screens.fingers(SECOND_FINGER_DOWN, 100, 100, 200, 100));
        // The fingers move apart evenly about x 150, so the focus stays put while their gap goes
        // from 100 to 200.
        source.dispatchTouchEvent(Screens.fingers(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        source.getImageMatrix().getValues(values);
        assertEquals(2, values[Matrix.MSCALE_X], 0.01f);
        Screens.click(adjust, R.id.btnnext);

        Intent result = Screens.started(adjust, xray_MainActivityBody.class);
        // The adjusted picture reaches the result screen as a byte-array extra.
        assertNotNull(result.getByteArrayExtra("byteArray"));
        xray_MainActivityBody main = Screens.start(xray_MainActivityBody.class, result);
        // With genderid 2, skinid 3 and frontbackid 2, the result screen picks
        // light_brown_back_girl as its stock picture.
        assertEquals(R.drawable.light_brown_back_girl, main.drawableId);
        assertNotNull(main.findViewById(R.id.layparent).getBackground());
        RelativeLayout root = main.findViewById(R.id.activity_main);
        // The eraser view is the root's last child, so it is drawn above every other child.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof xray_MainActivityBody.EraserView);
    }

    @Test
    public void aFingerErasesThePhotoLaidOnTop() {
        // The result screen starts from the byte array alone, a solid red 100 by 100 JPEG.
        xray_MainActivityBody main = Screens.start(xray_MainActivityBody.class, new Intent().putExtra("byteArray", jpeg(Color.RED)));
        RelativeLayout root = main.findViewById(R.id.activity_main);
        xray_MainActivityBody.EraserView eraser = (xray_MainActivityBody.EraserView) root.getChildAt(root.getChildCount() - 1);
        // JPEG keeps no alpha, so before any touch the decoded photo is fully opaque.
        assertEquals(255, Color.alpha(eraser.bitmap.getPixel(40, 40)));

        eraser.dispatchTouchEvent(Screens.fingers(MotionEvent.ACTION_DOWN, 60, 60));
        eraser.dispatchTouchEvent(Screens.fingers(MotionEvent.ACTION_MOVE, 90, 60));
        eraser.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));

        // (75, 60) lies midway along the stroke from (60, 60) to (90, 60).
        assertEquals(0, Color.alpha(eraser.bitmap.getPixel(75, 60)));
        // On the line back to the top-left corner, which the finger never touched
        assertEquals(255, Color.alpha(eraser.bitmap.getPixel(20, 20)));
    }

    @Test
    public void skinTonesOutsideThePictureTableStillShowABody() {
        // A skinid of 9 has no picture of its own in the table, yet the base image must still get
        // a drawable.
        xray_MainActivityBody main = Screens.start(xray_MainActivityBody.class,
                new Intent().putExtra("genderid", 2).putExtra("skinid", 9).putExtra("frontbackid", 1));
        assertNotNull(((ImageView) main.findViewById(R.id.imgbase)).getDrawable());
    }

    @Test
    public void saveWritesTheResultAsAJpegInTheGallery() {
        xray_MainActivityBody main = Screens.start(xray_MainActivityBody.class,
                new Intent().putExtra("genderid", 1).putExtra("skinid", 1).putExtra("frontbackid", 1));
        Screens.click(main, R.id.btnsave);

        // The save goes to a Girl_Scanner_Images folder under the public Pictures directory, as
        // one non-empty file named Image-, digits and .jpg.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Girl_Scanner_Images");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
        assertTrue(saved[0].length() > 0);
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        // A successful save also finishes the result screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndStaysOnTheResult() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A plain file where the folder goes leaves nowhere to write the picture.
        assertTrue(new File(pictures, "Girl_Scanner_Images").createNewFile());
        xray_MainActivityBody main = Screens.start(xray_MainActivityBody.class);
        Screens.click(main, R.id.btnsave);

        // A failed write is reported by toast, and the screen stays open.
        assertEquals("Saving failed", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theFirstStartNoticeIsShownOnce() {
        Screens.start(xray_MainActivityBody.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        assertTrue(notice.isShowing());

        Screens.start(xray_MainActivityBody.class);
        // A second start opens no new dialog, so the latest dialog is still the first start's
        // notice, although the second start builds a new activity.
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    /**
     * Clicks Next with nothing chosen and checks that the screen only warns: the warning shows, no
     * activity starts and the screen does not finish.
     */
    private static void assertWarnsOnNext(Activity screen) {
        Screens.click(screen, R.id.btnnext);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtwarning).getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /**
     * Encodes a 100 by 100 bitmap of one colour as a JPEG at quality 90.
     */
    private static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Writes such a JPEG into the activity's cache directory and returns its file Uri, which is
     * what the pick result carries.
     */
    private static Uri photo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(Color.BLUE));
        }
        return Uri.fromFile(file);
    }
}
