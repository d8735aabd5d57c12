/*
 * On tap, asks the app singleton to show an interstitial for the dialog's activity. It passes the
 * fixed number 78 and an AdLoadListener, whose callback closes the screen through
 * DiscardAndExitRunnable on the UI thread.
 */
package app.dialog.listeners;

import SelneTro.photoeditor.videomaker.dialog.PhotoDiscardDialog;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

public final class DiscardAdClickListener implements View.OnClickListener {

    public final PhotoDiscardDialog dialog;

    public DiscardAdClickListener(PhotoDiscardDialog photoDiscardDialog) {
        this.dialog = photoDiscardDialog;
    }

    @Override
    public final void onClick(View view) {
        VidMakerApp.getInstance().showInterstitial(dialog.activity, 78, new AdLoadListener(dialog));
    }
}
