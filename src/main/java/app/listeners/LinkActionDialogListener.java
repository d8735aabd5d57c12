/*
 * Handles a choice from a dialog that lists actions for one link, keeping the activity and the
 * link's URL for when a choice is picked.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

public final class LinkActionDialogListener implements DialogInterface.OnClickListener {
    public final MainBrowserAppActivity activity;
    public final String url;

    public LinkActionDialogListener(MainBrowserAppActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 opens the link in the browser and index 1 copies it to the clipboard under the
        // label "URL". Any other index does nothing.
        if (which != 0) {
            if (which == 1) {
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("URL", url));
            }
        } else {
            activity.openLink(url);
        }
    }
}
