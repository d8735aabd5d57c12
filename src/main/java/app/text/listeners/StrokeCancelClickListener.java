/*
 * Shared dialog click listener for the stroke picker's cancel button; it does nothing, leaving any
 * closing to the dialog.
 */
package app.text.listeners;

import android.content.DialogInterface;

public final class StrokeCancelClickListener implements DialogInterface.OnClickListener {
    public static final StrokeCancelClickListener INSTANCE = new StrokeCancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
