package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.videomaker.fragment.Movie.DurationFragment;

/**
 * The time-per-photo tool's listener: keeps the time and rebuilds the preview.
 */
public class MovieActivity$2 implements DurationFragment.DurationFragmentListener {
    public final MovieActivity this$0;

    public MovieActivity$2(MovieActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onDurationSelect(int duration) {
        this$0.photoTime = duration;
        this$0.createVideo(this$0.photoSource.getPhotoSource(), this$0.transition);
    }
}
