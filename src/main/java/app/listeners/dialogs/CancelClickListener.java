/*
 * Stateless dialog click listener that dismisses the dialog it fires on, reused through the single
 * INSTANCE.
 */
package app.listeners.dialogs;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
