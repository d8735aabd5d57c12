/*
 * Swipe-to-refresh listener that hands each pull gesture to the status fragment's refresh method.
 */
package app.listeners.dialogs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.WhatsAppsavedStatus;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsAppsavedStatus fragment;


    @Override
    public final void onRefresh() {
        this.fragment.refresh();
    }


    public RefreshListener(WhatsAppsavedStatus fragment) {
        super();
        this.fragment = fragment;
    }
}
