package app.listeners;

import android.app.Application;

import com.jaltazo.videomaster.videocreator.selnetro.SplashAppActivity;
import com.jaltazo.videomaster.videocreator.selnetro.SplashAppOpenCompleteListener;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import java.util.concurrent.TimeUnit;

/**
 * One check of the splash screen's wait for an app-open ad. It gives up and moves on once too long
 * has passed, or shows the ad as soon as the application reports one available. Both branches set
 * adPending and remove pendingRunnable, so polling ends.
 */
public final class SplashAdRunnable implements Runnable {
    public final SplashAppActivity activity;
    public final Application application;

    public SplashAdRunnable(SplashAppActivity activity, Application application) {
        this.activity = activity;
        this.application = application;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            // Whole seconds, rounded down: 6999 ms gives 6, which is not over 6, so the wait ends
            // only once 7 full seconds have passed since startTime.
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.startTime);
            // Stop waiting for the app-open ad after 6 seconds
            if (elapsedSeconds > 6L) {
                // Setting adPending stops SplashAppOpenPollRunnable from posting another tick.
                activity.adPending = true;
                activity.handler.removeCallbacks(activity.pendingRunnable);
                activity.goToNextScreen();
            } else {
                VidMakerApp app = (VidMakerApp) application;
                if (app.CheckAdAvailable()) {
                    activity.adPending = true;
                    activity.handler.removeCallbacks(activity.pendingRunnable);
                    // The completion listener takes over moving to the next screen after the ad.
                    app.showAdIfAvailable(activity, new SplashAppOpenCompleteListener(activity));
                }
            }
        }
    }
}
