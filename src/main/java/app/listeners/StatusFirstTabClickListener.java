/*
 * Click handler that switches the status screen to its first tab, index 0.
 */
package app.listeners;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.StatusActivity;

public final class StatusFirstTabClickListener implements View.OnClickListener {
    public final StatusActivity activity;

    public StatusFirstTabClickListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectTab(0);
    }
}
