/*
 * Closes the discard dialog without any other effect when its cancel view is clicked.
 */
package app.discard.dialog;

import SelneTro.photoeditor.dialog.DiscardDialog;

import android.view.View;

public final class DiscardCancelListener implements View.OnClickListener {
    public final DiscardDialog dialog;


    public DiscardCancelListener(DiscardDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        // Only the dialog goes away; the activity behind it stays open.
        dialog.dismiss();
    }

}
