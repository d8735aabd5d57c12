package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink$1;

/**
 * Task that starts the download on ActivityVidLink once storage permission is granted.
 */
public final class VidLinkDownloadRunnable implements Runnable {
    public final ActivityVidLink$1 parent;

    @Override
    public final void run() {
        parent.this$0.startDownload();
    }

    public VidLinkDownloadRunnable(ActivityVidLink$1 parent) {
        this.parent = parent;
    }
}
