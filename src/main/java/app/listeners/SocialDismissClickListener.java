package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.SocialPasteLinkActivity;

/**
 * Close button for a dialog shown on the social paste screen.
 */
public final class SocialDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    @Override
    public final void onClick(View v) {
        android.app.Dialog dialog = this.dialog;
        int flag = SocialPasteLinkActivity.ZERO;
        dialog.dismiss();
    }

    public SocialDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
