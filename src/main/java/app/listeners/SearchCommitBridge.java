/*
 * Gives autocomplete suggestion handlers a way to reach the browser activity through the adapter's
 * commit-listener type.
 */
package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

public final class SearchCommitBridge implements MainBrowserAppActivity.SearchAutocompleteAdapter.OnSearchCommitListener {
    public final MainBrowserAppActivity activity;

    public SearchCommitBridge(MainBrowserAppActivity activity) {
        this.activity = activity;
    }
}
