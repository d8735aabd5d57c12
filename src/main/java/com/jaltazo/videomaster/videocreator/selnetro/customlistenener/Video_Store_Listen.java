package com.jaltazo.videomaster.videocreator.selnetro.customlistenener;

public interface Video_Store_Listen {
    /**
     * Reports a file move: the result (1 done, 0 failed), the caller's position and the target path.
     */
    public void onFileMoved(int result, int position, String targetPath);

}
