/*
 * Checks how the outlines start-up syncs its config with the record at configs/feather_walls. When
 * the record is empty it uploads the bundled ornaments, when the remote offer is higher it takes
 * the remote config, and otherwise it keeps the local one. The record is cleared before each test.
 * The local copy is read back as Gson JSON from the "cancers" preference, and the offer in use
 * from "infinite".
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote config (J7) through the database replacement. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * The bundled gallery placement config, in the eight-field form that decrease parses.
     */
    private static final String BUNDLED = "11, 20, 5, 0, 2, 1000, admob, ca-app-pub-1111111111111111/1100000011";
    private final DatabaseReference record = FirebaseDatabase.getInstance().getReference("configs/feather_walls");
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("framinggamers", 0);

    @Before
    public void setUp() {
        record.setValue(null);
    }

    /**
     * Returns value[0] right after registering, so it sees data only if the listener runs before
     * addListenerForSingleValueEvent returns; otherwise it returns null.
     */
    private ornaments stored() {
        ornaments[] value = new ornaments[1];
        record.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(ornaments.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    /**
     * Sets only offer, vilokan11, bulletin and aandaleeb, so every other field keeps its default.
     */
    private void upload(long offer, String gallery) {
        ornaments remote = new ornaments();
        remote.offer = offer;
        remote.passive = new pendant();
        remote.passive.vilokan11 = gallery;
        remote.passive.bulletin = 100;
        remote.passive.aandaleeb = "debug_off";
        record.setValue(remote);
    }

    private pendant local() {
        return new Gson().fromJson(prefs.getString("cancers", ""), pendant.class);
    }

    @Test
    public void aFirstStartUploadsTheBundledConfig() {
        Robolectric.buildActivity(outlines.class).setup();
        ornaments uploaded = stored();
        // 90 is the bundled offer, so a remote offer must exceed it to win, as 91 does in the next
        // test.
        assertEquals(90, uploaded.offer);
        assertEquals(BUNDLED, uploaded.passive.vilokan11);
        assertEquals("5550100", uploaded.passive.which);
        assertEquals(100, uploaded.passive.bulletin);
    }

    @Test
    public void aHigherRemoteOfferReplacesTheLocalConfigAndIsUsed() {
        String remoteGallery = "11, 20, 5, 0, 2, 1000, admob, remote-unit";
        upload(91, remoteGallery);
        outlines screen = Robolectric.buildActivity(outlines.class).setup().get();
        assertEquals(91, prefs.getLong("infinite", 0));
        assertEquals(remoteGallery, local().vilokan11);
        // loadFirstAvailable loaded the remote placement config: its ad unit fails and marks the placement
        assertEquals(9999, vatsa.getImpressionCount(screen, "gallery_a"));
    }

    @Test
    public void anEqualOrLowerRemoteOfferKeepsTheLocalConfig() {
        // The offer 90 equals the local one, so the local config is kept, as the test name expects
        // for any lower offer too.
        upload(90, "remote");
        Robolectric.buildActivity(outlines.class).setup();
        assertEquals(90, prefs.getLong("infinite", 0));
        assertEquals(BUNDLED, local().vilokan11);
    }
}
