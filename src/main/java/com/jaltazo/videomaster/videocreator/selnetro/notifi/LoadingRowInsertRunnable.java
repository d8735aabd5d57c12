/*
 * Runnable that notifies the fragment's adapter of a row inserted at lastItemPosition and scrolls
 * the list to it, the same step the scroll listener posts.
 */
package com.jaltazo.videomaster.videocreator.selnetro.notifi;

public class LoadingRowInsertRunnable implements Runnable {
    public final FragmentNotiContainer container;


   public LoadingRowInsertRunnable(FragmentNotiContainer fragmentNotiContainer) {
        this.container = fragmentNotiContainer;
    }

    @Override
    public void run() {
        this.container.adapter.notifyItemInserted(this.container.lastItemPosition);
        this.container.recyclerView.scrollToPosition(this.container.lastItemPosition);
    }
}
