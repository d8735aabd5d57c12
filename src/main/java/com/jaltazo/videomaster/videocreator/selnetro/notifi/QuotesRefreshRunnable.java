/*
 * Runnable that reloads the fragment's first page when a network is available, and otherwise calls
 * hideLoadingMore.
 */
package com.jaltazo.videomaster.videocreator.selnetro.notifi;

import bravilin.util.UtilAzrBalbina;

public class QuotesRefreshRunnable implements Runnable {
    public final FragmentNotiContainer container;


    public QuotesRefreshRunnable(FragmentNotiContainer fragmentNotiContainer) {
        this.container = fragmentNotiContainer;
    }

    @Override
    public void run() {
        if (UtilAzrBalbina.isNetworkAvailable(this.container.getActivity())) {
            this.container.pageIndex = 0;
            // Blocks scroll paging until page 0 answers and the fetch callback sets the flag
            // again.
            this.container.canLoadMore = false;
            this.container.fetchNews();
            return;
        }

		this.container.hideLoadingMore();
    }
}
