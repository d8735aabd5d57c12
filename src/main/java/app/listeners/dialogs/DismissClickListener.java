/*
 * Stateless click handler that closes whichever dialog fired it, so the one INSTANCE can serve any
 * button.
 */
package app.listeners.dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
