package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink$1;

/**
 * Task that restarts the download on the enclosing ActivityVidLink.
 */
public final class VidLinkRefreshRunnable implements Runnable {
    public final ActivityVidLink$1 parent;

    @Override
    public final void run() {
        ActivityVidLink activity = parent.this$0;
        int w = ActivityVidLink.defaultFlag;
        activity.startDownload();
    }

    public VidLinkRefreshRunnable(ActivityVidLink$1 parent) {
        this.parent = parent;
    }
}
