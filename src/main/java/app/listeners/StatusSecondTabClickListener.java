/*
 * Click handler that switches the status screen to its second tab, which is index 1.
 */
package app.listeners;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.StatusActivity;

public final class StatusSecondTabClickListener implements View.OnClickListener {
    public final StatusActivity activity;

    public StatusSecondTabClickListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectTab(1);
    }
}
