package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.VidLinkPermissionListener;

/**
 * Task that starts the download on ActivityVidLink once storage permission is granted.
 */
public final class VidLinkDownloadRunnable implements Runnable {
    public final VidLinkPermissionListener parent;

    /**
     * Reaches the activity through the listener that built this task, so both stay referenced
     * until it runs.
     */
    @Override
    public final void run() {
        parent.activity.startDownload();
    }

    public VidLinkDownloadRunnable(VidLinkPermissionListener parent) {
        this.parent = parent;
    }
}
