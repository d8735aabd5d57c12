/*
 * Touch handler for one autocomplete suggestion row: a press on the row's trailing icon puts that
 * suggestion in the address bar and runs the search. It reaches the activity by casting the
 * adapter's commit listener to SearchCommitBridge.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;

public final class SearchSuggestionTouchListener implements View.OnTouchListener {
    public final MainBrowserAppActivity.SearchAutocompleteAdapter adapter;
    public final int position;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the initial press is handled, and the view must be a TextView for this cast to
            // succeed.
            TextView textView = (TextView) view;
            // Touch on the trailing compound drawable commits the suggestion
            if (event.getX() > textView.getWidth() - textView.getCompoundPaddingRight()) {
                MainBrowserAppActivity.SearchAutocompleteAdapter.OnSearchCommitListener listener = adapter.searchCommitListener;
                String suggestionText = adapter.getItem(position).toString();
                MainBrowserAppActivity activity = ((SearchCommitBridge) listener).activity;
                activity.addressBar.setText(suggestionText);
                activity.performSearch(suggestionText);
                // The cursor moves to the end after the search, so further typing appends to the
                // suggestion.
                activity.addressBar.setSelection(suggestionText.length());
                return true;
            }
        }
        // Returning false lets touches elsewhere on the row reach normal click handling.
        return false;
    }

    public SearchSuggestionTouchListener(MainBrowserAppActivity.SearchAutocompleteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
