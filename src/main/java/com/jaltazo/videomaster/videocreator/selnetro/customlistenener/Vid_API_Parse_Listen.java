package com.jaltazo.videomaster.videocreator.selnetro.customlistenener;

import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

import java.util.ArrayList;

public interface Vid_API_Parse_Listen {

    /**
     * Delivers a parse result: status code, parsed response, its video links and the method
     * string.
     */
    public void onParseResponse(int code, VidLinkPojo response, ArrayList<VidLinkPojo.VideoLinks> folder, String method);

}
