/*
 * Opens the hazards screen after the outlines start-up and checks four things: it records
 * "more_apps" under "ilaiyavan", shows its tile captions, opens each tile's link, and finishes on
 * exit. One tile's link resolves to a registered store app and opens it explicitly. The other link
 * has no resolving app, so it falls back to the web store page.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The more-apps screen (J10). */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Test
    public void tilesShowTheirCaptionsAndOpenTheirLinksThenTheScreenExits() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the seawalls market link is registered, so the artwalls tile finds no store app.
        Intent inStore = FollowUpTest.storeAppHandles("market://details?id=com.example.seawalls");
        Robolectric.buildActivity(outlines.class).setup();
        hazards screen = Robolectric.buildActivity(hazards.class).setup().get();
        assertEquals("more_apps", app.getSharedPreferences("framinggamers", 0).getString("ilaiyavan", ""));

        assertEquals("Sky Walls", ((TextView) screen.findViewById(R.id.seasons)).getText().toString());
        assertEquals("Art Walls", ((TextView) screen.findViewById(R.id.thongs)).getText().toString());
        assertEquals("Free on the store", ((TextView) screen.findViewById(R.id.titir)).getText().toString());

        screen.findViewById(R.id.warning).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.vending", "StoreActivity"), opened.getComponent());
        assertEquals(inStore.getData(), opened.getData());
        // The store intent starts in a new task, resets that task if needed and clears anything
        // above the store activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags());

        screen.findViewById(R.id.stratford).performClick();
        opened = shadowOf(app).getNextStartedActivity();
        // No explicit component is set, so the web link goes to whatever handles it.
        assertNull(opened.getComponent());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.artwalls"),
                opened.getData());

        screen.findViewById(R.id.exit).performClick();
        assertTrue(screen.isFinishing());
    }
}
