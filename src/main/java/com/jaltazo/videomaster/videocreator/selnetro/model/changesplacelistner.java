package com.jaltazo.videomaster.videocreator.selnetro.model;

/**
 * Callback for a file moved into the download folder: the result (1 done, 0 failed), the caller's
 * position and the target path.
 */
public interface changesplacelistner {
    /**
     * The position is passed back as given by the caller, with no range check here.
     */
    public void onMoved(int result, int position, String targetPath);
}
