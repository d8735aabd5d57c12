package com.jaltazo.videomaster.videocreator.selnetro;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Show callback of the splash interstitial: whether it is closed or fails to show, the splash
 * moves on.
 */
public class SplashAppActivity$4 extends FullScreenContentCallback {
    public final SplashAppActivity this$0;

    public SplashAppActivity$4(SplashAppActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this$0.interstitialAd = null;
        this$0.adResult = "yes";
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        VidMakerApp.lastAdTime = System.currentTimeMillis();
        this$0.goToNextScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this$0.adResult = "no";
        this$0.goToNextScreen();
    }
}
