/*
 * Plain holder that Gson fills from the JSON stored under "cancers"; outlines reads only vilokan11
 * to vilokan13 and passes them to vatsa. Gson fills only fields whose names match JSON keys, and
 * fields with no key keep Java defaults.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

public class pendant {
    public String vilokan11;
    public String vilokan12;
    public String vilokan13;
    public long bulletin;
    public String wore;
    public String which;
    public long spectra;
    public long session;
    public String condoms;
    public String aandaleeb;

    public String vilokan14;
    public String vilokan15;
    public String vilokan16;
    public String vilokan21;
    public String vilokan22;
    public String vilokan23;
    public String vilokan24;
    public String vilokan25;
    public String vilokan26;
    public String vilokan31;
    public String vilokan32;
    public String vilokan33;
    public String vilokan34;
    public String vilokan35;
    public String vilokan36;
    public long shit;
    public long excuse;

}
