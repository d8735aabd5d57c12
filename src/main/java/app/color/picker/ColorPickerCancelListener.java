/*
 * Provides one shared dialog button handler whose click does nothing, so the button keeps only the
 * dialog's own behaviour.
 */
package app.color.picker;

import android.content.DialogInterface;

public final class ColorPickerCancelListener implements DialogInterface.OnClickListener {
    /**
     * The handler holds no state, so callers reuse this instance instead of creating new ones.
     */
    public static final ColorPickerCancelListener INSTANCE = new ColorPickerCancelListener();


    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
