/*
 * Operations on downloads by id: submit queues a new one, pause, resume and delete act on a known
 * id, and one call lists all.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InfoDownload;

import java.util.List;

/**
 * The download scheduler behind Pump.
 */
public interface ManagerIDownload {
    void submit(InfoDownload info);

    void pause(String id);

    void resume(String id);

    void delete(String id);

    List<InfoDownload> getAllDownloadList();
}
