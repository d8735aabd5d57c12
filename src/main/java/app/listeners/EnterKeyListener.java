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
        MainBrowserAppActivity mainBrowserAppActivity = this.activity;
        // 0 is ACTION_DOWN, 66 is KEYCODE_ENTER
        if (keyEvent.getAction() != 0 || keyCode != 66) {
            return false;
        }
        mainBrowserAppActivity.loadAddress(mainBrowserAppActivity.addressBar.getText().toString(), mainBrowserAppActivity.getBrowserView());
        mainBrowserAppActivity.getBrowserView().requestFocus();
        mainBrowserAppActivity.addressBar.clearFocus();
        return true;
    }
}
