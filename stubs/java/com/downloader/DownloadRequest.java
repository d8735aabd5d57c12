package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for PRDownloader's download (the library is not served here): fetches the URL over HTTP
 * on its own thread into "dirPath/fileName.temp", renamed to fileName when complete. A pause keeps
 * the part fetched and a resume asks the server for the rest (Range); a cancel deletes it.
 * Listeners are called on the main thread.
 */
public class DownloadRequest {
    final String url;
    final File file;
    final File temp;
    final int id;
    volatile Status status = Status.UNKNOWN;
    private volatile int runs;
    private Thread worker;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResume;
    private OnPauseListener onPause;
    private OnCancelListener onCancel;
    private OnProgressListener onProgress;
    private OnDownloadListener onDownload;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        file = new File(builder.dirPath, builder.fileName);
        temp = new File(builder.dirPath, builder.fileName + ".temp");
        id = (url + File.separator + file.getPath()).hashCode();
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResume = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPause = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancel = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgress = listener;
        return this;
    }

    /**
     * Starts the download and returns its id, for getStatus, pause, resume and cancel.
     */
    public int start(OnDownloadListener listener) {
        onDownload = listener;
        PRDownloader.requests.put(id, this);
        run();
        return id;
    }

    void run() {
        status = Status.RUNNING;
        if (onStartOrResume != null) main.post(onStartOrResume::onStartOrResume);
        int run = ++runs;
        Thread previous = worker;
        worker = new Thread(() -> {
            try {
                // a resume waits for the paused fetch to let go of the file
                if (previous != null) previous.join();
            } catch (InterruptedException e) {
                return;
            }
            fetch(run);
        }, "PRDownloader-" + id);
        worker.start();
    }

    void cancel() {
        boolean running = status == Status.RUNNING;
        status = Status.CANCELLED;
        PRDownloader.requests.remove(id);
        if (!running) cancelled();
    }

    private void cancelled() {
        temp.delete();
        if (onCancel != null) main.post(onCancel::onCancel);
    }

    private void fetch(int run) {
        try {
            long have = temp.length();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("User-Agent", PRDownloader.config.userAgent);
            connection.setConnectTimeout(PRDownloader.config.connectTimeout);
            connection.setReadTimeout(PRDownloader.config.readTimeout);
            if (have > 0) connection.setRequestProperty("Range", "bytes=" + have + "-");
            int code = connection.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code);
            if (code != HttpURLConnection.HTTP_PARTIAL) have = 0;
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : have + length;
            temp.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp, have > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while (status == Status.RUNNING && run == runs && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    have += n;
                    if (onProgress != null) {
                        Progress progress = new Progress(have, total);
                        main.post(() -> onProgress.onProgress(progress));
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (run != runs) {
                return;
            } else if (status == Status.PAUSED) {
                if (onPause != null) main.post(onPause::onPause);
            } else if (status == Status.CANCELLED) {
                cancelled();
            } else {
                file.delete();
                if (!temp.renameTo(file)) throw new IOException("cannot write " + file);
                status = Status.COMPLETED;
                PRDownloader.requests.remove(id);
                if (onDownload != null) main.post(onDownload::onDownloadComplete);
            }
        } catch (IOException e) {
            if (status == Status.CANCELLED) {
                cancelled();
                return;
            }
            status = Status.FAILED;
            PRDownloader.requests.remove(id);
            // The error carries no detail here, while PRDownloader's Error tells whether the
            // server or the connection failed.
            if (onDownload != null) main.post(() -> onDownload.onError(new Error()));
        }
    }
}
