package app.listeners;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * Answers a WebView SSL error by cancelling the request, so the page with the certificate error is
 * not loaded.
 */
public final class SslCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.cancel();
    }
}
