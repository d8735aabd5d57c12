/*
 * Plain holder for a file's name, Uri, path, an int type code and two size values. It is built in
 * code through its constructors rather than parsed from JSON, since it has no serialization
 * annotations.
 */
package bravilin.model;

import android.net.Uri;

import androidx.annotation.Keep;

@Keep
public class VidFilesJayden {

    private String name;
    private Uri uri;
    private String path;
    private int type;
    /**
     * KB and MB are stored separately, and nothing derives one from the other. A caller that sets
     * only one leaves the other at its previous value.
     */
    private long KB;
    private long MB;

    /**
     * This constructor leaves KB and MB at their default 0, so use the six-argument constructor or
     * the setters to record sizes.
     */
    public VidFilesJayden(String name, Uri uri, String path, int type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
    }

    public VidFilesJayden(String name, Uri uri, String path, int type, long KB, long MB) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.KB = KB;
        this.MB = MB;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public int getType() {
        return type;
    }

    public long getKB() {
        return KB;
    }

    public long getMB() {
        return MB;
    }

    public void setKB(long KB) {
        this.KB = KB;
    }

    public void setMB(long MB) {
        this.MB = MB;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

}
