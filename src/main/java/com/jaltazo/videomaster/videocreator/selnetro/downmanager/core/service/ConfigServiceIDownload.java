/*
 * Settings read by the scheduler and each task: the download limit, the free bytes a target
 * directory must keep, the connection maker and the pre-transfer interceptors.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InterceptorDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.connection.DwnldConnection;

import java.util.List;

/**
 * Limits and parts the downloads run with.
 */
public interface ConfigServiceIDownload {
    int getMaxRunningTaskNumber();

    long getMinUsableSpace();

    DwnldConnection.Factory getDownloadConnectionFactory();

    List<InterceptorDownload> getDownloadInterceptors();
}
