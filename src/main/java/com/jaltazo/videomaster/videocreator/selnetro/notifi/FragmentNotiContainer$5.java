package com.jaltazo.videomaster.videocreator.selnetro.notifi;

/**
 * Posted after a loading placeholder is appended; announces the new row and scrolls to it.
 */
public class FragmentNotiContainer$5 implements Runnable {
    public final FragmentNotiContainer container;


   public FragmentNotiContainer$5(FragmentNotiContainer fragmentNotiContainer) {
        this.container = fragmentNotiContainer;
    }

    @Override
    public void run() {
        // Passes the list size, which is one past the placeholder's index (placeholder at 9 in a
        // list of 10 reports 10).
        this.container.adapter.notifyItemInserted(this.container.newsItems.size());
        this.container.recyclerView.scrollToPosition(this.container.lastItemPosition);
    }
}
