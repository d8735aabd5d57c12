/*
 * Can be run from any thread and hands a page reload to the activity's UI thread by wrapping it in
 * BrowserRefreshRunnable.
 */
package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

public final class BrowserUiPostRunnable implements Runnable {
    public final MainBrowserAppActivity activity;

    public BrowserUiPostRunnable(MainBrowserAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new BrowserRefreshRunnable(this.activity));
    }
}
