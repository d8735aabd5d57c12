/*
 * Immutable row of the history table; visitedtime holds the stored visit time and, unlike the
 * other fields, has no getter, only the public field.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

/**
 * One visited page of the browser history, as stored in the history table.
 */
public class Model_History {
    public final int _id;
    public final String title;
    public final String url;
    public final long visitedtime;
    public final byte[] image;

    public Model_History(int _id, String title, String url, long visitedtime, byte[] image) {
        this._id = _id;
        this.title = title;
        this.url = url;
        this.visitedtime = visitedtime;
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
     * Returns the array itself, not a copy.
     */
    public byte[] getImageBytes() {
        return image;
    }
}
