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
        MainBrowserAppActivity mainBrowserAppActivity = this.activity;
        String guessFileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AlertDialog.Builder builder = new AlertDialog.Builder(mainBrowserAppActivity, R.style.Alart_Dialog);
        builder.setTitle(mainBrowserAppActivity.getResources().getString(R.string.download));
        builder.setMessage(String.format(Locale.getDefault(), "Filename: %s\nSize: %.2f MB", guessFileName.trim(), Double.valueOf(((contentLength / 1024.0d) / 1024.0d))));
        builder.setPositiveButton(mainBrowserAppActivity.getResources().getString(R.string.download), new StoragePermissionListener(mainBrowserAppActivity, url, guessFileName));
        builder.setNeutralButton(mainBrowserAppActivity.getResources().getString(R.string.open), new OpenUriDialogListener(mainBrowserAppActivity, url));
        builder.setNegativeButton(mainBrowserAppActivity.getResources().getString(R.string.cancel), NoOpDialogListener.INSTANCE);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new BrowserDialogShowListener(dialog));
        dialog.show();
    }
}
