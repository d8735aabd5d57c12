/*
 * Closes only the discard dialog on tap and leaves the activity open, unlike the ad-then-exit path
 * in DiscardAdClickListener.
 */
package app.dialog.listeners;

import SelneTro.photoeditor.videomaker.dialog.PhotoDiscardDialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final PhotoDiscardDialog dialog;

    public DismissClickListener(PhotoDiscardDialog photoDiscardDialog) {
        this.dialog = photoDiscardDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
