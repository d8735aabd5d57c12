package com.jaltazo.videomaster.videocreator.selnetro;

/**
 * Completion of the splash app-open ad: the splash moves on.
 */
public class SplashAppOpenCompleteListener implements VidMakerApp.OnShowAdCompleteListener {
    public final SplashAppActivity activity;

    public SplashAppOpenCompleteListener(SplashAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowAdComplete() {
        // The splash moves on without checking how the app-open ad ended.
        activity.goToNextScreen();
    }
}
