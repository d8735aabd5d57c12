/*
 * Asks the browser activity to reload its page. BrowserUiPostRunnable passes it to runOnUiThread
 * so the reload happens on the UI thread.
 */
package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

public final class BrowserRefreshRunnable implements Runnable {
    public final MainBrowserAppActivity activity;

    public BrowserRefreshRunnable(MainBrowserAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.reloadPage();
    }
}
