/*
 * Runs one download on an executor thread. run() claims it by switching WAIT to RUNNING under the
 * manager's lock, transfer() makes the HTTP request and writes the file, and run() then stores the
 * end status and calls onTaskEnd so the manager can start the next download. The status field is
 * the shared signal: pause and delete change it under the same lock, and the read loop checks it
 * before each read.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.task;

import android.text.format.Formatter;

import com.jaltazo.videomaster.videocreator.selnetro.downmanager.CodeError;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.ProviderDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.PumpFactory;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InfoDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InterceptorDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.ManagerDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.connection.DwnldConnection;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.service.ConfigServiceIDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Transfers one download into its file, continuing a partial file with a Range request, and
 * reports progress and speed while it runs; a pause or delete stops it between reads.
 */
public class Task implements Runnable {
    public final InfoDownload info;
    public final ManagerDownload manager;

    public Task(InfoDownload info, ManagerDownload manager) {
        this.info = info;
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager) {
            // A pause or delete came while the task was queued, so the task only frees its slot.
            if (info.status != InfoDownload.Status.WAIT) {
                manager.onTaskEnd(info);
                return;
            }
            info.status = InfoDownload.Status.RUNNING;
        }
        info.speed = Formatter.formatFileSize(ProviderDownload.appContext, 0) + "/s";
        manager.changed(info);
        InfoDownload.Status end;
        try {
            end = transfer();
        } catch (IOException e) {
            end = fail(CodeError.ERROR_DOWNLOAD_FAILED);
        }
        // If delete() ran meanwhile, the status stays STOPPED and the file, possibly grown since,
        // is removed.
        synchronized (manager) {
            if (info.status == InfoDownload.Status.STOPPED) {
                new File(info.getFilePath()).delete();
            } else {
                info.status = end;
            }
            info.speed = "";
            manager.onTaskEnd(info);
        }
        manager.changed(info);
    }

    private InfoDownload.Status transfer() throws IOException {
        ConfigServiceIDownload config = PumpFactory.getService(ConfigServiceIDownload.class);
        for (InterceptorDownload interceptor : config.getDownloadInterceptors()) interceptor.intercept(info);
        File file = new File(info.getFilePath());
        File dir = file.getParentFile();
        // Needs a parent directory, which is made when absent; a bare file name with no parent
        // fails.
        if (dir == null || !dir.isDirectory() && !dir.mkdirs()) return fail(CodeError.ERROR_CREATE_FILE_FAILED);
        if (dir.getUsableSpace() < config.getMinUsableSpace()) return fail(CodeError.ERROR_USABLE_SPACE_NOT_ENOUGH);
        long from = file.length();
        try (DwnldConnection connection = config.getDownloadConnectionFactory().create(info.getUrl())) {
            // A partial file resumes at its length: 1000 bytes on disk send "bytes=1000-", and
            // If-Range carries the saved validators so a changed file comes back whole.
            if (from > 0) {
                connection.addHeader("Range", "bytes=" + from + "-");
                String ifRange = new ProviderDownload.CacheBean(info.getUrl(), info.lastModified, info.eTag).getIfRangeField();
                if (ifRange != null) connection.addHeader("If-Range", ifRange);
            }
            int code = connection.connect();
            // 416 means there is nothing past the end; when the file already matches the known
            // total, the download is complete.
            if (code == 416 && from == info.contentLength) {
                info.completedSize = from;
                return InfoDownload.Status.FINISHED;
            }
            if (code == 404) return fail(CodeError.ERROR_FILE_NOT_FOUND);
            if (code != 200 && code != 206) return fail(CodeError.ERROR_UNKNOWN_SERVER_ERROR);
            long length = connection.getContentLength();
            if (length < 0) return fail(CodeError.ERROR_CONTENT_LENGTH_NOT_FOUND);
            // 200 means the whole file came back (Range ignored or If-Range not met), so counting
            // restarts at 0, the file is overwritten below and the new validators are kept.
            if (code == 200) {
                from = 0;
                info.lastModified = connection.getHeader("Last-Modified");
                info.eTag = connection.getHeader("ETag");
            }
            // For 206 the length covers only the remaining bytes: from 1000 and length 4000 give a
            // total of 5000.
            info.contentLength = from + length;
            info.completedSize = from;
            byte[] buffer = new byte[8192];
            long mark = System.currentTimeMillis(), markSize = from;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, code == 206)) {
                // Status is checked before every read, so PAUSING or STOPPED stops the loop after
                // at most one more buffer.
                for (int n; info.status == InfoDownload.Status.RUNNING && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    info.completedSize += n;
                    long now = System.currentTimeMillis();
                    if (now - mark >= 200) {
                        // Bytes since the last mark over the elapsed time: 65536 bytes in 250 ms
                        // give 262144 per second. Reports come at most every 200 ms.
                        long perSecond = (info.completedSize - markSize) * 1000 / (now - mark);
                        info.speed = Formatter.formatFileSize(ProviderDownload.appContext, perSecond) + "/s";
                        mark = now;
                        markSize = info.completedSize;
                        manager.changed(info);
                    }
                }
            }
        }
        if (info.status == InfoDownload.Status.PAUSING) return InfoDownload.Status.PAUSED;
        if (info.status != InfoDownload.Status.RUNNING) return info.status;
        // A stream that ended short of the total counts as failed.
        return info.completedSize == info.contentLength ? InfoDownload.Status.FINISHED : fail(CodeError.ERROR_DOWNLOAD_FAILED);
    }

    /**
     * Records the reason and gives FAILED for the caller to return.
     */
    private InfoDownload.Status fail(CodeError error) {
        info.errorCode = error;
        return InfoDownload.Status.FAILED;
    }
}
