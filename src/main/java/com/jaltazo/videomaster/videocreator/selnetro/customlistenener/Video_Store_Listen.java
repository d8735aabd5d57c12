package com.jaltazo.videomaster.videocreator.selnetro.customlistenener;

public interface Video_Store_Listen {
    /**
     * Reports a file move: the action, a result code and the source path.
     */
    public void onFileMoved(int action, int code, String srcPath);

}
