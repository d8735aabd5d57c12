package com.jaltazo.videomaster.videocreator.selnetro;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

import app.listeners.VidLinkDownloadRunnable;

/**
 * Storage permission answer of the quality screen: once granted, the download starts.
 */
public class ActivityVidLink$1 implements PermissionListener {
    public final ActivityVidLink this$0;

    public ActivityVidLink$1(ActivityVidLink activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPermissionGranted() {
        this$0.runOnUiThread(new VidLinkDownloadRunnable(this));
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
    }
}
