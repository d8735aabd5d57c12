package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.VidLinkPermissionListener;

/**
 * Task that restarts the download on the enclosing ActivityVidLink.
 */
public final class VidLinkRefreshRunnable implements Runnable {
    public final VidLinkPermissionListener parent;

    @Override
    public final void run() {
        ActivityVidLink activity = parent.activity;
        int w = ActivityVidLink.defaultFlag;
        activity.startDownload();
    }

    public VidLinkRefreshRunnable(VidLinkPermissionListener parent) {
        this.parent = parent;
    }
}
