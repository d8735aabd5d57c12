package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core;

/**
 * Runs download tasks, at most {@link #getMaxDownloadNumber()} at once.
 */
public interface TaskExecutorDownload {
    /**
     * Hands the task over to be run; a Task run here settles its own state.
     */
    void execute(Runnable task);

    /**
     * The cap on tasks running at the same time.
     */
    int getMaxDownloadNumber();

    String getName();

    String getTag();
}
