/*
 * Dialog click listener that cancels the held WebView HTTP authentication request; the pressed
 * button is ignored, so any button wired to it cancels.
 */
package app.listeners;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

public final class CancelAuthClickListener implements DialogInterface.OnClickListener {
    public final HttpAuthHandler authHandler;


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.authHandler.cancel();
    }


    public CancelAuthClickListener(HttpAuthHandler authHandler) {
        this.authHandler = authHandler;
    }
}
