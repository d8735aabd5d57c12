/*
 * Task that hands a page's url, title and thumbnail to the browser's history database, which
 * checks them before adding an entry. The values are captured at construction, so a later run
 * still records that same page.
 */
package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

public final class HistoryAddRunnable implements Runnable {
    public final MainBrowserAppActivity activity;
    public final String url;
    public final String title;
    public final android.graphics.Bitmap thumbnail;

    @Override
    public final void run() {
        activity.historyDb.VerifyAndAddHistory(url, title, thumbnail);
    }

    public HistoryAddRunnable(MainBrowserAppActivity activity, String url, String title, android.graphics.Bitmap thumbnail) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.thumbnail = thumbnail;
    }
}
