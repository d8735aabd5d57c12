package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

/**
 * Runs a search when a suggestion is clicked. It uses the address bar's text, not the clicked
 * position or id.
 */
public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final MainBrowserAppActivity activity;

    public SuggestionClickListener(MainBrowserAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The web view takes focus first and the address bar then loses it.
        activity.getCurrentWebView().requestFocus();
        activity.performSearch(activity.addressBar.getText().toString(), activity.getCurrentWebView());
        activity.addressBar.clearFocus();
    }
}
