/*
 * Uses the same seven-string layout and Parcelable handling as MediaFiles, but as a separate type.
 * Only the path has a getter; the other fields are public and read directly.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFilesCharacter implements Parcelable {


    public String mediaId, mimeType, displayName, size, dateAdded, path, folderName;

    public MediaFilesCharacter(String mediaId, String mimeType, String displayName, String size, String dateAdded, String path, String folderName) {
        this.mediaId = mediaId;
        this.mimeType = mimeType;
        this.displayName = displayName;
        this.size = size;
        this.dateAdded = dateAdded;
        this.path = path;
        this.folderName = folderName;
    }

    public String getPath() {
        return path;
    }


    /**
     * Reads the strings in the order writeToParcel writes them (mediaId, mimeType, displayName,
     * size, dateAdded, path, folderName), so the two methods must change together.
     */
    public MediaFilesCharacter(Parcel in) {
        mediaId = in.readString();
        mimeType = in.readString();
        displayName = in.readString();
        size = in.readString();
        dateAdded = in.readString();
        path = in.readString();
        folderName = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances from a parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<MediaFilesCharacter> CREATOR = new Creator<MediaFilesCharacter>() {
        @Override
        public MediaFilesCharacter createFromParcel(Parcel in) {
            return new MediaFilesCharacter(in);
        }

        @Override
        public MediaFilesCharacter[] newArray(int size) {
            return new MediaFilesCharacter[size];
        }
    };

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
