/*
 * Orders files newest first by last-modified time; for example, a file modified at 200 sorts
 * before one modified at 100.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import java.io.File;
import java.util.Comparator;

public class SlideshowVideoesDateComparator implements Comparator<File> {

    public SlideshowVideoesDateComparator(SlideshowVideoes activity){

    }

    @Override
    public int compare(File file, File file1) {
        return Long.compare(file1.lastModified(), file.lastModified());
    }
}
