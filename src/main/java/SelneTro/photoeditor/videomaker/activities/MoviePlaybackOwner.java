package SelneTro.photoeditor.videomaker.activities;

/**
 * Carries the activity to StartPlaybackRunnable when the screen comes back to the front.
 */
public class MoviePlaybackOwner {
    /**
     * Fixed at construction; onResume creates a new owner every time.
     */
    public final MovieActivity activity;

    public MoviePlaybackOwner(MovieActivity activity) {
        this.activity = activity;
    }
}
