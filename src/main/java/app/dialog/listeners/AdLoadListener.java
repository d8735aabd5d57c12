package app.dialog.listeners;

import SelneTro.photoeditor.videomaker.dialog.PhotoDiscardDialog;

import ads.AListener;

/**
 * Ad callback that leaves the discard dialog's screen, whatever placement id and code are reported.
 */
public final class AdLoadListener implements AListener {

    public final PhotoDiscardDialog dialog;

    public AdLoadListener(PhotoDiscardDialog photoDiscardDialog) {
        this.dialog = photoDiscardDialog;
    }

    @Override
    public final void AventListener(int id, int code) {
        // The callback may come off the main thread, so the exit is posted to the UI thread.
        dialog.activity.runOnUiThread(new DiscardAndExitRunnable(dialog));
    }
}
