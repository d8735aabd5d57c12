package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.SplashAppActivity;

/**
 * One poll tick for the splash interstitial ad. It queues SplashInterstitialRunnable on the UI
 * thread and reposts pendingRunnable after 1000 ms until adPending is set.
 */
public final class SplashInterstitialPollRunnable implements Runnable {
    public final SplashAppActivity activity;

    public SplashInterstitialPollRunnable(SplashAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new SplashInterstitialRunnable(activity));
            if (!activity.adPending) {
                activity.handler.postDelayed(activity.pendingRunnable, 1000L);
            }
        }
    }
}
