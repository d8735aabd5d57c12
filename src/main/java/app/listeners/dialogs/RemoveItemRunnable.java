/*
 * Runnable that removes one entry from the download list. It reaches the fragment through the
 * store listener's holder and calls the shared removeDownloadAt.
 */
package app.listeners.dialogs;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;

public final class RemoveItemRunnable implements Runnable {
    public final MainProgressFragment.DownloadViewHolder.StoreListener listener;
    /**
     * Captured when the runnable is built, not re-read at run time.
     */
    public final int position;

    @Override
    public final void run() {
        MainProgressFragment.removeDownloadAt(this.listener.holder.fragment,
                this.position);
    }


    public RemoveItemRunnable(MainProgressFragment.DownloadViewHolder.StoreListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }
}
