package com.jaltazo.videomaster.videocreator.selnetro;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Test stand-in for the device's media provider (authority "media"; Robolectric's own fake refuses
 * a video in the Downloads collection, which a device accepts): an insert makes the file
 * RELATIVE_PATH/DISPLAY_NAME in external storage, opened for writing; a query answers its path in
 * the _data column; a delete (a renamed file's old row) removes nothing.
 */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Maps each row URI this provider returned to its file. A query reads from here, so it expects
     * a URI that came from insert.
     */
    private final Map<Uri, File> files = new HashMap<>();

    /** Registers the provider for the running test. */
    public static void install() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        file.getParentFile().mkdirs();
        // Ids count up from the map's size, and nothing is ever removed, so each insert gets a new
        // id: the third insert answers uri/3.
        Uri item = ContentUris.withAppendedId(uri, files.size() + 1);
        files.put(item, file);
        // Robolectric's resolver opens output streams through suppliers registered per URI. Each
        // open makes a new FileOutputStream, which truncates the file before writing.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return item;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        cursor.addRow(new Object[]{files.get(uri).getAbsolutePath()});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Reports one row changed and stores nothing.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Nothing is removed, so a renamed file's old row keeps resolving to its old path.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
