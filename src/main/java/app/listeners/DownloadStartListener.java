/*
 * WebView download hook that asks the user through an alert instead of downloading at once. The
 * file name is guessed from the URL, Content-Disposition and MIME type. Download passes the URL
 * and name to StoragePermissionListener, Open passes the URL to OpenUriDialogListener, and Cancel
 * does nothing beyond the dialog's automatic dismiss.
 */
package app.listeners;

import android.app.AlertDialog;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.Locale;

public final class DownloadStartListener implements DownloadListener {
    public final MainBrowserAppActivity activity;

    public DownloadStartListener(MainBrowserAppActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        String guessFileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Alart_Dialog);
        builder.setTitle(activity.getResources().getString(R.string.download));
        // The size is the byte count divided by 1024 twice, so 5242880 bytes shows as "5.00 MB";
        // trim strips stray whitespace from the guessed name.
        builder.setMessage(String.format(Locale.getDefault(), "Filename: %s\nSize: %.2f MB", guessFileName.trim(), (contentLength / 1024.0d) / 1024.0d));
        builder.setPositiveButton(activity.getResources().getString(R.string.download), new StoragePermissionListener(activity, url, guessFileName));
        builder.setNeutralButton(activity.getResources().getString(R.string.open), new OpenUriDialogListener(activity, url));
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel), NoOpDialogListener.INSTANCE);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new BrowserDialogShowListener(dialog));
        dialog.show();
    }
}
