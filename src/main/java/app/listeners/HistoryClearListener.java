/*
 * Confirms the clear-history dialog: it dismisses the dialog, drops the whole history table
 * through the data manager, then reloads the history list so it shows empty.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jaltazo.videomaster.videocreator.selnetro.BrowserHistoryActivity;

public final class HistoryClearListener implements DialogInterface.OnClickListener {
    public final BrowserHistoryActivity activity;

    public HistoryClearListener(BrowserHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.dataManager.RemoveHistoryTable();
        activity.loadHistory();
    }
}
