/*
 * Runs the app's launcher activity the way a device starts it, taken from the manifest through the
 * package manager's launch intent rather than by class name. It then prints the screen's view tree
 * to standard output, one view per line with two more spaces of indent per level. Each line gives
 * the view's class, its id name and, where they apply, its text, its item count and selection, or
 * its image size.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start command (see README): launches the activity that the manifest names as launcher in
 * Robolectric, the app's host here, and prints the views that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the activity declared for MAIN and LAUNCHER, and that
        // class is then loaded from the intent's component name.
        Intent main = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        // AsyncTasks run inline and the looper is idled, so content loaded after creation is on
        // screen before anything prints.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity screen = Robolectric.buildActivity(launcher, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + launcher.getName());
        // Printing starts at android.R.id.content, so only the app's own layout is printed, not
        // the window decor.
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Views without an id are skipped here, because getResourceEntryName has no name for
        // NO_ID.
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            line.append(": ").append(list.getCount()).append(" items, selected ")
                    .append(list.getSelectedItemPosition());
        }
        // A line might read ImageView #mailer: image 1080x1920, giving the drawable's intrinsic
        // size.
        Drawable image = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        if (image != null) {
            line.append(": image ").append(image.getIntrinsicWidth()).append('x')
                    .append(image.getIntrinsicHeight());
        }
        System.out.println(line);
        // An AdapterView's children are made by its adapter, so for one of these only its count
        // and selection are printed, never its children.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
