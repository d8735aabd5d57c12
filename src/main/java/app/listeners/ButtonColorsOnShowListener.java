package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;

/**
 * Shown-dialog hook: white positive text, grey (0xFF888888) negative text; buttons exist only
 * after show.
 */
public final class ButtonColorsOnShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    @Override
    public final void onShow(DialogInterface dialog1) {
        AlertDialog ad = dialog;
        int defaultFlag = SlideshowVideoes.defaultFlag;
        ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(-1);
        ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(-7829368);
    }

    public ButtonColorsOnShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
