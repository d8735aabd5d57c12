package com.downloader;

/**
 * Stand-in for PRDownloader's download states (the library is not served here).
 */
public enum Status {
    /**
     * Lacks QUEUED, which PRDownloader's enum has.
     */
    RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
