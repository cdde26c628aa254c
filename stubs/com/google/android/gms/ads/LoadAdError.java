// Stand-in for the AdMob SDK, which no registry here serves: a plain replacement that lets the app run.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
