package SelneTro.photoeditor.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that, when a scroll stops, tells its listener which item is in the middle.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    /** Told of the item in the middle once a scroll stops. */
    public interface onScrollStopListener {
        void selectedView(View view);
    }

    public onScrollStopListener listener;

    public PickerLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Acts only once scrolling settles, and only with a listener.
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View middle = null;
        int nearest = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // left+right-width is twice the offset of the child's centre from the list's centre;
            // e.g. width 1000 and child 450..550 gives 0.
            int distance = Math.abs(getDecoratedLeft(child) + getDecoratedRight(child) - getWidth());
            if (distance < nearest) {
                nearest = distance;
                middle = child;
            }
        }
        // With no children, nothing is reported.
        if (middle != null) {
            listener.selectedView(middle);
        }
    }
}
