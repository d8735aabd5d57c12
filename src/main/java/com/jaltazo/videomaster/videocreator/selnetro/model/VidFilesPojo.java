/*
 * Describes one video file by name, content Uri, path, an int type and two sizes in KB and MB,
 * with a getter and setter for each.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

import android.net.Uri;

import androidx.annotation.Keep;

@Keep

public class VidFilesPojo {
    /**
     * KB and MB are stored independently and never derived from one another here, so whoever
     * builds the object supplies both.
     */
    private long KB;
    private long  MB;
    private String name;
    private String path;

    private Uri uri;
    private int type;
    /**
     * Leaves every reference null and every number 0, to be filled through the setters.
     */
    public VidFilesPojo(){

    }
    /**
     * Leaves KB and MB at 0; only the six-argument constructor or the setters fill them.
     */
    public VidFilesPojo(String name, Uri uri,String path, int type){
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
    }
    public VidFilesPojo(String name, Uri uri, String path, int type, long KB, long MB){
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.KB = KB;
        this.MB = MB;
    }
    public long getKB() {
        return KB;
    }

    public void setKB(long KB) {
        this.KB = KB;
    }

    public long getMB() {
        return MB;
    }

    public void setMB(long MB) {
        this.MB = MB;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
