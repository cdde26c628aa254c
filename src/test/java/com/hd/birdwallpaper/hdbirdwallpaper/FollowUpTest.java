/*
 * Covers the kantilal follow-up screen: which prompt it shows on each launch, what a tap on its
 * suzuki action starts, how its perform button behaves, and when it finishes on returning. Each
 * test first runs the outlines start-up so that the values the screen reads are stored, then
 * launches fresh kantilal activities. Launch order matters, because the shared "framinggamers"
 * preferences carry a count from one launch to the next within a test. Started activities are
 * taken from Robolectric's queue of started intents, and MoreAppsTest reuses storeAppHandles to
 * make a store link resolve.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The follow-up screen (J8) and its review (J9). */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("framinggamers", 0);
        // Runs the gallery start-up once, so its stored values are in place before any follow-up
        // screen is built.
        Robolectric.buildActivity(outlines.class).setup();
    }

    private kantilal launch() {
        return Robolectric.buildActivity(kantilal.class).setup().get();
    }

    /**
     * Clears earlier starts, taps the action and idles the main looper so posted work runs, then
     * requires exactly one started activity.
     */
    private Intent tapAction(kantilal screen) {
        shadowOf(app).clearNextStartedActivities();
        screen.findViewById(R.id.suzuki).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNull(shadowOf(app).getNextStartedActivity());
        return started;
    }

    /** Installs a store app, of the package that "bills" names, that handles the link. */
    static Intent storeAppHandles(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // From now on Robolectric's package manager resolves an ACTION_VIEW intent with this data
        // to the store activity, so the screen under test finds an installed store.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, store);
        return view;
    }

    private static String text(kantilal screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void threeLaunchesGiveReviewTargetThenMoreApps() {
        // "pittsburgh" holds the message that a save or set stores, and the rating screen shows it
        // under its heading.
        prefs.edit().putString("pittsburgh", "Wallpaper set.").apply();
        // Three launches in a row show the rating prompt, then the call prompt, then the more-apps
        // prompt, and each launch adds one to set_or_save_count.
        kantilal review = launch(), target = launch(), moreApps = launch();
        assertEquals(3, prefs.getLong("set_or_save_count", 0));
        assertEquals("Thank you!", text(review, R.id.savage));
        assertEquals("Wallpaper set.", text(review, R.id.kathy));
        assertEquals("Go", text(review, R.id.suzuki));
        assertEquals("Do you like this app? Rate it.", text(review, R.id.asses));
        assertEquals("Questions? Call us.", text(target, R.id.asses));
        assertEquals("See more wallpaper apps.", text(moreApps, R.id.asses));

        // The call action dials 5550100, the same "which" value that RemoteConfigTest sees
        // uploaded from the bundled config.
        assertEquals(Uri.parse("tel:5550100"), tapAction(target).getData());
        assertEquals(hazards.class.getName(), tapAction(moreApps).getComponent().getClassName());
        // With no store app registered, the rating tap opens the web store page with no explicit
        // component, and grasp records one tap.
        Intent store = tapAction(review);
        assertNull(store.getComponent());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()),
                store.getData());
        assertEquals(1, prefs.getLong("grasp", 0));
    }

    @Test
    public void failedReviewOpensTheStoreAppWhenItResolvesThenOnlyBackStays() {
        // Registered before launch, so the market link resolves to the store activity when the
        // screen is tapped.
        Intent link = storeAppHandles("market://details?id=" + app.getPackageName());
        kantilal screen = launch();

        // The opened intent is explicit and carries the same market link that was registered.
        Intent opened = tapAction(screen);
        assertEquals(new ComponentName("com.android.vending", "StoreActivity"), opened.getComponent());
        assertEquals(link.getData(), opened.getData());
        // After the tap only perform stays visible, relabelled BACK, and pressing it finishes the
        // screen.
        Button back = screen.findViewById(R.id.perform);
        assertEquals("BACK", back.getText().toString());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.suzuki).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.asses).getVisibility());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anImpressionTodayAlternatesTargetAndMoreAppsAndAdsOffAskForAReview() {
        String today = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        // One impression recorded today under every_show makes the first two launches show the
        // call prompt and then the more-apps prompt, with no rating prompt.
        prefs.edit().putLong("gangs" + today + "every_show", 1).apply();
        assertEquals("Questions? Call us.", text(launch(), R.id.asses));
        assertEquals("See more wallpaper apps.", text(launch(), R.id.asses));
        // adsEnabled is a static field, so switching it off affects every later launch in this
        // test; with ads off the screen asks for a rating and hides perform.
        vatsa.adsEnabled = false;
        kantilal adsOff = launch();
        assertEquals("Do you like this app? Rate it.", text(adsOff, R.id.asses));
        assertEquals(View.GONE, adsOff.findViewById(R.id.perform).getVisibility());
    }

    @Test
    public void targetsThatAreNotDigitsOnlyGetTheWebPrefix() {
        prefs.edit().putString("harikanth", "contact").apply();
        // The first launch shows the rating prompt, so the second launch, whose tap is checked, is
        // the one that shows the target.
        launch();
        assertEquals(Uri.parse("https://www.example.com/contact"), tapAction(launch()).getData());
    }

    @Test
    public void returningFinishesOnlyWhenASnapshotMatches() {
        ActivityController<kantilal> screen = Robolectric.buildActivity(kantilal.class).setup();
        // A pause and resume with nothing stored under "ilaiyavan" leaves the screen open.
        screen.pause().resume();
        assertFalse(screen.get().isFinishing());
        // "more_apps" is the value that the hazards screen writes on opening, and once it is
        // stored the next resume finishes the screen.
        prefs.edit().putString("ilaiyavan", "more_apps").apply();
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
    }
}
