/*
 * Exercises the outlines gallery screen under Robolectric: its Gallery of thumbnails, the preview
 * image, and the save, set-wallpaper and share buttons. AsyncTasks are forced to run inline and
 * the main looper is idled after each action, so every effect is in place before the assertions
 * run. Images are compared by their centre pixel against the drawable of the same name, with a
 * small per-channel tolerance for JPEG output. Results are read from the written file, the shadow
 * WallpaperManager, the shadow content resolver, the "framinggamers" preferences and the queue of
 * started activities; after a save or a set, the follow-up kantilal screen is the activity
 * expected to start.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/** The gallery screen: start (J1), preview (J2), save (J3), set wallpaper (J4), share (J5). */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("framinggamers", 0);
        // Runs every AsyncTask body on the calling thread, so background loading and saving finish
        // inside the click or looper idle that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private outlines start() {
        outlines screen = Robolectric.buildActivity(outlines.class).setup().get();
        // Idles a full second of looper time, so delayed posts from start-up also run, not only
        // those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Samples one pixel at halved integer coordinates, for example (540, 960) in a 1080x1920
     * bitmap.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Looks up the drawable by resource name, which lets the tests check positions 0, 1 and 2 as
     * robin, heron and owl.
     */
    private int wallpaperColour(String name) {
        return centre(BitmapFactory.decodeResource(app.getResources(),
                app.getResources().getIdentifier(name, "drawable", app.getPackageName())));
    }

    /** JPEG is lossy: each channel may be a little off. */
    private void assertJpegOf(String wallpaper, Bitmap jpeg) {
        int expected = wallpaperColour(wallpaper), actual = centre(jpeg);
        // Compares blue, green and red in turn at shifts 0, 8 and 16, and leaves alpha out. With a
        // delta of 3, 0x66 against 0x68 passes, but 0x66 against 0x6a fails.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals((expected >> shift) & 0xff, (actual >> shift) & 0xff, 3);
        }
    }

    /**
     * Pops the oldest queued start and returns null once none are left.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startShowsEveryWallpaperAndPreviewsTheFirst() {
        outlines screen = start();
        Gallery gallery = screen.findViewById(R.id.touring);
        // There is one thumbnail per entry of the complied string array, and the first one is
        // selected.
        assertEquals(app.getResources().getStringArray(R.array.complied).length, gallery.getCount());
        assertEquals(0, gallery.getSelectedItemPosition());
        ImageView preview = screen.findViewById(R.id.mailer);
        assertEquals(wallpaperColour("robin"),
                centre(((BitmapDrawable) preview.getDrawable()).getBitmap()));
    }

    @Test
    public void selectingAThumbnailPreviewsItsWallpaper() {
        outlines screen = start();
        Gallery gallery = screen.findViewById(R.id.touring);
        // Position 2 is the owl wallpaper, and the one-second idle lets the new selection reach
        // the preview.
        gallery.setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView preview = screen.findViewById(R.id.mailer);
        assertEquals(wallpaperColour("owl"),
                centre(((BitmapDrawable) preview.getDrawable()).getBitmap()));
    }

    @Test
    public void saveWritesTheJpegToDownloadsAndOpensTheFollowUp() {
        // The expected file name is FeatherWalls_ plus the wallpaper name plus .jpg, placed in the
        // public Downloads folder.
        File saved = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "FeatherWalls_heron.jpg");
        outlines screen = start();
        ((Gallery) screen.findViewById(R.id.touring)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drops any start queued during start-up, so later checks see only the starts caused by
        // the clicks.
        nextStarted();

        screen.findViewById(R.id.setup).performClick();
        // Without the permissions, the click starts Dexter's DexterActivity, and building it from
        // that intent lets the test answer its permission request.
        DexterActivity request = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        // Both storage permissions are denied, so no file is written and no follow-up opens.
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        // The only other start is the system permission-request intent that the DexterActivity
        // raised itself.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        assertNull(nextStarted());

        grantStorage();
        // Creating saved/folder turns the target path into a directory, so the JPEG write fails,
        // which leaves "pittsburgh" empty and opens nothing.
        File taken = new File(saved, "folder");
        assertTrue(taken.mkdirs());
        screen.findViewById(R.id.setup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs.getString("pittsburgh", ""));
        assertNull(nextStarted());

        // With the inner folder removed, the third click saves: the file decodes to the heron
        // colours, the message names the file, and kantilal opens.
        assertTrue(taken.delete());
        screen.findViewById(R.id.setup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved.exists());
        assertJpegOf("heron", BitmapFactory.decodeFile(saved.getPath()));
        assertEquals("Saved to Downloads as FeatherWalls_heron.jpg", prefs.getString("pittsburgh", ""));
        assertEquals(kantilal.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void setWallpaperSetsTheChosenTargetsAndOpensTheFollowUp() {
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(app));
        outlines screen = start();
        nextStarted();
        // Each row gives the dialog button, the gallery position, and then the expected home
        // (FLAG_SYSTEM) and lock wallpapers. Close sets nothing, lock at 0 puts robin on the lock
        // screen, home at 1 puts heron on home while lock keeps robin, and both at 2 puts owl on
        // both.
        Object[][] steps = {{R.id.close, 0, null, null}, {R.id.lock_screen, 0, null, "robin"},
                {R.id.home_screen, 1, "heron", "robin"}, {R.id.home_and_lock_screen, 2, "owl", "owl"}};
        long sets = 0;
        for (Object[] step : steps) {
            ((Gallery) screen.findViewById(R.id.touring)).setSelection((Integer) step[1]);
            screen.findViewById(R.id.cast).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Idling lays out the dialog, so the button widths read below are the real ones.
            shadowOf(Looper.getMainLooper()).idle();
            // The test treats home_and_lock_screen as the widest button. Its laid-out width must
            // be at least the width it measures unconstrained, so its label is not cut off.
            View widest = dialog.findViewById(R.id.home_and_lock_screen);
            int laidOut = widest.getWidth();
            widest.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertTrue(laidOut + " < " + widest.getMeasuredWidth(), laidOut >= widest.getMeasuredWidth());
            dialog.findViewById((Integer) step[0]).performClick();
            // Every choice, close included, dismisses the dialog.
            assertFalse(dialog.isShowing());
            assertWallpaper((String) step[2], wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
            assertWallpaper((String) step[3], wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
            // Close stores no counts and no message and opens nothing, so the set checks are
            // skipped for it.
            if (step[0].equals(R.id.close)) {
                assertNull(nextStarted());
                continue;
            }
            // abhimani and sheep both count completed sets, so after the third row both hold 3.
            sets++;
            assertEquals(sets, prefs.getLong("abhimani", 0));
            assertEquals(sets, prefs.getLong("sheep", 0));
            assertEquals("Wallpaper set.", prefs.getString("pittsburgh", ""));
            assertEquals(kantilal.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    /**
     * A null name means no wallpaper of that kind has been set yet.
     */
    private void assertWallpaper(String name, Bitmap wallpaper) {
        if (name == null) {
            assertNull(wallpaper);
        } else {
            assertEquals(wallpaperColour(name), centre(wallpaper));
        }
    }

    @Test
    public void shareWritesAMediaStoreImageAndOffersItInTheChooser() {
        grantStorage();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        Uri full = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        // Any write to row 1 throws as if the disk were full, so the first share click writes
        // nothing and starts no chooser.
        shadowOf(app.getContentResolver()).registerOutputStream(full, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
        // The test expects the second insert to get row 2, whose bytes are captured in written.
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2");
        shadowOf(app.getContentResolver()).registerOutputStream(image, written);
        outlines screen = start();
        nextStarted();

        screen.findViewById(R.id.battery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());

        // The second click succeeds: a chooser wraps an ACTION_SEND whose stream is row 2, and the
        // written bytes decode to robin, the wallpaper at position 0.
        screen.findViewById(R.id.battery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertJpegOf("robin", BitmapFactory.decodeStream(new ByteArrayInputStream(written.toByteArray())));
    }
}
