/*
 * Shared touch listener that returns true for every touch, so its view consumes all touches and
 * does nothing with them.
 */
package app.movie.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class EmptyTouchListener implements View.OnTouchListener {
    public static final EmptyTouchListener INSTANCE = new EmptyTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
