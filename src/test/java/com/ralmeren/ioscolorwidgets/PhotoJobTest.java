/*
 * Drives the photo widget designer end to end: asking for media permissions, browsing pictures
 * through the all-images, album and album-content screens, cropping and rotating in Crop_Activity,
 * coming back to Photo_Activity with a preview, and pinning a small or long widget whose bitmap
 * size is then checked. Native graphics mode makes pictures decode, rotate and scale with real
 * pixel sizes. Photo_Activity keeps its picture and its output file in static fields, so they are
 * cleared before each test.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.All_Activity.All_img_getActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.AllfolderGetActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.Crop_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.FolderGetImgActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.Photo_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PinShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJobTest {
    @Before
    public void noPhotoYet() {
        Photo_Activity.openHomeOnResume = false;
        Photo_Activity.bitmap = null;
        Photo_Activity.outPutfile = null;
    }

    /** The photo screen as the home catalogue opens it (small size). */
    private static AppDriver photoScreen() {
        // These extras open the photo screen as the home catalogue does, in the small size.
        return AppDriver.open(new Intent(AppDriver.context(), Photo_Activity.class).putExtra("click", 0).putExtra("123", "000"));
    }

    private static int rows(AppDriver d, String list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) d.find(list)).getAdapter();
        // -1 means the adapter is not set yet, which keeps polls waiting instead of reading an
        // empty list.
        return a == null ? -1 : a.getItemCount();
    }

    @Test
    public void pickedPictureIsCroppedRotatedAndPinnedAsSmallWidget() {
        AppDriver d = photoScreen();
        // Three pictures in two folders; c.png is put last, so it is the newest.
        d.putImage("DCIM/Camera", "a.png", 400, 200);
        d.putImage("Pictures/Saved", "b.png", 300, 300);
        d.putImage("DCIM/Camera", "c.png", 400, 200);
        d.tap("uplordpic");
        // Two separate permission requests come in turn, and each needs its own answer.
        d.answerPermissions(true); // READ_MEDIA_VIDEO + READ_MEDIA_IMAGES
        d.answerPermissions(true); // POST_NOTIFICATIONS
        assertTrue(d.current() instanceof All_img_getActivity);
        // Pictures load in the background, so the list is polled for up to five seconds.
        assertTrue(d.waitFor(() -> rows(d, "recview_allimg") == 3, 5000));

        d.tap("imagfolder");
        assertTrue(d.current() instanceof AllfolderGetActivity);
        // Two folders make two albums.
        assertTrue(d.waitFor(() -> rows(d, "rcv_album") == 2, 5000));
        // Albums come newest first: DCIM/Camera holds c.png, the newest picture.
        assertEquals("Camera", ((TextView) d.find("folderNameTextView")).getText().toString());
        d.tap("Camera");
        assertTrue(d.current() instanceof FolderGetImgActivity);
        // The Camera album holds only its two pictures, a.png and c.png.
        assertEquals(2, rows(d, "rcv_album_in"));
        // Two backs leave the album screens and return to the all-images list.
        d.back();
        d.back();

        ((RecyclerView) d.find("recview_allimg")).findViewHolderForAdapterPosition(0).itemView.performClick();
        d.settle(0);
        Crop_Activity crop = (Crop_Activity) d.current();
        // The crop view loads its picture asynchronously, so the test polls before rotating.
        assertTrue(d.waitFor(() -> crop.cropImageView.getDrawable() != null, 5000));
        // imgrigth turns the picture once before imgdone saves the crop.
        d.tap("imgrigth");
        d.tap("imgdone");

        // 400x200 turned once is 200x400; the preview decodes it down to about 100 px.
        assertTrue(d.current() instanceof Photo_Activity);
        assertEquals(100, Photo_Activity.bitmap.getWidth());
        assertEquals(200, Photo_Activity.bitmap.getHeight());
        assertEquals(View.VISIBLE, d.find("imgviewcard").getVisibility());
        assertEquals(1, d.stack.size()); // the picker screens and the old photo screen are closed

        d.tap("addwidgets");
        assertEquals(1, d.widgetIds.size());
        ImageView shown = d.widgetView(d.widgetIds.get(0)).findViewById(R.id.imgview);
        Bitmap b = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The small widget shows a 150 by 150 bitmap, square even though the preview is 100 by
        // 200.
        assertEquals(150, b.getWidth());
        assertEquals(150, b.getHeight());
    }

    @Test
    public void deniedMediaPermissionLeadsToSettingsOrAsksAgain() {
        AppDriver d = photoScreen();
        Activity a = d.current();
        // Still askable: the screen's own dialog asks again.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        d.tap("uplordpic");
        d.answerPermissions(false);
        d.tap("loutallow");
        // The new request lists READ_MEDIA_IMAGES second in its permissions.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(a).getLastRequestedPermission().requestedPermissions[1]);

        // Denied for good: the rationale opens the app's settings.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false);
        d.answerPermissions(false);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        d.settle(0);
        Intent settings = d.startedOutside.get(d.startedOutside.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
    }

    @Test
    public void longSizeChosenInThePickerPinsTheLongWidget() {
        // Extra "123" "222" with outputPath_1 opens the screen on an already cropped 300 by 200
        // file, so no picker runs; the extra AppDriver only writes that file.
        AppDriver d = AppDriver.open(new Intent(AppDriver.context(), Photo_Activity.class).putExtra("123", "222")
                .putExtra("outputPath_1", new AppDriver().putImage("crops", "crop.png", 300, 200).getAbsolutePath()));
        d.tap("loutsize");
        // Picker value 2 selects the Long size.
        d.spin("number_picker", 2);
        d.tap("Donebutton");
        assertEquals("Long", ((TextView) d.find("smltext")).getText().toString());
        d.tap("addwidgets");
        assertEquals(".Widgets.LongWidget", d.widgetProviders.get(0).getShortClassName());
        Bitmap b = ((BitmapDrawable) ((ImageView) d.widgetView(d.widgetIds.get(0)).findViewById(R.id.imgview)).getDrawable()).getBitmap();
        // The long widget shows a 250 by 250 bitmap.
        assertEquals(250, b.getWidth());
        assertEquals(250, b.getHeight());
    }

    @Test
    public void grantedMediaWithNotificationsAlreadyAllowedOpensThePicker() {
        AppDriver d = photoScreen();
        // With notifications granted beforehand, only the media request needs an answer before the
        // picker opens, unlike the two answers in the first test.
        shadowOf(d.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        d.tap("uplordpic");
        d.answerPermissions(true);
        assertTrue(d.current() instanceof All_img_getActivity);
    }
}
