/*
 * Stores the result of an interstitial load on the shared VidMakerApp instance, where
 * showInterstitial checks interstitialAd before showing.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SharedInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final VidMakerApp app;

    public SharedInterstitialLoadCallback(VidMakerApp app) {
        super();
        this.app = app;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // A successful load clears the recorded failure time and hands the ad to the app; the
        // ready flag is set true here, as in the failure path.
        app.interstitialFailTime = 0;
        app.interstitialReady = true;
        app.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Failure time is recorded and the ad cleared so showInterstitial falls back to loading.
        app.interstitialFailTime = System.currentTimeMillis();
        app.interstitialReady = true;
        app.interstitialAd = null;
    }

}
