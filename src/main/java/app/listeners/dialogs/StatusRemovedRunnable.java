/*
 * Notifies the saved-status adapter that one row was removed; DeleteStatusClickListener posts it
 * after both of the fragment's lists have dropped that same position.
 */
package app.listeners.dialogs;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.WhatsAppsavedStatus;

public final class StatusRemovedRunnable implements Runnable {
    public final WhatsAppsavedStatus fragment;
    public final int position;

    public StatusRemovedRunnable(WhatsAppsavedStatus fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        fragment.adapter.notifyItemRemoved(position);
    }
}
