package app.listeners;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityLocal;

/**
 * Posted task that hides the playing-status layout.
 */
public final class HideViewRunnable implements Runnable {
    public final ActivityLocal activity;
    @Override
    public final void run() {
        activity.playingStatusLayout.setVisibility(View.GONE);
    }

    public HideViewRunnable(ActivityLocal activity) {
        this.activity = activity;
    }
}
