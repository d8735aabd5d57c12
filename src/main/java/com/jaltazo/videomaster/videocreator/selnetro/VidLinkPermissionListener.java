/*
 * Passes the TedPermission answer on to ActivityVidLink: a grant runs a VidLinkDownloadRunnable on
 * the UI thread, and a denial does nothing.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

import app.listeners.VidLinkDownloadRunnable;

/**
 * Storage permission answer of the quality screen: once granted, the download starts.
 */
public class VidLinkPermissionListener implements PermissionListener {
    public final ActivityVidLink activity;

    public VidLinkPermissionListener(ActivityVidLink activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // The runnable gets this listener and reaches the activity through its field;
        // runOnUiThread runs it at once when already on the UI thread and posts it otherwise.
        activity.runOnUiThread(new VidLinkDownloadRunnable(this));
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
    }
}
