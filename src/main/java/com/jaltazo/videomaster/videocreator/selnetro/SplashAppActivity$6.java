package com.jaltazo.videomaster.videocreator.selnetro;

/**
 * Completion of the splash app-open ad: the splash moves on.
 */
public class SplashAppActivity$6 implements VidMakerApp.OnShowAdCompleteListener {
    public final SplashAppActivity this$0;

    public SplashAppActivity$6(SplashAppActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onShowAdComplete() {
        this$0.goToNextScreen();
    }
}
