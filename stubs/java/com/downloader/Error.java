package com.downloader;

/**
 * Stand-in for PRDownloader's failure report: the download failed on the connection or the server.
 */
public class Error {
}
