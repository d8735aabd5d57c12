/*
 * Tells the progress fragment's adapter that the row at a fixed position was removed; the position
 * is captured at construction, so it must still match the list when run.
 */
package app.listeners.dialogs;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;

public final class ItemRemovedRunnable implements Runnable {
    public final MainProgressFragment fragment;
    public final int position;

    public ItemRemovedRunnable(MainProgressFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        fragment.adapter.notifyItemRemoved(position);
    }
}
