package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.CodeError;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.ServiceDB;

import java.io.File;

/**
 * One download: its record (kept by ServiceDB) and its live state, written by the task.
 */
public class InfoDownload {
    /**
     * ServiceDB stores these names as text; renaming one breaks loading of saved rows.
     */
    public enum Status { STOPPED, PAUSED, FAILED, PAUSING, WAIT, RUNNING, FINISHED }

    private final String id;
    private final String url;
    private String filePath;
    public final long createTime;
    /**
     * These fields are volatile because task threads write them while the main thread reads them.
     */
    public volatile Status status;
    public volatile long completedSize;
    public volatile long contentLength;
    public volatile String speed = "";
    public volatile CodeError errorCode;
    /** Validators of the first answer, sent as If-Range when the download resumes. */
    public String lastModified, eTag;
    /** Runs the task; null after a restart, when TaskManager runs it. */
    public TaskExecutorDownload executor;
    private Object extraData;

    public InfoDownload(String id, String url, String filePath, long createTime, Status status) {
        this.id = id;
        this.url = url;
        this.filePath = filePath;
        this.createTime = createTime;
        this.status = status;
    }

    public String getId() { return id; }

    public String getUrl() { return url; }

    public String getFilePath() { return filePath; }

    /**
     * The last path segment: "a/b/clip.mp4" gives "clip.mp4".
     */
    public String getName() { return new File(filePath).getName(); }

    /** The file was moved or renamed: the record follows it. */
    public void updateFilePath(String path) {
        filePath = path;
        // The record is written at once, so ServiceDB.init must have run.
        ServiceDB.getInstance().save(this);
    }

    public Object getExtraData() { return extraData; }

    public void setExtraData(Object extraData) { this.extraData = extraData; }

    public Status getStatus() { return status; }

    public boolean isFinished() { return status == Status.FINISHED; }

    public int getProgress() {
        // Percent, rounded down: 750 of 2000 bytes gives 37. It stays 0 while the length is 0 or
        // less.
        return contentLength > 0 ? (int) (completedSize * 100 / contentLength) : 0;
    }

    public String getSpeed() { return speed; }

    public long getContentLength() { return contentLength; }

    public long getCompletedSize() { return completedSize; }
}
