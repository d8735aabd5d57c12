package com.downloader;

/**
 * Stand-in for PRDownloader's listener of a download being cancelled (called on the main thread).
 */
public interface OnCancelListener {
    void onCancel();
}
