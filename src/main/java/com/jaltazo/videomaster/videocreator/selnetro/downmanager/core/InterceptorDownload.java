package com.jaltazo.videomaster.videocreator.selnetro.downmanager.core;

/**
 * Sees each download before its transfer starts (the config's list; empty by default).
 */
public interface InterceptorDownload {
    void intercept(InfoDownload info);
}
