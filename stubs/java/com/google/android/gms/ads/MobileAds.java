package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads (AdMob), which is not served here: loads answer no fill and nothing is shown. */
public class MobileAds {
    public static void initialize(Context context) {}
}
