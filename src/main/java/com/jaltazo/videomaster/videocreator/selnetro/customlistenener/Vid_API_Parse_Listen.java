package com.jaltazo.videomaster.videocreator.selnetro.customlistenener;

import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

import java.util.ArrayList;

public interface Vid_API_Parse_Listen {

    /**
     * Delivers a parse result: status code, parsed response, a ready list of video links and the
     * method string.
     */
    public void onParseResponse(int code, VidLinkPojo response, ArrayList<VidLinkPojo.VideoLinks> readyLinks, String method);

}
