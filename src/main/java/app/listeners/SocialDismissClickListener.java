/*
 * Click handler that dismisses the stored dialog; it ignores the clicked view, so any view it is
 * attached to can close the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class SocialDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public SocialDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
