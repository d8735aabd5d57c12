package app.listeners;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

/**
 * Closes the action sheet, then shares the page's URL (menu action 707).
 */
public final class SharePageClickListener implements View.OnClickListener {
    public final MainBrowserAppActivity activity;

    public SharePageClickListener(MainBrowserAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Closed first so the sheet does not stay over the share screen.
        activity.actionSheet.dismiss();
        // The meaning of 707 lies in handleMenuAction.
        activity.handleMenuAction(707);
    }
}
