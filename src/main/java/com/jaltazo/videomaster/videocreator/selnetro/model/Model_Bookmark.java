/*
 * Immutable row of the favourite table: id, title, url and image as raw bytes, exposed through
 * public final fields and matching getters.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

/**
 * One bookmarked page, as stored in the favourite table.
 */
public class Model_Bookmark {
    public final int _id;
    public final String title;
    public final String url;
    public final byte[] image;

    public Model_Bookmark(int _id, String title, String url, byte[] image) {
        this._id = _id;
        this.title = title;
        this.url = url;
        this.image = image;
    }

    public int get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the array itself, so a change made by the caller shows in this object.
     */
    public byte[] getImageBytes() {
        return image;
    }
}
