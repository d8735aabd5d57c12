/*
 * Animator callback that sets the activity's info hint to GONE when the animation ends, so the
 * faded view no longer takes layout space or touches.
 */
package SelneTro.photoeditor.videomaker.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the info hint once it has faded out.
 */
public class MovieInfoFadeListener extends AnimatorListenerAdapter {
    public final MovieActivity activity;

    public MovieInfoFadeListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.info.setVisibility(View.GONE);
    }
}
