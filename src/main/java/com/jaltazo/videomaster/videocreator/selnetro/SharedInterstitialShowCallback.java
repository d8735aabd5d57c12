/*
 * Full-screen callback that showInterstitial attaches to each interstitial it shows. It carries
 * the caller's listener and adId so the outcome is reported back, and the activity so the next ad
 * can be preloaded afterwards. The static adShowing flag is true while the ad is up and is cleared
 * on dismissal or on a failure to show.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import ads.AListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SharedInterstitialShowCallback extends FullScreenContentCallback {
    
    public final VidMakerApp app;
    public final AListener listener;
    public final int adId;
    public final AppCompatActivity activity;

    public SharedInterstitialShowCallback(VidMakerApp app, AListener listener, int adId, AppCompatActivity activity) {
        super();
        this.app = app;
        this.listener = listener;
        this.adId = adId;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        VidMakerApp.adShowing = false;
        // Only a dismissed ad updates lastAdTime and adCounter, which drive the pacing in
        // showInterstitial.
        VidMakerApp.lastAdTime = System.currentTimeMillis();
        VidMakerApp.adCounter++;
        // The listener is optional; with none, only the pacing state and the reload are updated.
        if (listener != null)
            listener.AventListener(adId, 55);
        app.loadInterstitial(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        VidMakerApp.adShowing = false;
        if (listener != null)
            listener.AventListener(adId, 50);
        app.loadInterstitial(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the app's reference once the ad is shown means a later showInterstitial call
        // loads a new ad instead of reusing this one.
        app.interstitialAd = null;
        VidMakerApp.adShowing = true;
    }
}
