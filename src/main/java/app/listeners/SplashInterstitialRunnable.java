package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.SplashAppActivity;
import com.jaltazo.videomaster.videocreator.selnetro.SplashInterstitialShowCallback;

import java.util.concurrent.TimeUnit;

/**
 * One check of the splash wait for an interstitial ad. It either gives up, recording adResult as
 * "no", or shows the loaded ad, or does nothing until the next poll. Giving up and showing both
 * set adPending and remove pendingRunnable, so polling stops.
 */
public final class SplashInterstitialRunnable implements Runnable {
    public final SplashAppActivity activity;

    public SplashInterstitialRunnable(SplashAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            // Seconds rounded down: 7999 ms gives 7, which is not over 7, so the timeout fires
            // only at 8 full seconds.
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.startTime);
            // Give up on the interstitial when loading failed or after 7 seconds
            if (activity.adFailed || elapsedSeconds > 7) {
                activity.adPending = true;
                activity.handler.removeCallbacks(activity.pendingRunnable);
                activity.adResult = "no";
                activity.goToNextScreen();
            } else {
                if (activity.interstitialAd != null) {
                    // The callback is attached before show so the ad's full-screen events reach
                    // the activity.
                    activity.interstitialAd.setFullScreenContentCallback(new SplashInterstitialShowCallback(activity));
                    activity.adPending = true;
                    activity.handler.removeCallbacks(activity.pendingRunnable);
                    activity.interstitialAd.show(activity);
                }
            }
        }
    }
}
