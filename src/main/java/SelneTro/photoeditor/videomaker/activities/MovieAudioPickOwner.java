package SelneTro.photoeditor.videomaker.activities;

/**
 * Carries the activity to PickAudioRunnable when the user asks for their own audio.
 */
public class MovieAudioPickOwner {
    /**
     * Fixed at construction; this is all the owner carries.
     */
    public final MovieActivity activity;

    public MovieAudioPickOwner(MovieActivity activity) {
        this.activity = activity;
    }
}
