/*
 * Task that fills the two shared filter lists on VidMakerApp only when each is still null, so
 * running it again does nothing once both are filled.
 */
package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

public final class InitFiltersRunnable implements Runnable {
    public final MainBrowserAppActivity activity;

    public InitFiltersRunnable(MainBrowserAppActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (VidMakerApp.unwantedList == null) {
            Utils.FillUnwanted();
        }
        if (VidMakerApp.regexerList == null) {
            Utils.FillRegexers();
        }
    }
}
