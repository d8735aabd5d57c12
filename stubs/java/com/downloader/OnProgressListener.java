package com.downloader;

/**
 * Stand-in for PRDownloader's listener of progress while bytes arrive (called on the main thread).
 */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
