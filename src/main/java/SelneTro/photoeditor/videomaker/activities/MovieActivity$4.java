package SelneTro.photoeditor.videomaker.activities;

/**
 * Carries the activity to StartPlaybackRunnable when the screen comes back to the front.
 */
public class MovieActivity$4 {
    public final MovieActivity activity;

    public MovieActivity$4(MovieActivity activity) {
        this.activity = activity;
    }
}
