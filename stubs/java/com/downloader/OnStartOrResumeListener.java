package com.downloader;

/**
 * Stand-in for PRDownloader's listener of a download starting or resuming (called on the main thread).
 */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
