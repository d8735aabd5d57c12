package SelneTro.photoeditor.videomaker.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the info hint once it has faded out.
 */
public class MovieActivity$1 extends AnimatorListenerAdapter {
    public final MovieActivity this$0;

    public MovieActivity$1(MovieActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this$0.info.setVisibility(View.GONE);
    }
}
