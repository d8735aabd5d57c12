package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;

public final class ButtonColorOnShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public ButtonColorOnShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        int flag = SlideshowVideoes.defaultFlag;
        alertDialog.getButton(-1).setTextColor(-1);
        alertDialog.getButton(-2).setTextColor(-7829368);
    }
}
