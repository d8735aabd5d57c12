package com.jaltazo.videomaster.videocreator.selnetro;

/**
 * The running downloads: MainProgressFragment's "progess" list, with pause, resume and delete.
 */
public class ActivityVideoDownloading extends ActivityVideoDownloaded {
    @Override
    public String listType() {
        // Must match the parent's "progess" check letter for letter; any other string shows the
        // finished header.
        return "progess";
    }
}
