package app.listeners.dialogs;

import java.io.File;
import java.util.Comparator;

/**
 * Raw Comparator; elements must be File or the cast throws.
 */
public final class LastModifiedComparator implements Comparator {
    public static final LastModifiedComparator INSTANCE = new LastModifiedComparator();


    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        // newest first
        return Long.compare(file2.lastModified(), file.lastModified());
    }
}
