/*
 * Runnable that asks the system for an audio item for the owner's activity, tagging the request
 * with code 234, which the activity must match when the result comes back.
 */
package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieAudioPickOwner;

import android.content.Intent;
import android.provider.MediaStore;

public final class PickAudioRunnable implements Runnable {
    public final MovieAudioPickOwner owner;

    public PickAudioRunnable(MovieAudioPickOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
            owner.activity.startActivityForResult(intent, 234);
        } catch (Exception e) {
            // Fall back to a generic content chooser for audio
            Intent fallbackIntent = new Intent();
            fallbackIntent.setType("audio/*");
            fallbackIntent.setAction(Intent.ACTION_GET_CONTENT);
            try {
                // If no app handles either intent, the exception is only printed and no result for
                // code 234 ever arrives.
                owner.activity.startActivityForResult(fallbackIntent, 234);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
