package app.listeners;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

/**
 * Closes the action sheet, then bookmarks the current page (menu action 11).
 */
public final class AddBookmarkClickListener implements View.OnClickListener {
    /**
     * Its actionSheet and handleMenuAction are used.
     */
    public final MainBrowserAppActivity activity;

    public AddBookmarkClickListener(MainBrowserAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Closed first so the sheet does not stay over what the action opens.
        activity.actionSheet.dismiss();
        // The meaning of 11 lies in handleMenuAction.
        activity.handleMenuAction(11);
    }
}
