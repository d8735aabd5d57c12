/*
 * Updates the browser UI for a page URL. "about:blank" shows the home layout, and other http or
 * https pages show the download bar, with its button checked against the current tab.
 */
package app.listeners;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

public final class PageLoadRunnable implements Runnable {
    public final MainBrowserAppActivity activity;
    public final String url;

    public PageLoadRunnable(MainBrowserAppActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        if (url.equals("about:blank")) {
            activity.homeLayout.setVisibility(View.VISIBLE);
            activity.downloadLayout.setVisibility(View.GONE);
        } else {
            // "https" also starts with "http", so the first test alone decides. Any other scheme
            // returns here, leaving the toolbar unrefreshed.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                return;
            }
            activity.downloadLayout.setVisibility(View.VISIBLE);
            activity.checkDownloadBtn(url, activity.currentTab().url);
        }
        activity.refreshToolbar();
    }
}
