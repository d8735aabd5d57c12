/*
 * Runnable that starts a fresh LoadStatusTask, an inner task of the given fragment, passing null
 * as its argument.
 */
package app.listeners.dialogs;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.WhatsAppsavedStatus;

public final class LoadStatusRunnable implements Runnable {
    public final WhatsAppsavedStatus fragment;
    @Override
    public final void run() {
        fragment.new LoadStatusTask(null).execute();
    }

    public LoadStatusRunnable(WhatsAppsavedStatus fragment) {
        this.fragment = fragment;
    }
}
