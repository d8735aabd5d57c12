package com.downloader;

/**
 * Stand-in for PRDownloader's progress report: bytes written so far and the file's full size.
 */
public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
