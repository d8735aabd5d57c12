package com.jaltazo.videomaster.videocreator.selnetro.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RoronowaModel implements Serializable {

    public String fileName;

    public String fileUri;
    public String type;

    public RoronowaModel(String fileName, String fileUri, String type) {
        this.fileName = fileName;
        this.fileUri = fileUri;
        this.type = type;
    }


    public String getFileName() {
        return fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public String getType() {
        return type;
    }
}
