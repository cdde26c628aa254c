package com.hd.birdwallpaper.hdbirdwallpaper;

import static org.junit.Assert.assertEquals;

import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Test
    public void startShowsGallery() {
        outlines screen = Robolectric.buildActivity(outlines.class).setup().get();
        Gallery gallery = screen.findViewById(R.id.touring);
        assertEquals(3, gallery.getAdapter().getCount());
    }
}
