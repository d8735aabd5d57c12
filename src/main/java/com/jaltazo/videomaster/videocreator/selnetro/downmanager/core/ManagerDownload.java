/*
 * Schedules downloads. Submit and resume set WAIT and queue the download, and schedule() gives
 * each queued one a new Task while fewer than the config's maximum are running. A Task reports
 * through changed() while it runs and calls onTaskEnd() when it stops, which frees its slot and
 * starts the next one. The map, the queue and the count are guarded by this object's lock, which
 * Task also takes to switch status.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core;

import android.content.Context;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.PumpFactory;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.ServiceDB;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.TaskManager;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.CenterIMessage;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.ConfigServiceIDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.ManagerIDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.task.Task;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every download and starts waiting ones while fewer than the config's maximum run; each
 * runs on its executor (TaskManager's pool when it has none).
 */
public class ManagerDownload implements ManagerIDownload {
    /**
     * Insertion order keeps the list in load-then-submit order; submitting an id again replaces
     * its entry.
     */
    private final Map<String, InfoDownload> downloads = new LinkedHashMap<>();
    private final ArrayDeque<InfoDownload> waiting = new ArrayDeque<>();
    /**
     * Raised in schedule() before a task is handed over and lowered only in onTaskEnd, which each
     * Task calls once however it ends.
     */
    private int running;

    /** Loads the records; a download cut off by the end of the process stays paused. */
    public synchronized void start(Context context) {
        for (InfoDownload info : ServiceDB.getInstance().loadAll()) {
            // No task survives the process, so these are shown as PAUSED and wait for a resume.
            if (info.status == InfoDownload.Status.WAIT || info.status == InfoDownload.Status.RUNNING
                    || info.status == InfoDownload.Status.PAUSING) {
                info.status = InfoDownload.Status.PAUSED;
            }
            downloads.put(info.getId(), info);
        }
    }

    @Override
    public synchronized void submit(InfoDownload info) {
        downloads.put(info.getId(), info);
        enqueue(info);
    }

    private void enqueue(InfoDownload info) {
        info.status = InfoDownload.Status.WAIT;
        changed(info);
        waiting.add(info);
        schedule();
    }

    private void schedule() {
        int max = PumpFactory.getService(ConfigServiceIDownload.class).getMaxRunningTaskNumber();
        // With a maximum of 3 and 3 running, a new download stays queued until onTaskEnd drops
        // running to 2.
        while (running < max && !waiting.isEmpty()) {
            InfoDownload info = waiting.poll();
            running++;
            Task task = new Task(info, this);
            if (info.executor != null) info.executor.execute(task);
            else TaskManager.execute(task);
        }
    }

    /** Called by a task when it ends, whatever the outcome. */
    public synchronized void onTaskEnd(InfoDownload info) {
        running--;
        schedule();
    }

    /** Saves the record and tells the listeners. */
    public void changed(InfoDownload info) {
        // Saving a STOPPED download is skipped, because delete() has removed its record; listeners
        // are still told.
        if (info.status != InfoDownload.Status.STOPPED) ServiceDB.getInstance().save(info);
        PumpFactory.getService(CenterIMessage.class).notifyProgressChanged(info);
    }

    @Override
    public synchronized void pause(String id) {
        InfoDownload info = downloads.get(id);
        if (info == null) return;
        // A waiting task, queued here or on its executor, never starts.
        if (waiting.remove(info) || info.status == InfoDownload.Status.WAIT) {
            info.status = InfoDownload.Status.PAUSED;
            changed(info);
        } else if (info.status == InfoDownload.Status.RUNNING) {
            // Only a mark: the task sees PAUSING before its next read and ends as PAUSED.
            info.status = InfoDownload.Status.PAUSING;
            changed(info);
        }
    }

    @Override
    public synchronized void resume(String id) {
        InfoDownload info = downloads.get(id);
        // WAIT, RUNNING, PAUSING and FINISHED downloads are left as they are.
        if (info != null && (info.status == InfoDownload.Status.PAUSED || info.status == InfoDownload.Status.FAILED
                || info.status == InfoDownload.Status.STOPPED)) {
            enqueue(info);
        }
    }

    /** Forgets the download and deletes its file; a running task stops. */
    @Override
    public synchronized void delete(String id) {
        InfoDownload info = downloads.remove(id);
        if (info == null) return;
        waiting.remove(info);
        // STOPPED ends a running task's read loop, and the task then deletes the file again.
        info.status = InfoDownload.Status.STOPPED;
        ServiceDB.getInstance().delete(id);
        new File(info.getFilePath()).delete();
    }

    @Override
    public synchronized List<InfoDownload> getAllDownloadList() {
        // A copy for iterating without the lock; the InfoDownload objects in it are shared and
        // keep changing.
        return new ArrayList<>(downloads.values());
    }
}
