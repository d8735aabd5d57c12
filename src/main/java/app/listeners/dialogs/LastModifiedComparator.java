/*
 * Raw Comparator for File objects that sorts newest first by modification time; any other element
 * type throws ClassCastException. A missing file reports 0, so it sorts last.
 */
package app.listeners.dialogs;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {
    public static final LastModifiedComparator INSTANCE = new LastModifiedComparator();


    @Override
    public final int compare(Object first, Object second) {
        File firstFile = (File) first;
        File secondFile = (File) second;
        // newest first
        return Long.compare(secondFile.lastModified(), firstFile.lastModified());
    }
}
