package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;

/**
 * Shown-dialog hook that recolours the two buttons; buttons exist only once the dialog is shown,
 * so this must run from onShow.
 */
public final class SlideshowButtonColorsListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    @Override
    public final void onShow(DialogInterface dialog1) {
        AlertDialog ad = dialog;
        int defaultFlag = SlideshowVideoes.defaultFlag;
        ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(-1);
        // -7829368 is 0xFF888888, opaque grey; -1 above is opaque white.
        ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(-7829368);
    }

    public SlideshowButtonColorsListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
