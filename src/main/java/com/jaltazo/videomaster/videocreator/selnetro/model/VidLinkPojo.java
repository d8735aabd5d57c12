/*
 * Holds a page's list of video links, one VideoLinks per quality, with defaults set so that unset
 * fields other than the url read as empty strings, 0 or mp4 rather than null.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The video links found on one page.
 */
public class VidLinkPojo {
    /**
     * Starts empty; the setter stores the given list itself, so later changes to that list show
     * here.
     */
    private List<VideoLinks> linksLists = new ArrayList<>();

    public List<VideoLinks> getLinksLists() { return linksLists; }

    public void setLinksLists(List<VideoLinks> linksLists) { this.linksLists = linksLists; }

    /**
     * One downloadable quality of a video; width and height are 0 while unknown.
     */
    public static class VideoLinks {
        /**
         * Null until set: the only field without a default.
         */
        private String n_link_url;
        private String n_link_image = "";
        /**
         * Boxed so the getters return Integer; the setters take int, so null can't be set.
         */
        private Integer n_libk_width = 0;
        private Integer n_link_height = 0;
        private String n_link_extension = "mp4";
        private String n_link_title = "";
        private String n_link_format = "";
        /**
         * Headers as text, an empty JSON object by default; no setter changes it.
         */
        private String nHeaders = "{}";
        private boolean is_selected;
        /**
         * Has no setter, so it keeps false.
         */
        private boolean is_local_video;
        /**
         * local_quality and local_size are text as the caller gives it, empty by default.
         */
        private String local_quality = "";
        private String local_size = "";

        public String getN_link_url() { return n_link_url; }

        public void setN_link_url(String url) { n_link_url = url; }

        public String getN_link_image() { return n_link_image; }

        public void setN_link_image(String image) { n_link_image = image; }

        public Integer getN_libk_width() { return n_libk_width; }

        public void setN_libk_width(int width) { n_libk_width = width; }

        public Integer getN_link_height() { return n_link_height; }

        public void setN_link_height(int height) { n_link_height = height; }

        public String getN_link_extension() { return n_link_extension; }

        public void setN_link_extension(String extension) { n_link_extension = extension; }

        public String getN_link_title() { return n_link_title; }

        public void setN_link_title(String title) { n_link_title = title; }

        public String getN_link_format() { return n_link_format; }

        public void setN_link_format(String format) { n_link_format = format; }

        public String getnHeaders() { return nHeaders; }

        public boolean isIs_selected() { return is_selected; }

        public void setIs_selected(boolean selected) { is_selected = selected; }

        public boolean isIs_local_video() { return is_local_video; }

        public String getLocal_quality() { return local_quality; }

        public void setLocal_quality(String quality) { local_quality = quality; }

        public String getLocal_size() { return local_size; }

        public void setLocal_size(String size) { local_size = size; }
    }
}
