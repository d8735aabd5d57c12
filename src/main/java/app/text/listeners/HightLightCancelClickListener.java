/*
 * Shared dialog click listener that does nothing on click; any closing is left to the dialog
 * itself.
 */
package app.text.listeners;

import android.content.DialogInterface;

public final class HightLightCancelClickListener implements DialogInterface.OnClickListener {
    public static final HightLightCancelClickListener INSTANCE = new HightLightCancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
