/*
 * Converts a ratio code into width and height parts for the activity's ratio view, always with
 * RatioDatumMode.valueOf(1), and then rebuilds the video from the current photo source and the
 * stored transition.
 */
package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieRatioClickListener;
import SelneTro.photoeditor.videomaker.view.radioview.RatioDatumMode;

/**
 * Applies a ratio code to the ratio view and rebuilds the video with the current transition.
 */
public final class RatioSelectRunnable implements Runnable {
    public final int ratio;
    public final MovieRatioClickListener owner;

    public RatioSelectRunnable(MovieRatioClickListener owner, int ratio) {
        this.owner = owner;
        this.ratio = ratio;
    }

    @Override
    public final void run() {
        // Ratio codes: 11 = 1:1, 34 = 3:4, 43 = 4:3, 169 = 16:9, 916 = 9:16
        if (ratio == 11) {
            owner.activity.ratioView.setRatio(RatioDatumMode.valueOf(1), 1.0f, 1.0f);
        } else if (ratio == 34) {
            owner.activity.ratioView.setRatio(RatioDatumMode.valueOf(1), 3.0f, 4.0f);
        } else if (ratio != 43) {
            if (ratio == 169) {
                owner.activity.ratioView.setRatio(RatioDatumMode.valueOf(1), 16.0f, 9.0f);
            } else if (ratio == 916) {
                owner.activity.ratioView.setRatio(RatioDatumMode.valueOf(1), 9.0f, 16.0f);
            } else {
                // Any other code, for example 12, returns here, so neither the ratio view nor the
                // video changes.
                return;
            }
        } else {
            owner.activity.ratioView.setRatio(RatioDatumMode.valueOf(1), 4.0f, 3.0f);
        }
        // The rebuild starts only after setRatio, so the new ratio is already on the view; the
        // activity's transition is passed unchanged.
        owner.activity.createVideo(owner.activity.photoSource.getPhotoSource(), owner.activity.transition);
    }
}
