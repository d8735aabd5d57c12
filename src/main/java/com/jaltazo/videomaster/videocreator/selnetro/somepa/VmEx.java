/*
 * Parses a JSON player configuration and turns each entry of request.files.progressive into an mp4
 * link with its width and height. If any object along that path is missing, the list stays empty.
 * The listener, if one was given, receives whatever was gathered, even after a parse failure.
 */
package com.jaltazo.videomaster.videocreator.selnetro.somepa;

import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VmEx {
    public final BaseEx listener;
    public final String linkTitle;

    public VmEx(BaseEx listener, String title) {
        this.linkTitle = title;
        this.listener = listener;
    }


    public final void findLinks(String data) {
        ArrayList<VidLinkPojo.VideoLinks> extractedLinks = new ArrayList<>();
        try {
            // Text that is not a JSON object throws here, so nothing is added.
            JSONObject json = new JSONObject(data);
            JSONObject request = json.optJSONObject("request");
            if (request != null) {
                JSONObject files = request.optJSONObject("files");
                if (files != null) {
                    JSONArray progressiveUrls = files.optJSONArray("progressive");
                    if (progressiveUrls != null) {
                        for (int i = 0; i < progressiveUrls.length(); i++) {
                            JSONObject stream = progressiveUrls.optJSONObject(i);
                            // Entries are not filtered here, so a stream without a "url" still
                            // produces a link whose URL is "".
                            VidLinkPojo.VideoLinks videoLinks = new VidLinkPojo.VideoLinks();
                            videoLinks.setN_link_url(stream.optString("url"));
                            videoLinks.setN_link_extension("mp4");
                            videoLinks.setN_link_title(this.linkTitle);
                            // optInt returns 0 when the width or height is missing or not numeric.
                            videoLinks.setN_libk_width(stream.optInt("width"));
                            videoLinks.setN_link_height(stream.optInt("height"));
                            extractedLinks.add(videoLinks);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (this.listener != null) {
            this.listener.parseData(extractedLinks);
        }
    }

}
