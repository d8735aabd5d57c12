/*
 * Stateless dialog click listener that closes whichever dialog fired it, shared through the single
 * INSTANCE.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
