/*
 * Load callback for the welcome screen's interstitial: as soon as an ad loads, it is shown on that
 * activity. Every outcome, whether dismissal, failure to show or failure to load, ends by closing
 * the progress dialog and calling onBackPressed, which moves on to the start screen. A dismissal
 * also records lastAdTime on VidMakerApp, so its pacing counts this ad.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class WelcomeInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final WelcomeJaltazoActivity activity;

    public WelcomeInterstitialLoadCallback(WelcomeJaltazoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;

        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Clearing the activity's field once the ad is shown keeps it from being shown
                // twice.
                activity.interstitialAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                VidMakerApp.lastAdTime = System.currentTimeMillis();
                VidMakerApp.adCounter++;
                WelcomeJaltazoActivity.dismissDialog(activity);
                // onBackPressed here is the activity's override, so the user moves forward to the
                // start screen rather than back.
                activity.onBackPressed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                WelcomeJaltazoActivity.dismissDialog(activity);
                activity.onBackPressed();
            }
        });

        // The counter is raised on dismissal only, as for ads shown through VidMakerApp.
        activity.interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        WelcomeJaltazoActivity.dismissDialog(activity);
        activity.onBackPressed();
    }

}
