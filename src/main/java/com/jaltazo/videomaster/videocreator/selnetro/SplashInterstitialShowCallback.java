package com.jaltazo.videomaster.videocreator.selnetro;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Show callback of the splash interstitial: whether it is closed or fails to show, the splash
 * moves on.
 */
public class SplashInterstitialShowCallback extends FullScreenContentCallback {
    public final SplashAppActivity activity;

    public SplashInterstitialShowCallback(SplashAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A shown interstitial cannot be shown again, so the activity's reference is dropped.
        activity.interstitialAd = null;
        activity.adResult = "yes";
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Only a dismissed ad stamps the shared last-ad time; a failed show leaves it unchanged.
        VidMakerApp.lastAdTime = System.currentTimeMillis();
        activity.goToNextScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.adResult = "no";
        activity.goToNextScreen();
    }
}
