/*
 * Callback interface that receives the list of video links an extractor collected.
 */
package com.jaltazo.videomaster.videocreator.selnetro.somepa;

import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

import java.util.ArrayList;

public interface BaseEx {
    void parseData(ArrayList<VidLinkPojo.VideoLinks> links);
}
