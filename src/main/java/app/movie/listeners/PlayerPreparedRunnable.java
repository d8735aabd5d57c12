/*
 * Runnable that starts video playback on the owner's activity and then dismisses its progress
 * dialog; startVideo runs first, and a null dialog is skipped.
 */
package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MoviePreparedListener;

import android.app.ProgressDialog;

public final class PlayerPreparedRunnable implements Runnable {
    public final MoviePreparedListener owner;

    public PlayerPreparedRunnable(MoviePreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.startVideo();
        ProgressDialog progressDialog = owner.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
