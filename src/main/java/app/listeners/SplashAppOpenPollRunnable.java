package app.listeners;

import android.app.Application;

import com.jaltazo.videomaster.videocreator.selnetro.SplashAppActivity;

/**
 * One poll tick for the app-open ad on the splash screen. It hands SplashAdRunnable to the UI
 * thread and, while adPending is false, schedules pendingRunnable again one second later.
 */
public final class SplashAppOpenPollRunnable implements Runnable {
    public final SplashAppActivity activity;
    public final Application application;

    public SplashAppOpenPollRunnable(SplashAppActivity activity, Application application) {
        this.activity = activity;
        this.application = application;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new SplashAdRunnable(activity, application));
            // When this runs on the UI thread, runOnUiThread runs the check at once, so this flag
            // already reflects it. Otherwise it is queued and one more tick may be posted.
            if (!activity.adPending) {
                activity.handler.postDelayed(activity.pendingRunnable, 1000L);
            }
        }
    }
}
