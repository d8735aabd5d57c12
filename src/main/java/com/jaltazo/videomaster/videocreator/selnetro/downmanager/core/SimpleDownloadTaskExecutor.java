/*
 * Runs tasks on a pool made on the first execute(): three core and maximum threads, all named by
 * getName(), with an unbounded queue, so a fourth task waits for a free thread.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor of download tasks on a pool of {@link #getMaxDownloadNumber()} named threads; tasks
 * past that wait in a queue.
 */
public class SimpleDownloadTaskExecutor implements TaskExecutorDownload {
    private ExecutorService pool;

    @Override
    public synchronized void execute(Runnable task) {
        // The method is synchronized, so two first calls can't build two pools.
        if (pool == null) {
            int max = getMaxDownloadNumber();
            ThreadPoolExecutor executor = new ThreadPoolExecutor(max, max, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                    runnable -> new Thread(runnable, getName()));
            // Idle threads, core ones included, end after 60 seconds, and the pool makes new ones
            // for later tasks.
            executor.allowCoreThreadTimeOut(true);
            pool = executor;
        }
        pool.execute(task);
    }

    @Override
    public int getMaxDownloadNumber() { return 3; }

    @Override
    public String getName() { return "DownloadTaskExecutor"; }

    @Override
    public String getTag() { return "download"; }
}
