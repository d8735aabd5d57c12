package com.downloader;

import android.content.Context;

/**
 * Stand-in for PRDownloader (not served here): keeps the settings its downloads use.
 */
public class PRDownloader {
    static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }
}
