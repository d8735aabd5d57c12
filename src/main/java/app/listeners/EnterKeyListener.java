/*
 * Key handler for the address bar that runs a search in the current web view when Enter is
 * pressed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

public final class EnterKeyListener implements View.OnKeyListener {
    public final MainBrowserAppActivity activity;

    public EnterKeyListener(MainBrowserAppActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key-down of Enter is handled; every other event, including Enter's key-up,
        // returns false so normal key handling continues.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        activity.performSearch(activity.addressBar.getText().toString(), activity.getCurrentWebView());
        // After the search starts, focus moves to the web view and leaves the bar.
        activity.getCurrentWebView().requestFocus();
        activity.addressBar.clearFocus();
        return true;
    }
}
