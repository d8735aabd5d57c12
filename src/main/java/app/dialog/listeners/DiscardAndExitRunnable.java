/*
 * Closes the discard dialog's activity and, when that activity is a MovieActivity, also calls its
 * destroyMovie.
 */
package app.dialog.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity;
import SelneTro.photoeditor.videomaker.dialog.PhotoDiscardDialog;

import androidx.appcompat.app.AppCompatActivity;

public final class DiscardAndExitRunnable implements Runnable {

    public final PhotoDiscardDialog dialog;

    public DiscardAndExitRunnable(PhotoDiscardDialog photoDiscardDialog) {
        this.dialog = photoDiscardDialog;
    }

    @Override
    public final void run() {
        // finish() only requests closing, so the activity object is still usable for the
        // destroyMovie call below. AdLoadListener posts this runnable through runOnUiThread.
        dialog.activity.finish();
        AppCompatActivity activity = dialog.activity;
        if (activity instanceof MovieActivity) {
            ((MovieActivity) activity).destroyMovie();
        }
    }
}
