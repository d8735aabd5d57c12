package com.downloader;

/**
 * Stand-in for PRDownloader's listener of a download finishing or failing (called on the main thread).
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
