package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityStartScreen;

/**
 * Shown-dialog hook that turns the positive button text white; only possible after the dialog is
 * shown.
 */
public final class PositiveButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    @Override
    public final void onShow(DialogInterface dialog1) {
        AlertDialog ad = dialog;
        int defaultTab = ActivityStartScreen.defaultTab;
        ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(-1);
    }

    public PositiveButtonColorListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
