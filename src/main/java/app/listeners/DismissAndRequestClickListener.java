package app.listeners;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

/**
 * Menu item that closes the menu, then forwards menu action 44 to the activity.
 */
public final class DismissAndRequestClickListener implements View.OnClickListener {
    public final MainBrowserAppActivity activity;
    @Override
    public final void onClick(View v) {
        MainBrowserAppActivity activity = this.activity;
        activity.menuDialog.dismiss();
        activity.handleMenuAction(44);
    }

    public DismissAndRequestClickListener(MainBrowserAppActivity activity) {
        this.activity = activity;
    }
}
