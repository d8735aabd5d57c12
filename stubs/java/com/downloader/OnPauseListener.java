package com.downloader;

/**
 * Stand-in for PRDownloader's listener of a download being paused (called on the main thread).
 */
public interface OnPauseListener {
    void onPause();
}
