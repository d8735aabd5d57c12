package com.jaltazo.videomaster.videocreator.selnetro.model;

/**
 * Callback for an item moved from one position to another, with a data string passed alongside.
 */
public interface changesplacelistner {
    /**
     * Both positions are passed as given by the caller, with no range check here.
     */
    public void onMoved(int fromPosition, int toPosition, String data);
}
