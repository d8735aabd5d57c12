/*
 * The manager and tasks call notifyProgressChanged from any thread, and each registered listener
 * receives the change until it is unregistered.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InfoDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.ListenerDownload;

/**
 * Delivers download changes to the enabled listeners.
 */
public interface CenterIMessage {
    void register(ListenerDownload listener);

    void unregister(ListenerDownload listener);

    void notifyProgressChanged(InfoDownload info);
}
