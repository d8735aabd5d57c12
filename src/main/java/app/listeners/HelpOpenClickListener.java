/*
 * Menu item that closes the browser's menu dialog, then opens the help screen as a new activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.HelpActivity;
import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

public final class HelpOpenClickListener implements View.OnClickListener {
    public final MainBrowserAppActivity activity;
    @Override
    public final void onClick(View v) {
        // Dismissing first keeps the menu from still being open when the user returns from help.
        activity.menuDialog.dismiss();
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }

    public HelpOpenClickListener(MainBrowserAppActivity activity) {
        this.activity = activity;
    }
}
