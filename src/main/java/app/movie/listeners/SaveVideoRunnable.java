/*
 * Runnable that starts saving on the activity held by its owner, so the saveVideo call can be
 * posted or delayed.
 */
package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieSaveAdListener;

public final class SaveVideoRunnable implements Runnable {
    public final MovieSaveAdListener owner;

    public SaveVideoRunnable(MovieSaveAdListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.saveVideo();
    }
}
