/*
 * LiveData observer that ignores the value and, when the shared VidMakerApp flag is set, clears it
 * and runs the activity's work update on a new thread.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

public final class WorkInfoObserver implements Observer {
    public final MainBrowserAppActivity activity;

    public WorkInfoObserver(MainBrowserAppActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Because the flag is cleared before the thread starts, later changes start nothing until
        // the flag is set again.
        if (VidMakerApp.appFlag) {
            VidMakerApp.appFlag = false;
            new Thread(() -> activity.handleWorkUpdate()).start();
        }
    }
}
