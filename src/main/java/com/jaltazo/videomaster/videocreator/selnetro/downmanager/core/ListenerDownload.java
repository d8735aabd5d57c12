package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.PumpFactory;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.CenterIMessage;

/**
 * Receives the progress of every download on the main thread while enabled; given a lifecycle
 * owner (activity, fragment) it disables itself when the owner is destroyed.
 */
public class ListenerDownload implements LifecycleEventObserver {
    private InfoDownload downloadInfo;

    public ListenerDownload(Object owner) {
        // Only a lifecycle owner is disabled automatically; any other owner must call disable
        // itself, or it stays registered.
        if (owner instanceof LifecycleOwner) ((LifecycleOwner) owner).getLifecycle().addObserver(this);
    }

    public void enable() {
        // Enabling twice adds the listener once, because MessageCenter skips a listener it already
        // holds.
        PumpFactory.getService(CenterIMessage.class).register(this);
    }

    public void disable() {
        PumpFactory.getService(CenterIMessage.class).unregister(this);
    }

    /** The download whose change is being reported. */
    public InfoDownload getDownloadInfo() { return downloadInfo; }

    public void onProgress(int progress) {
    }

    void dispatch(InfoDownload info) {
        // Set before onProgress so an override can read it; changes of every download arrive here.
        downloadInfo = info;
        onProgress(info.getProgress());
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) disable();
    }
}
