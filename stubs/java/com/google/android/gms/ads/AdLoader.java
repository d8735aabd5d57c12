package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for Google Mobile Ads (AdMob), which is not served here: loads answer no fill and nothing is shown. */
public class AdLoader {
    private final AdListener listener;

    AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fixed at false in this stub; the library reports true while a load is under way.
     */
    public boolean isLoading() { return false; }

    public void loadAd(AdRequest request) {
        if (listener != null) InterstitialAd.answerNoFill(listener::onAdFailedToLoad);
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) { return this; }

        public Builder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public AdLoader build() { return new AdLoader(listener); }
    }
}
