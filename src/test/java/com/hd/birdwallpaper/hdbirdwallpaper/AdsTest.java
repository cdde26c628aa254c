/*
 * Drives interstitial ad requests through the kantilal screen's perform button and through vatsa's
 * static showOrLoad and loadFirstAvailable, then checks the results in the shared "framinggamers"
 * preferences. Those results are per-day long counters, whose keys join a prefix, today's date and
 * a placement name, plus the "ilaiyavan" string. Each test first builds an outlines activity,
 * whose start-up stores the per-placement values that the ad code reads. The last test calls the
 * decrease constructor directly to check how it parses config strings.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Interstitial ads (J6): placement choice, frequency cap, daily counts, fail-over. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * java.sql.Date prints year-month-day with dashes, so dropping the dashes gives the
     * eight-digit day that appears inside every counter key.
     */
    private final String today = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    private outlines gallery;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        gallery = Robolectric.buildActivity(outlines.class).setup().get();
        prefs = gallery.getSharedPreferences("framinggamers", 0);
    }

    /**
     * Reads today's counter for one placement and returns 0 when the key is absent.
     */
    private long impressions(String placement) {
        return prefs.getLong("gangs" + today + placement, 0);
    }

    @Test
    public void anAdLoadedByWaterproofAndShownByDeweyCountsOneImpressionToday() {
        kantilal screen = Robolectric.buildActivity(kantilal.class).setup().get();
        screen.findViewById(R.id.perform).performClick();
        assertEquals(1, impressions("follow_a"));
        assertEquals(1, impressions("every_show"));
        assertEquals("ad_shown", prefs.getString("ilaiyavan", ""));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void placementsAtTheirDailyImpressionOrClickLimitAreSkipped() {
        // follow_a gets 10 under the "gangs" prefix and follow_b gets 3 under "variant", which the
        // test name treats as the daily impression and click limits, so the click should skip both
        // and reach follow_c.
        prefs.edit().putLong("gangs" + today + "follow_a", 10)
                .putLong("variant" + today + "follow_b", 3).apply();
        kantilal screen = Robolectric.buildActivity(kantilal.class).setup().get();
        screen.findViewById(R.id.perform).performClick();
        assertEquals(0, impressions("follow_b"));
        assertEquals(1, impressions("follow_c"));

        // Once follow_c is also at its limit, no placement is left, so the click finishes the
        // screen instead of showing an ad.
        prefs.edit().putLong("gangs" + today + "follow_c", 10).apply();
        screen.findViewById(R.id.perform).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void frequencyCapLetsThroughRequestStartPlusOneThenEveryInterval() {
        long startValue = prefs.getLong("ibisgallery_a", 0);
        assertTrue("start sets each placement's ibis value in 1..editorial", startValue >= 1 && startValue <= 90);
        // Parsed as in the last test, start is 2 and the fifth field is 3, so requests 3 and 6
        // show an ad: start + 1, then every third request.
        String config = "1, 10, 3, 2, 3, 1000, admob, ca-app-pub-1/1";
        long[] expected = {0, 0, 1, 1, 1, 2, 2, 2, 2};
        for (int request = 0; request < expected.length; request++) {
            // Before request 7, ibisp1 is raised to 1000, the config's sixth field; from then on
            // the count stays at 2, even at request 9, which the interval alone would let through.
            if (request == 6) {
                prefs.edit().putLong("ibisp1", 1000).apply();
            }
            vatsa.showOrLoad(gallery, "p1", config, "p2", "", "p3", "");
            assertEquals("request " + (request + 1), expected[request], impressions("p1"));
        }
    }

    @Test
    public void anAdMobLoadErrorMarksThePlacementUsedUpAndLoadsTheNext() {
        vatsa.loadFirstAvailable(gallery, "p1", "1, 10, 3, 0, 1, 1000, admob, not-an-ad-unit",
                "p2", "2, 10, 3, 0, 1, 1000, admob, ca-app-pub-1/2", "p3", "", true);
        // The bad ad unit leaves 9999 in p1's counter, and p2 is then loaded and shown once.
        assertEquals(9999, impressions("p1"));
        assertEquals(1, impressions("p2"));
    }

    @Test
    public void aUnityAdShownOnLoadCountsOneImpression() {
        // The name field is whatever start-up stored under "winters", and "1#video" fills the unit
        // field.
        vatsa.showOrLoad(gallery, "p1", "1, 10, 3, 0, 1, 1000, " + prefs.getString("winters", "") + ", 1#video",
                "p2", "", "p3", "");
        assertEquals(1, impressions("p1"));
        assertEquals(1, impressions("every_show"));
    }

    @Test
    public void decreaseReadsEightFieldsOrNothing() {
        decrease good = new decrease("1, 20, 5, 3, 0, 90, Ad Mob, ca-app-pub-1/2");
        assertEquals(1, good.id);
        assertEquals(20, good.code);
        assertEquals(5, good.level);
        assertEquals(3, good.start);
        // The fifth field is 0 in the input, yet duration reads back as 1.
        assertEquals(1, good.duration);
        assertEquals(90, good.end);
        // The name is normalised, so "Ad Mob" reads as "admob".
        assertEquals("admob", good.name);
        assertEquals("ca-app-pub-1/2", good.url);
        // Each bad string either lacks the eighth field or has a numeric field that is not a
        // number or is empty. In every case code, level, duration and end sum to 0 and url is
        // empty, so here duration is not raised to 1.
        for (String bad : new String[] {"1, 20, 5, 3, 0, 90, admob", "1, x, 5, 3, 0, 90, admob, id",
                "1, 20, 5, x, 0, 90, admob, id", "1, 20, 5, 3, 0, , admob, id"}) {
            decrease empty = new decrease(bad);
            assertEquals(0, empty.code + empty.level + empty.duration + empty.end);
            assertEquals("", empty.url);
        }
    }
}
