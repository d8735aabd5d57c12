/*
 * Runnable that asks the Mobile Ads library for a new interstitial and stores the outcome in the
 * shared app object. That app object holds the current ad, the ready flag and the last failure
 * time. The load starts only when no ad is held, the ready flag is set and the retry delay has
 * passed. The result goes to a SharedInterstitialLoadCallback built over the same app.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;
import com.jaltazo.videomaster.videocreator.selnetro.SharedInterstitialLoadCallback;

import java.util.concurrent.TimeUnit;

public final class InterstitialAdLoader implements Runnable {
    public final VidMakerApp app;
    public final AppCompatActivity activity;

    @Override
    public final void run() {

        // Load only if no timestamp is recorded or at least 4 seconds have passed since it
        boolean shouldLoad = app.interstitialFailTime == 0L ||
                TimeUnit.MILLISECONDS.toSeconds(
                        System.currentTimeMillis() - app.interstitialFailTime) >= 4L;

        // toSeconds truncates, so a failure recorded 3,900 ms ago counts as 3 seconds and is
        // skipped; at 4,000 ms it loads.
        if (app.interstitialAd == null && app.interstitialReady && shouldLoad) {
            // Cleared before the request, so another run before any result arrives sees false and
            // does not start a second load.
            app.interstitialReady = false;
            InterstitialAd.load(
                    activity,
                    app.getString(
                            R.string.full_id_admob),
                    new AdRequest.Builder().build(),
                    new SharedInterstitialLoadCallback(app));
        }
    }


    public InterstitialAdLoader(VidMakerApp app, AppCompatActivity activity) {
        this.app = app;
        this.activity = activity;
    }
}
