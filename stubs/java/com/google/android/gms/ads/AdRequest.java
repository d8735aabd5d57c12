package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (AdMob), which is not served here: loads answer no fill and nothing is shown. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
