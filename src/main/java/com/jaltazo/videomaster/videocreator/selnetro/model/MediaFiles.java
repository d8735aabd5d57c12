/*
 * Carries one media item as seven strings: identifier, MIME type, display name, size, date added,
 * path and folder name. It is made Parcelable: writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFiles implements Parcelable {


    /**
     * All seven values are plain strings, so size and date added are neither parsed nor checked
     * here.
     */
    public String mediaId, mimeType,displayName, size, dateAdded, path,folderName;

    public MediaFiles(String mediaId, String mimeType, String displayName, String size, String dateAdded, String path,String folderName) {
        this.mediaId = mediaId;
        this.mimeType = mimeType;
        this.displayName = displayName;
        this.size = size;
        this.dateAdded = dateAdded;
        this.path = path;
        this.folderName = folderName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPath(String path) {
        this.path = path;
    }



    /**
     * Must read in exactly the order writeToParcel writes; adding or reordering a field in one
     * method without the other shifts every later value into the wrong field.
     */
    public MediaFiles(Parcel in) {
        mediaId = in.readString();
        mimeType = in.readString();
        displayName = in.readString();
        size = in.readString();
        dateAdded = in.readString();
        path = in.readString();
        folderName = in.readString();
    }

    public static final Creator<MediaFiles> CREATOR = new Creator<MediaFiles>() {
        @Override
        public MediaFiles createFromParcel(Parcel in) {
            return new MediaFiles(in);
        }

        @Override
        public MediaFiles[] newArray(int size) {
            return new MediaFiles[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaId);
        dest.writeString(mimeType);
        dest.writeString(displayName);
        dest.writeString(size);
        dest.writeString(dateAdded);
        dest.writeString(path);
        dest.writeString(folderName);
    }
}
