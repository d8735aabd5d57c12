package SelneTro.photoeditor.videomaker.activities;

/**
 * Carries the activity to PickAudioRunnable when the user asks for their own audio.
 */
public class MovieActivity$9 {
    public final MovieActivity this$0;

    public MovieActivity$9(MovieActivity activity) {
        this.this$0 = activity;
    }
}
