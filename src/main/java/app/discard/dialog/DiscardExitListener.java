/*
 * Finishes the activity held by the discard dialog when its exit view is clicked.
 */
package app.discard.dialog;

import SelneTro.photoeditor.dialog.DiscardDialog;

import android.view.View;

public final class DiscardExitListener implements View.OnClickListener {
    public final DiscardDialog dialog;


    public DiscardExitListener(DiscardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The activity comes from the dialog's activity field.
        dialog.activity.finish();
    }

}
