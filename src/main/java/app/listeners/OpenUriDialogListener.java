package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * Tries to open a URL in another app through a VIEW intent. If that fails it shows a short error
 * dialog instead, so the failure never reaches the caller. The button index is ignored.
 */
public final class OpenUriDialogListener implements DialogInterface.OnClickListener {
    public final MainBrowserAppActivity activity;
    public final String url;

    public OpenUriDialogListener(MainBrowserAppActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        
        try {
            // Throws ActivityNotFoundException when no installed app can handle the URI. That case
            // and any other exception fall to the error dialog.
            activity.startActivity(intent);
        } catch (Exception e) {
            // The OK button uses the no-op listener because the dialog dismisses itself when
            // clicked.
            new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.open))
                .setMessage(activity.getResources().getString(R.string.cant_open_files))
                .setPositiveButton(activity.getResources().getString(R.string.ok), NoOpDialogClickListener.INSTANCE)
                .show();
        }
    }
}
