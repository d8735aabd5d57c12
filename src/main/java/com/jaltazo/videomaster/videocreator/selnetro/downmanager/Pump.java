/*
 * Static front to the ManagerIDownload service, which is fetched from PumpFactory on every call.
 * download builds the InfoDownload record and submits it, and the other methods pass an id
 * straight to the manager.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InfoDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.TaskExecutorDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.ManagerIDownload;

import java.util.List;
import java.util.UUID;

/**
 * The download manager's entry point: start, list, pause, resume and delete downloads.
 */
public class Pump {

    /** Downloads url into filePath, run by the executor; returns the new download. */
    public static InfoDownload download(String url, String filePath, TaskExecutorDownload executor) {
        // Each download gets a fresh random UUID, the id that pause, resume and deleteById take
        // later; it starts in WAIT with the current time as its creation time.
        InfoDownload info = new InfoDownload(UUID.randomUUID().toString(), url, filePath, System.currentTimeMillis(),
                InfoDownload.Status.WAIT);
        // Set before submit, so the record is complete when the manager receives it.
        info.executor = executor;
        manager().submit(info);
        return info;
    }

    public static List<InfoDownload> getAllDownloadList() {
        return manager().getAllDownloadList();
    }

    public static void pause(String id) {
        manager().pause(id);
    }

    public static void resume(String id) {
        manager().resume(id);
    }

    public static void deleteById(String id) {
        manager().delete(id);
    }

    private static ManagerIDownload manager() {
        return PumpFactory.getService(ManagerIDownload.class);
    }
}
