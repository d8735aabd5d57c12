/*
 * Runs download tasks on a shared static thread pool.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager;

import android.os.Handler;
import android.os.Looper;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.task.Task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {

    /**
     * A cached pool starts new threads on demand, with no limit of its own on running tasks.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void execute(Task task) {
        // Returns at once; the task runs on a pool thread.
        executor.execute(task);
    }
}
