/*
 * Click handler that switches the status screen to its third tab, index 2.
 */
package app.listeners;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.StatusActivity;

public final class StatusThirdTabClickListener implements View.OnClickListener {
    public final StatusActivity activity;

    public StatusThirdTabClickListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectTab(2);
    }
}
