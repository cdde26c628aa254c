/*
 * Public data holder that pairs a long value with a pendant and has no behaviour.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

public class ornaments {
    public long offer;
    public pendant passive;
}
