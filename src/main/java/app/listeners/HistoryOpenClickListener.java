package app.listeners;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

/**
 * Menu item that closes the menu, then opens the history (menu action 22).
 */
public final class HistoryOpenClickListener implements View.OnClickListener {
    public final MainBrowserAppActivity activity;
    @Override
    public final void onClick(View v) {
        // Closed first; 22 is read by handleMenuAction.
        activity.menuDialog.dismiss();
        activity.handleMenuAction(22);
    }

    public HistoryOpenClickListener(MainBrowserAppActivity activity) {
        this.activity = activity;
    }
}
