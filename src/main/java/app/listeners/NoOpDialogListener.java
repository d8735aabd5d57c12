package app.listeners;

import android.content.DialogInterface;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int state = MainBrowserAppActivity.stateCode;
    }
}
