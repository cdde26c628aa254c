// Stand-in for the AdMob SDK, which no registry here serves: a plain replacement that lets the app run.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
