/*
 * Shared, stateless click handler that only dismisses its dialog, whatever button index it gets.
 */
package app.listeners;

import android.content.DialogInterface;

public final class HistoryDismissListener implements DialogInterface.OnClickListener {
    public static final HistoryDismissListener INSTANCE = new HistoryDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
