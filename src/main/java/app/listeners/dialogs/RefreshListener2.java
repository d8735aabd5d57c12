/*
 * Handles the swipe-to-refresh gesture by rebuilding the fragment's list, and stops the spinner as
 * soon as setupRecyclerView returns.
 */
package app.listeners.dialogs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.WaWabFragmentIndirect;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final WaWabFragmentIndirect fragment;

    public RefreshListener2(WaWabFragmentIndirect fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.setupRecyclerView();
        fragment.swipeRefresh.setRefreshing(false);
    }
}
