package app.listeners;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

/**
 * Menu item that closes the menu, then opens the bookmarks (menu action 44).
 */
public final class BookmarksOpenClickListener implements View.OnClickListener {
    public final MainBrowserAppActivity activity;
    @Override
    public final void onClick(View v) {
        // Closed first; 44 is read by handleMenuAction.
        activity.menuDialog.dismiss();
        activity.handleMenuAction(44);
    }

    public BookmarksOpenClickListener(MainBrowserAppActivity activity) {
        this.activity = activity;
    }
}
