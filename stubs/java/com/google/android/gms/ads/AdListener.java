package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (AdMob), which is not served here: loads answer no fill and nothing is shown. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    public void onAdLoaded() {}
}
