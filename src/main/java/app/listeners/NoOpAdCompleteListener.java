/*
 * Shared do-nothing completion listener for VidMakerApp ad display, for callers with no follow-up
 * after an ad.
 */
package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

public final class NoOpAdCompleteListener implements VidMakerApp.OnShowAdCompleteListener {
    public static final NoOpAdCompleteListener INSTANCE = new NoOpAdCompleteListener();
    @Override
    public final void onShowAdComplete() {
    }
}
